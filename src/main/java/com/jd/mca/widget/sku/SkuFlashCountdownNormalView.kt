/*
 * Shows a flash-sale countdown as one formatted text and also paces product switching while it
 * runs. setData or updateTime pushes the seconds left into a subject, and switchMap restarts a
 * one-second ticker for each value. Each tick updates the label and advances a counter that fires
 * countdownChangeSku. Completion fires countdownDones. The context must be a LifecycleOwner, or
 * the cast throws.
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
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TimeUtil
import com.jd.mca.widget.textview.TypeFaces
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SkuFlashCountdownNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mCountdownStarts = PublishSubject.create<Long>()
    private val mCountdownDones = PublishSubject.create<Unit>()
    private val mCountdownChangeSku = PublishSubject.create<Unit>()
    /**
     * Counts ticks since the last product switch or positive restart, and is shared by the
     * subscriber and updateTime.
     */
    private var interval = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.sku_flash_countdown_normal_layout, this)

        // Values are not clamped, so a start of -1 emits -1 once before completing.
        mCountdownStarts.switchMap {
            Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .takeUntil(Predicate { t -> t >= it })
                .map { t -> it - t }
                .doOnComplete { mCountdownDones.onNext(Unit) }
        }.compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The text is skipped while the view is detached, but the counter below still
                // advances.
                if (isAttachedToWindow) {
                    findViewById<TextView>(R.id.countdown_textview).text =
                        TimeUtil.makeCountdownTime(context, it)
                }
                // 计数满5后切换商品
                if (interval == 5) {
                    interval = 0
                    mCountdownChangeSku.onNext(Unit)
                } else {
                    interval++
                }
            }
    }

    fun setData(endTime: Long) {
        updateTime(endTime - System.currentTimeMillis())
    }

    /**
     * Only restyles and fills the finished label; the ticker is left running.
     */
    fun setFinishText(finishText: String = context.getString(R.string.home_sku_flash_countdown_finish)) {
        findViewById<TextView>(R.id.tvFlashSaleFinish).typeface = TypeFaces.getNormalTypeFace()
        findViewById<TextView>(R.id.tvFlashSaleFinish).text = finishText
    }

    fun updateTimeTextSize(textSize: Float) {
        findViewById<TextView>(R.id.countdown_textview).textSize = textSize
    }

    fun updateTimeTextTopPadding(topPadding: Float) {
        findViewById<TextView>(R.id.countdown_textview).setPadding(0, SystemUtil.dip2px(context, topPadding), 0, 0)
    }

    /**
     * 更新时分秒（设置特定时间）
     * @param duration 剩余时间(毫秒）
     */
    fun updateTime(duration: Long) {
        // duration is in milliseconds, so 1 to 999 ms becomes 0 seconds, which fires done on the
        // first tick.
        if (duration > 0) {
            interval = 0
            findViewById<TextView>(R.id.countdown_textview).typeface = TypeFaces.getNormalTypeFace()
            findViewById<TextView>(R.id.countdown_textview_temp).typeface = TypeFaces.getNormalTypeFace()
            mCountdownStarts.onNext(duration / 1000)
        } else {
            // -1 replaces any running ticker with one that ends at once, so countdownDones fires.
            // The text is then set to a zero countdown.
            mCountdownStarts.onNext(-1L)
            findViewById<TextView>(R.id.countdown_textview).text = TimeUtil.makeCountdownTime(context, 0L)
        }
    }

    /**
     * 时间用完事件
     */
    fun countdownDones(): Observable<Unit> {
        return mCountdownDones
    }

    fun countdownChangeSku(): Observable<Unit> {
        return mCountdownChangeSku
    }

}
