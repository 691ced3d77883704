/*
 * A row for points deduction on the order confirmation screen. It shows the available points and
 * either a select prompt or the chosen deduction amount. A tap dims the activity window and opens
 * a popup at the top, pre-set with the last confirmed position. Each confirm in the popup stores
 * its position here and is also passed on through pointConfirms. When the popup is dismissed, the
 * window alpha is restored. The context must be both a LifecycleOwner and a BaseActivity, or the
 * casts throw.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderPointLayoutBinding
import com.jd.mca.api.entity.PointLadder
import com.jd.mca.api.entity.PointWrapper
import com.jd.mca.api.entity.StoreBuyPricePoint
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable

class OrderPointView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Created on first use, which is the first click, updatePointDeduct or pointConfirms. The two
     * subscriptions it sets up are disposed with the host lifecycle.
     */
    private val mPointPopupWindow by lazy {
        OrderPointPopupWindow2(context).apply {
            // Undoes the dimming applied by setWindowAlpha in the click handler.
            windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    (context as BaseActivity<*>).recoverWindowAlpha()
                }
            pointConfirms().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Keeps the position part of the confirmed pair, so the next opening shows the
                    // same choice.
                    mCurrentPosition = it.first
                }
        }
    }

    private val binding = OrderPointLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // singleClick limits rapid repeated taps, so the popup isn't shown again while it opens.
        clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (context as BaseActivity<*>).setWindowAlpha()
                // Must run before showAtLocation, so the popup opens with the current choice
                // rather than a stale one.
                mPointPopupWindow.updatePosition(mCurrentPosition)
                mPointPopupWindow.showAtLocation(
                    this,
                    Gravity.TOP,
                    0,
                    0
                )
                mPointPopupWindow.update()
            }
    }

    /**
     * Sets the summary text and hands the ladder list to the popup, creating the popup if needed.
     */
    fun updatePointDeduct(
        availablePoints: String, availablePointsCashAmt: String, ladders: List<PointLadder>
    ) {
        val pointText = context.getString(
            R.string.order_confirm_point_available_point,
            availablePoints,
            CommonUtil.makePrice(availablePointsCashAmt)
        )
        binding.availablePointTextview.text = pointText
        mPointPopupWindow.updatePointLadders(ladders)
    }

    /**
     * A null pointInfo means no deduction is chosen. The prompt is shown and the stored position
     * goes back to -1.
     */
    fun updateDesc(pointInfo: StoreBuyPricePoint?) {
        if (pointInfo == null) {
            binding.selectPointTextview.visibility = View.VISIBLE
            binding.pointDescTextview.visibility = View.GONE
            mCurrentPosition = -1
        } else {
            binding.selectPointTextview.visibility = View.GONE
            binding.pointDescTextview.visibility = View.VISIBLE
            binding.pointDescTextview.text = context.getString(
                R.string.common_price_negative, pointInfo.pointsToCash
            )
        }
    }

    /**
     * Starts at -1 and is read only when a click happens, so declaring it after the init block is
     * fine.
     */
    internal var mCurrentPosition: Int = -1

    /**
     * Each caller gets a new mapped stream over the popup's confirms; the position part is
     * dropped.
     */
    fun pointConfirms(): Observable<PointWrapper> {
        return mPointPopupWindow.pointConfirms().map {
            PointWrapper(it.second)
        }
    }
}
