/*
 * Schedules cart-icon animations for an activity and manages their resources. Builder collects
 * positions, size and timing, then create queues a CartAnimDataBean. At most maxAnimSize
 * animations run at once, up to maxWaitSize more wait in FIFO order, and any further ones are
 * dropped. Each finished run promotes the next waiting one. When all are idle, a delayed message
 * tears down the transparent overlay added to the decor view. Pausing the activity, reported
 * through a listener fragment, clears everything at once.
 */
package com.jd.mca.cart.animator

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.jd.mca.R
import com.jd.mca.api.log.LogUtils
import com.jd.mca.cart.animator.CartAnimationHelper.FLAG_CLEAR_ALL
import com.jd.mca.cart.animator.CartAnimationHelper.FLAG_LISTENER_FRAGMENT
import com.jd.mca.cart.animator.CartAnimationHelper.animDuration
import com.jd.mca.cart.animator.CartAnimationHelper.deadTime
import com.jd.mca.cart.animator.CartAnimationHelper.defaultTabCount
import com.jd.mca.cart.animator.CartAnimationHelper.defaultTabIndex
import com.jd.mca.cart.animator.CartAnimationHelper.maxActionPollSize
import com.jd.mca.cart.animator.CartAnimationHelper.maxAnimSize
import com.jd.mca.cart.animator.CartAnimationHelper.maxWaitSize
import com.jd.mca.cart.animator.CartAnimationHelper.offsetY
import com.jd.mca.util.SystemUtil
import java.lang.ref.WeakReference
import kotlin.math.min

object CartAnimation : LifeListener {
    /**
     * The reference is weak, so the overlay is not held after its window goes away. clearAll
     * empties it.
     */
    var layoutReference: WeakReference<ViewGroup?> = WeakReference(null)

    /**
     * These are the beans currently playing.
     */
    private var animArray: ArrayList<CartAnimDataBean> = ArrayList()

    /**
     * This is the FIFO backlog, started by onAnimFinish.
     */
    private var waitArray: ArrayList<CartAnimDataBean> = ArrayList()

