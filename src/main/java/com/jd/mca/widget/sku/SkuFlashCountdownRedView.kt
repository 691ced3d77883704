/*
 * Shows a countdown text that is worked out from an end time while the page is in use. updateTime
 * records an absolute end time for isFinished and pushes the seconds left into a subject.
 * switchMap restarts a one-second ticker for each value. Each tick reveals the leading label and
 * updates the text, and completion fires countdownDones. The context must be a LifecycleOwner, or
 * the cast throws.
 */
package com.jd.mca.widget.sku

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.R
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TimeUtil
import com.jd.mca.widget.textview.TypeFaces
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * 页面使用中变倒计时，根据结束时间这种，粗略估算
 */
class SkuFlashCountdownRedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mCountdownStarts = PublishSubject.create<Long>()
    private val mCountdownDones = PublishSubject.create<Unit>()
    /**
     * Absolute end time in epoch milliseconds. It stays 0 until the first accepted updateTime, so
     * isFinished returns true before then.
     */
    private var endTime : Long = 0L

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        inflate(context, R.layout.sku_flash_countdown_red_layout, this)

        mCountdownStarts.switchMap {
            Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .takeUntil(Predicate { t -> t >= it })
                .map { t -> it - t }
                .doOnComplete { mCountdownDones.onNext(Unit) }
        }.compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                if (isAttachedToWindow) {
                    // The leading label stays hidden until the first tick arrives while the view
                    // is attached.
                    if (findViewById<TextView>(R.id.countdown_left_end_textview).visibility != View.VISIBLE) {
                        findViewById<TextView>(R.id.countdown_left_end_textview).visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.countdown_textview).text =
                        TimeUtil.makeCountdownTime(context, it)
                }
            }
    }

    fun setData(endTime: Long) {
        updateTime(endTime - System.currentTimeMillis())
    }

    /**
     * 更新时分秒
     */
    fun updateTime(duration: Long) {
        // A negative duration is ignored, so the running ticker and the recorded end time stay as
        // they were. Zero is accepted and finishes on the first tick.
        if (duration < 0) {
            return
        }
        // The end time is kept in milliseconds so isFinished stays exact, while the ticker works
        // in whole seconds: 2500 ms shows 2, 1, 0.
        endTime = System.currentTimeMillis() + duration
        mCountdownStarts.onNext(duration / 1000)
        findViewById<TextView>(R.id.temp_1).typeface = TypeFaces.getNormalTypeFace()
        findViewById<TextView>(R.id.countdown_textview).typeface = TypeFaces.getNormalTypeFace()
    }

    // 根据记录的结束时间判断倒计时是否已结束
    fun isFinished(): Boolean {
        return endTime <= System.currentTimeMillis()
    }

    /**
     * 时间用完事件
     */
    fun countdownDones(): Observable<Unit> {
        return mCountdownDones
    }
}
