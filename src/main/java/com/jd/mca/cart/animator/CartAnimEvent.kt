/*
 * Runs one icon along a CartAnimDataBean's curve inside the shared overlay layout. bindAnimData
 * attaches a reusable ImageView and builds a ValueAnimator. On each frame, that animator moves the
 * view to the path point and shrinks it as it descends. When the animation ends, the view is
 * hidden, anim is reset to null and CartAnimation.onAnimFinish is told, which lets CartAnimation
 * reuse this event from its pool. The call order is bindAnimData, then startAnim, with stopAnim
 * used for teardown.
 */
package com.jd.mca.cart.animator

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

class CartAnimEvent {
    /**
     * The view is kept across runs, so one ImageView per event is reused.
     */
    private var animView: View? = null
    /**
     * A non-null value means the event is busy; CartAnimation's pool hands out only events whose
     * anim is null.
     */
    var anim: Animator? = null

    fun bindAnimData(data: CartAnimDataBean) {
        val mRealWidth: Int = data.mInitialWidth
        val mRealHeight: Int = data.mInitialHeight
        //如果layoutReference丢失 则不进行有效操作
        val mLayout: ViewGroup =
            CartAnimation.layoutReference.get() ?: return

        if (animView == null) {
            animView = ImageView(mLayout.context)
        }

        animView?.let {
            (it as? ImageView)?.setImageResource(data.mDrawableResId)
            // The view is added only once; on later runs it is already attached and only made
            // visible again.
            if (it.parent == null) {
                mLayout.addView(animView)
            }

            anim = createAnimator(data, it, mRealWidth, mRealHeight)
            anim?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}

                // Clearing anim here is what returns this event to the pool.
                override fun onAnimationEnd(anim: Animator) {
                    animView?.visibility = View.GONE
                    anim.removeAllListeners()
                    anim.cancel()
                    this@CartAnimEvent.anim = null
                    CartAnimation.onAnimFinish(data)
                }
            })
        }
    }

    private fun createAnimator(
        animData: CartAnimDataBean,
        animView: View,
        initialWidth: Int,
        initialHeight: Int
    ): Animator {
        val currentPosition = FloatArray(2)
        // The animated value is distance along the path, and the linear interpolator gives
        // constant speed along the curve.
        val anim = ValueAnimator.ofFloat(0f, animData.pathMeasure.length)
        anim.interpolator = LinearInterpolator()
        anim.duration = animData.mDuration.toLong()
        animView.visibility = View.VISIBLE
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            animData.pathMeasure.getPosTan(value, currentPosition, null)
            // Ratio is 1 at the reference height and 0 at the end height. For example, with a
            // reference y of 400 and an end y of 900, a current y of 650 gives a scale of 0.5.
            // Points above the reference make the ratio exceed 1, so the icon briefly grows. The
            // minimum is 0.1.
            val ratio =
                1f - (currentPosition[1] - animData.tempPosition[1]) / (animData.mEndPosition[1] - animData.tempPosition[1])
            val scale: Float = if (ratio < 0.1) {
                0.1f
            } else {
                ratio
            }

            val layoutParams = animView.layoutParams
            layoutParams.width = (initialWidth * scale).toInt()
            layoutParams.height = (initialHeight * scale).toInt()
            animView.layoutParams = layoutParams
            // The path point is applied as the view's top-left corner.
            animView.x = currentPosition[0]
            animView.y = currentPosition[1]
        }
        return anim
    }

    fun startAnim() {
        anim?.start()
    }

    fun stopAnim() {
        // Listeners are removed before cancel, so the end callback does not run and onAnimFinish
        // is not called during teardown.
        anim?.removeAllListeners()
        anim?.cancel()
        anim = null
    }

}
