/*
 * Renders an hours, minutes and seconds countdown in three text boxes separated by two colons, and
 * ticks a SKU-change signal. The digits come from callers through setText, and the view does no
 * timing for them. The styling setters all change the digit boxes, and the color, size and style
 * setters also change the colons. A five-second interval, tied to the host's lifecycle, emits on
 * mCountdownChangeSku only while the view is attached.
 */
package com.jd.mca.widget.sku

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.jd.mca.databinding.SkuFlashCountdownNewLayoutBinding
import com.jd.mca.util.RxUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class SkuFlashCountdownNewView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0,
                                                         defStyleRes: Int = 0): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mBinding: SkuFlashCountdownNewLayoutBinding
    /**
     * A PublishSubject keeps no history, so subscribers see only the ticks emitted after they
     * subscribe.
     */
    private val mCountdownChangeSku = PublishSubject.create<Unit>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        mBinding = SkuFlashCountdownNewLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Signals a SKU change every five seconds while attached
        Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // The interval starts with no delay, but a tick that comes while the view is
                    // detached is dropped, not delayed, so the immediate first tick can be lost
                    // before the view is attached.
                    if (isAttachedToWindow) {
                        mCountdownChangeSku.onNext(Unit)
                    }
                }
    }

    fun setText(map: Map<String, String>) {
        // A missing key gives null, which leaves that box empty.
        mBinding.countdownTextviewH.text = map["h"]
        mBinding.countdownTextviewM.text = map["m"]
        mBinding.countdownTextviewS.text = map["s"]
    }

    fun setTextColor(color: Int) {
        mBinding.countdownTextviewH.setTextColor(color)
        mBinding.countdownTextviewM.setTextColor(color)
        mBinding.countdownTextviewS.setTextColor(color)
        mBinding.countdownTextviewColon1.setTextColor(color)
        mBinding.countdownTextviewColon2.setTextColor(color)
    }

    fun setTextBgColor(color: Int) {
        // One drawable instance becomes the background of all three digit boxes. Its cornerRadius
        // is in pixels, so the rounding does not scale with screen density.
        val drawable = GradientDrawable().apply {
            setColor(color)
            cornerRadius = 5f
        }
        mBinding.countdownTextviewH.background = drawable
        mBinding.countdownTextviewM.background = drawable
        mBinding.countdownTextviewS.background = drawable
    }

    fun setTextSize(size: Float) {
        mBinding.countdownTextviewH.textSize = size
        mBinding.countdownTextviewM.textSize = size
        mBinding.countdownTextviewS.textSize = size
        mBinding.countdownTextviewColon1.textSize = size
        mBinding.countdownTextviewColon2.textSize = size
    }

    fun setPadding(padding: Int) {
        // Pads only the digit boxes, on all four sides, and not this layout itself or the colons.
        mBinding.countdownTextviewH.setPadding(padding, padding, padding, padding)
        mBinding.countdownTextviewM.setPadding(padding, padding, padding, padding)
        mBinding.countdownTextviewS.setPadding(padding, padding, padding, padding)
    }

    fun setTextStyle(isBold: Boolean) {
        val typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mBinding.countdownTextviewH.setTypeface(typeface)
        mBinding.countdownTextviewM.setTypeface(typeface)
        mBinding.countdownTextviewS.setTypeface(typeface)
        mBinding.countdownTextviewColon1.setTypeface(typeface)
        mBinding.countdownTextviewColon2.setTypeface(typeface)
    }

    fun countdownChangeSku(): Observable<Unit> {
        return mCountdownChangeSku
    }
}
