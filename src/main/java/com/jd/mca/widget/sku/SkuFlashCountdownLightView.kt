/*
 * Shows a per-second countdown to a flash-sale end time and reports when it reaches zero. setData
 * or updateTime push a count of seconds into mCountdownStarts. The stream built in init turns each
 * count into one tick per second and writes the formatted remaining time to the text view. It
 * emits on mCountdownDones when a run finishes. endTime is kept separately so that isFinished can
 * answer without the stream. The Context must be a LifecycleOwner, because init casts it to tie
 * disposal to its lifecycle.
 */
package com.jd.mca.widget.sku

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.jd.mca.R
import com.jd.mca.databinding.SkuFlashCountdownLightLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TimeUtil
import com.jd.mca.widget.textview.TypeFaces

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class SkuFlashCountdownLightView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0,
                                                           defStyleRes: Int = 0): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each value starts a new run, and switchMap disposes the run before it, so a replaced
     * countdown never signals done.
     */
    private val mCountdownStarts = PublishSubject.create<Long>()
    private val mCountdownDones = PublishSubject.create<Unit>()
    private var endTime: Long = 0
    private val mBinding: SkuFlashCountdownLightLayoutBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        mBinding = SkuFlashCountdownLightLayoutBinding.inflate(LayoutInflater.from(context), this)

        // Counts down once per second from the given number of seconds to zero
        mCountdownStarts
                .switchMap { totalSeconds ->
                    Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                            .takeUntil { it >= totalSeconds }
                            .map { totalSeconds - it }
                            .doOnComplete {
                                // Fires only when a run counts all the way down. For example,
                                // totalSeconds 3 yields 3, 2, 1 and 0 and then completes here,
                                // while 0 yields a single 0.
                                mCountdownDones.onNext(Unit)
                            }
                }
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Ticks keep running while the view is detached; only the text update is
                    // skipped.
                    if (isAttachedToWindow) {
                        mBinding.countdownTextview.text = TimeUtil.makeCountdownTime(context, it)
                    }
                }
    }

    fun setData(endTime: Long) {
        // This is the number of milliseconds left from now. An end time already past gives a
        // negative value, which updateTime ignores.
        val startTime = endTime - System.currentTimeMillis()
        updateTime(startTime)
    }

    fun setFinishText(finishText: String = this.context.getString(R.string.home_sku_flash_countdown_finish)) {
        mBinding.tvFlashSaleFinish.typeface = TypeFaces.normalTypeFace
        mBinding.tvFlashSaleFinish.text = finishText
    }

    fun updateTimeTextSize(textSize: Float) {
        mBinding.countdownTextview.textSize = textSize
    }

    fun updateTimeTextTopPadding(topPadding: Float) {
        mBinding.countdownTextview.setPadding(0,SystemUtil.dip2px(this.context, topPadding),0,0)
    }

    fun updateTime(startTime: Long) {
        if (startTime < 0) return
        mBinding.countdownTextview.typeface = TypeFaces.normalTypeFace
        mBinding.countdownTextviewTemp.typeface = TypeFaces.normalTypeFace

        this.endTime = System.currentTimeMillis() + startTime
        // Integer division drops the partial second, so 2500 ms starts the display at 2.
        mCountdownStarts.onNext(startTime / 1000)
    }

    fun isFinished(): Boolean {
        return endTime < System.currentTimeMillis()
    }

    fun countdownDones(): Observable<Unit> {
        return mCountdownDones
    }
}
