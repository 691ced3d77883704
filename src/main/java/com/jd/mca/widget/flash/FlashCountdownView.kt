/*
 * A horizontal hours:minutes:seconds countdown that ticks once a second, either from one duration
 * or, for a map of durations, showing the entry picked by switchTap. Each updateTime call pushes a
 * whole-second count into a subject, and its switchMap restarts the one-second ticker. Ticks pass
 * through RxUtil's scheduler composer and fill the three text views. A done event fires when a
 * ticker completes on its own, and a change-sku event fires on every sixth attached tick.
 */
package com.jd.mca.widget.flash

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.jd.mca.databinding.HomeFlashCountdownLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TimeUtil
import com.jd.mca.widget.textview.TypeFaces

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * 秒杀倒计时控件
 * 时间格式(h:m:s)
 */
class FlashCountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0,
                                                   defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Carries the countdown length in whole seconds; each emission cancels the running ticker
     * through switchMap.
     */
    private val mCountdownStarts = PublishSubject.create<Long>()
    /**
     * Fires only when a ticker runs out, not when a newer start cancels it.
     */
    private val mCountdownDones = PublishSubject.create<Unit>()
    private val mCountdownChangeSku = PublishSubject.create<Unit>()
    /**
     * Counts displayed ticks from 0 to 5, and is reset by each updateTime and after each
     * change-sku emission.
     */
    private var interval = 0
    private val mBinding: HomeFlashCountdownLayoutBinding

    internal var mId: Long = 0L
    /**
     * Remaining milliseconds per id; when non-empty, the shown value comes from here for mId
     * instead of from the started count.
     */
    internal var timeMap: Map<Long, Long> = emptyMap()
    /**
     * Wall-clock millisecond at which the latest countdown ends, read by isFinished.
     */
    private var endTime = 0L

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        mBinding = HomeFlashCountdownLayoutBinding.inflate(LayoutInflater.from(context), this)

        // Example: 3500 ms starts with 3, so ticks 0..3 map to 3, 2, 1, 0, and the stream
        // completes after 0 because takeUntil also emits the matching item.
        mCountdownStarts.switchMap {
            return@switchMap Observable.interval(0L,1000L, TimeUnit.MILLISECONDS)
                    .takeUntil { t -> t >= it }
                    .map { timeSpan ->
                        when(timeMap.isNotEmpty()) {
                            // An id missing from the map shows 0; an entry of 90000 ms at tick 2
                            // shows 88, and the clamp stops negatives.
                            true -> { Math.max((timeMap[mId] ?: 0L) / 1000 - timeSpan, 0L) }
                            else -> { it - timeSpan }
                        }
                    }.doOnComplete {
                        mCountdownDones.onNext(Unit)
                    }
        }.compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
            // Ticks while detached update nothing and do not advance the interval counter.
            if (isAttachedToWindow) {
                val time = TimeUtil.makeCountdownData(it)
                mBinding.tvCountdownH.text = time["h"]
                mBinding.tvCountdownM.text = time["m"]
                mBinding.tvCountdownS.text = time["s"]

                // Counting from 0, the sixth attached tick finds 5, so change-sku fires every six
                // attached seconds.
                if (interval == 5) {
                    interval = 0
                    mCountdownChangeSku.onNext(Unit)
                } else {
                    interval++
                }
            }
        }
    }

    /**
     * 倒计时开始
     * @param duration 时间毫秒数
     */
    fun updateTime(duration: Long) {
        // A negative duration is ignored and leaves any running countdown going.
        if (duration < 0) return
        interval = 0
        // Truncated to whole seconds to match the displayed count, so 3500 becomes 3000.
        endTime = System.currentTimeMillis() + duration / 1000 * 1000

        mBinding.tvCountdownH.typeface = TypeFaces.getNormalTypeFace()
        mBinding.tvCountdownS.typeface = TypeFaces.getNormalTypeFace()
        mBinding.tvCountdownM.typeface = TypeFaces.getNormalTypeFace()

        mCountdownStarts.onNext(duration / 1000)
    }

    /**
     * 倒计时开始(多个时间)
     */
    fun updateTime(map: Map<Long, Long>) {
        // The early return also ensures that minBy below has an entry.
        if (map.isEmpty()) return
        interval = 0

        mBinding.tvCountdownH.typeface = TypeFaces.getNormalTypeFace()
        mBinding.tvCountdownS.typeface = TypeFaces.getNormalTypeFace()
        mBinding.tvCountdownM.typeface = TypeFaces.getNormalTypeFace()

        timeMap = map
        // The ticker length comes from the smallest value in the map.
        val duration = map.minBy { it.value }.value
        endTime = System.currentTimeMillis() + duration / 1000 * 1000
        mCountdownStarts.onNext(duration / 1000)
    }

    /**
     * Takes effect on the next tick, which reads timeMap with the new id.
     */
    fun switchTap(id: Long) {
        mId = id
    }

    /**
     * 倒计时结束
     */
    fun isFinished(): Boolean = endTime < System.currentTimeMillis()

    /**
     * 当切换sku时修改
     */
    fun countdownChangeSku(): Observable<Unit> = mCountdownChangeSku

    /**
     * 倒计时结束
     */
    fun countdownDones(): Observable<Unit> = mCountdownDones
}
