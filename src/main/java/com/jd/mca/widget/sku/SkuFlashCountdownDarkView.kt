/*
 * Shows a flash-sale countdown as separate hour, minute and second fields. setData turns an end
 * time into whole seconds left and pushes it into a subject. A switchMap restarts a one-second
 * ticker for each value; the ticker fills the labels and fires countdownDones when it ends. The
 * context must be a LifecycleOwner, or the cast throws.
 */
package com.jd.mca.widget.sku

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.R
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SkuFlashCountdownDarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each value is the number of seconds left, and a new value cancels the ticker that is
     * running.
     */
    private val mCountdownStarts = PublishSubject.create<Long>()
    private val mCountdownDones = PublishSubject.create<Unit>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.sku_flash_countdown_dark_layout, this)

        // Ticks start at once, so 3 seconds gives t = 0..3 and shows 3, 2, 1, 0. takeUntil keeps
        // the matching item, then completion fires done. A negative start shows a single 0 and
        // finishes.
        mCountdownStarts.switchMap {
            Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .takeUntil(Predicate { t -> t >= it })
                .map { t -> maxOf(it - t, 0L) }
                .doOnComplete { mCountdownDones.onNext(Unit) }
        }.compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // For example, 3725 seconds gives hour 1, minute 62 - 60 = 2 and second 5.
                val hour = it / 3600
                val minute = it / 60 - hour * 60
                val second = it % 60

                findViewById<TextView>(R.id.hour_textview).text = TimeUtil.makeTime(hour)
                findViewById<TextView>(R.id.minute_textview).text = TimeUtil.makeTime(minute)
                findViewById<TextView>(R.id.second_textview).text = TimeUtil.makeTime(second)
            }
    }

    /**
     * 更新时分秒
     */
    fun setData(endTime: Long) {
        // Integer division truncates, so less than one second left gives 0, which fires done on
        // the first tick.
        val second = (endTime - System.currentTimeMillis()) / 1000
        mCountdownStarts.onNext(second)
    }

    /**
     * 时间用完事件
     */
    fun countdownDones(): Observable<Unit> {
        return mCountdownDones
    }
}
