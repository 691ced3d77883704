/*
 * Shows a short text banner that fades out by itself, queuing texts so that each one gets its own
 * turn. toast() feeds a subject handled by concatMap, which displays the text and holds the queue
 * for 2500 ms. Each display also signals a dismiss subject whose switchMap timer starts a 300 ms
 * fade after 2000 ms. Both streams follow the lifecycle of context, which must be a LifecycleOwner
 * or the casts in init throw.
 */
package com.jd.mca.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jd.mca.R
import com.jd.mca.databinding.ToastLayoutBinding
import com.jd.mca.util.RxUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class ToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mtoastSubject = PublishSubject.create<String>()
    private val mDismissToastSubject = PublishSubject.create<Unit>()

    private val mDismissAnimator: ValueAnimator =
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            addUpdateListener {
                // Steps alpha from 1 down to 0 over the 300 ms duration.
                alpha = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The view leaves the layout only when the fade finishes, and a cancelled fade
                    // skips this.
                    visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }

    private val mBinding: ToastLayoutBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.toast_success_background)
        visibility = GONE
        mBinding = ToastLayoutBinding.inflate(LayoutInflater.from(context), this)
        mtoastSubject.concatMap { s ->
            visibility = VISIBLE
            // Reset here because an earlier fade leaves alpha at 0.
            alpha = 1f
            mBinding.toastTextview.setText(s)
            // switchMap drops any pending dismiss timer, so each new text gets a full 2000 ms
            // before it fades.
            mDismissToastSubject.onNext(Unit)
            // Holds concatMap for 2500 ms before the next text. For example, with toast("a") at 0
            // and toast("b") at 100, "a" fades from 2000 to 2300 and "b" appears at 2500.
            Observable.timer(2500, TimeUnit.MILLISECONDS).compose(RxUtil.getSchedulerComposer())
        }.compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { }
        mDismissToastSubject.switchMap {
            Observable.timer(2000, TimeUnit.MILLISECONDS)
        }.compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mDismissAnimator.start()
            }
    }

    fun toast(text: String) {
        mtoastSubject.onNext(text)
    }
}