    /**
     * This pool reuses up to maxActionPollSize events.
     */
    private var animEventPool: ArrayList<CartAnimEvent> = ArrayList()

    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The clear runs only if nothing started or queued since the message was sent.
            if (msg.what == FLAG_CLEAR_ALL) {
                if (!hasRunningAnim()) {
                    clearAll()
                }
            }
        }
    }

    private fun createCartAnimEvent(dataBean: CartAnimDataBean, activity: FragmentActivity) {
        if (animArray.size < maxAnimSize) {
            createAnimLayout(activity)
            animArray.add(dataBean)
            // New work cancels any pending teardown.
            mHandler.removeMessages(FLAG_CLEAR_ALL)
            dataBean.playAnim(getAnimAction())
        } else {
            if (waitArray.size < maxWaitSize) {
                waitArray.add(dataBean)
                mHandler.removeMessages(FLAG_CLEAR_ALL)
            } else {
                LogUtils.warnInfo("CartAnimation is too many!!!")
            }
        }
    }

    private fun addLifeListener(activity: FragmentActivity) {
        getLifeListenerFragment(activity).addLifeListener(this)
    }

    /**
     * The fragment is found by tag, or added once, so lifecycle callbacks reach this object.
     */
    private fun getLifeListenerFragment(activity: FragmentActivity): LifeListenerFragment {
        val fm = activity.supportFragmentManager
        var current = fm.findFragmentByTag(FLAG_LISTENER_FRAGMENT)
        if (current == null) {
            current = LifeListenerFragment()
            fm.beginTransaction()
                .add(current, FLAG_LISTENER_FRAGMENT).commitAllowingStateLoss()
        }
        return current as LifeListenerFragment
    }

    private fun createAnimLayout(activity: FragmentActivity) {
        addLifeListener(activity)
        if (layoutReference.get() == null) {
            // The overlay fills the decor view and is transparent, so icons can fly over any
            // content. It is created only when none is alive.
            val rootView: ViewGroup = activity.window.decorView as ViewGroup
            val mLayout = FrameLayout(activity)
            mLayout.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            mLayout.setBackgroundResource(android.R.color.transparent)
            rootView.addView(mLayout)
            layoutReference = WeakReference(mLayout)
        }
    }

    /**
     * This is called from each event's end callback.
     */
    fun onAnimFinish(dataBean: CartAnimDataBean) {
        animArray.remove(dataBean)
        if (waitArray.size > 0) {
            val bean = waitArray[0]
            waitArray.remove(bean)
            animArray.add(bean)
            bean.playAnim(getAnimAction())
        } else {
            // When the last animation finishes, teardown is scheduled deadTime (10000 ms) later.
            // Any create before then cancels it.
            if (animArray.size == 0) {
                mHandler.sendEmptyMessageDelayed(FLAG_CLEAR_ALL, deadTime)
            }
        }

    }

    /**
     * This returns the first idle pooled event. Otherwise it makes a new one, which joins the pool
     * only while the pool has fewer than maxActionPollSize entries. An event outside the pool is
     * not stopped by clearAll.
     */
    private fun getAnimAction(): CartAnimEvent {
        for (i in animEventPool) {
            if (i.anim == null) {
                return i
            }
        }
        //在对象池没有空闲对象的情况下重新创建一个 如果对象池没满 就添加进对象池
        val temp = CartAnimEvent()
        if (animEventPool.size < maxActionPollSize) {
            animEventPool.add(temp)
        }
        return temp
    }

    /**
     * This stops pooled animations without callbacks, removes the overlay from its parent and
     * drops pending messages, so the next create starts from scratch.
     */
    private fun clearAll() {
        animArray.clear()
        waitArray.clear()
        animEventPool.forEach {
            it.stopAnim()
        }
        animEventPool.clear()
        val mLayout = layoutReference.get()
        if (mLayout != null && mLayout.parent != null) {
            mLayout.removeAllViews()
            (mLayout.parent as ViewGroup).removeView(mLayout)
        }
        layoutReference.clear()
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun hasRunningAnim(): Boolean {
        return animArray.size != 0 || waitArray.size != 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
        // Leaving the screen cancels all flights and queued work at once.
        clearAll()
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    /**
     * The defaults are read from the decor view's current size, so the builder should be created
     * after layout.
     */
    class Builder(
        private var mActivity: FragmentActivity
    ) {
        /**
         * By default, the flight starts at the centre of the decor view.
         */
        private var mStartPosition: IntArray = intArrayOf(
            mActivity.window.decorView.width / 2,
            mActivity.window.decorView.height / 2
        )

        /**
         * The default end is the centre of tab defaultTabIndex out of defaultTabCount, 50 dp above
         * the bottom. For example, a width of 1080 gives 1080/5·3.5 = 756.
         */
        private var mEndPosition: IntArray = intArrayOf(
            (mActivity.window.decorView.width / defaultTabCount * (defaultTabIndex + 0.5)).toInt(),
            mActivity.window.decorView.height - SystemUtil.dip2px(mActivity, 50f)
        )

        private var mDuration: Int = animDuration

        /**
         * The default size is a tenth of the shorter side. For example, 1080×2340 gives 108.
         */
        private var mInitialWidth: Int =
            min(
                mActivity.window.decorView.width,
                mActivity.window.decorView.height
            ) / 10

        private var mInitialHeight: Int =
            min(
                mActivity.window.decorView.width,
                mActivity.window.decorView.height
            ) / 10

        private var mOffset: Int = offsetY

        private var mDrawableId: Int = R.drawable.cart_anim_icon

        private var mApplyOffset: Boolean = false

        private var autoCenter: Boolean = true

        fun withBottomTab(tabCount: Int, tabIndex: Int) =
            apply {
                mEndPosition = intArrayOf(
                    (mActivity.window.decorView.width / tabCount * (tabIndex + 0.5)).toInt(),
                    mActivity.window.decorView.height - SystemUtil.dip2px(mActivity, 50f)
                )
            }

        fun withOffset(offset: Int) = apply { mOffset = offset }

        /**
         * The array is used as given, and with autoCenter it is shifted in place.
         */
        fun withStartPosition(startP: IntArray) = apply { mStartPosition = startP }

        fun withEndPosition(endP: IntArray) = apply { mEndPosition = endP }

        fun withInitialSize(initialSize: IntArray) = apply {
            // Arrays that are not exactly two elements long are ignored, and the defaults stay.
            if (initialSize.size == 2) {
                mInitialWidth = initialSize[0]
                mInitialHeight = initialSize[1]
            }
        }

        fun withDrawableResId(resId: Int) = apply { mDrawableId = resId }

        fun applyOffset(apply: Boolean) = apply { mApplyOffset = apply }

        fun withAutoCenter(auto: Boolean) = apply { autoCenter = auto }

        /**
         * The result is either played at once, queued or dropped, depending on how full the queues
         * are.
         */
        fun create() {
            createCartAnimEvent(
                CartAnimDataBean(
                    mInitialWidth,
                    mInitialHeight,
                    mStartPosition,
                    mEndPosition,
                    mDuration,
                    mOffset,
                    mDrawableId,
                    mApplyOffset,
                    autoCenter
                ),
                mActivity
            )
        }
    }
}
