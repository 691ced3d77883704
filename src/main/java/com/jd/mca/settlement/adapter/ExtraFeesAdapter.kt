/*
 * Binds each extra fee row: title, formatted price, and an optional free description that strikes
 * through the price. An optional question tip opens a shared text popup and logs a click event.
 * The top margin depends on pageId. Tip click subscriptions are stored per tip view, so a recycled
 * row drops its old subscription before a new one is made.
 */
package com.jd.mca.settlement.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.ExtraFees
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.OrderExtraFeesLayoutBinding
import com.jd.mca.settlement.popup.OrderTextPopupWindow
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.disposables.Disposable

class ExtraFeesAdapter(
    data: List<ExtraFees>,
    orderTextPopupWindow: OrderTextPopupWindow,
    private val pageId: String?
) :
    RxBaseQuickAdapter<ExtraFees, BaseViewHolder>(R.layout.order_extra_fees_layout, data) {

    private val mOrderTextPopupWindow: OrderTextPopupWindow = orderTextPopupWindow

    /**
     * Keyed by the tip view rather than the item, because recycled rows reuse views across items.
     */
    private val tipClickDisposables = HashMap<View, Disposable>()

    override fun convert(holder: BaseViewHolder, item: ExtraFees) {
        getBinding(holder, OrderExtraFeesLayoutBinding::bind).run {
            val ssb = SpannableStringBuilder(item.feeTitle)
            // "orderdetail" gets a 12dp top margin; any other pageId, including null, gets 8dp.
            val topHeight: Float =
                if ("orderdetail" == pageId) {
                    12f
                } else {
                    8f
                }
            // Assumes the root already has MarginLayoutParams; a null value throws on the next
            // line.
            val lp: ViewGroup.MarginLayoutParams? = root.layoutParams as ViewGroup.MarginLayoutParams?
            lp!!.topMargin = SystemUtil.dip2px(mContext, topHeight)
            root.layoutParams = lp
            extraFeeTitleTextview.apply {
                text = ssb
            }
            extraFeeValueTextview.text =
                mContext.getString(R.string.common_price, CommonUtil.makePrice(item.feeValue))
            if (item.freeDesc != null && item.freeDesc!!.isNotEmpty()) {
                tvExtraFree.text = item.freeDesc
                tvExtraFree.visibility = View.VISIBLE
                // Assignment replaces all paint flags with strike-through and anti-alias.
                extraFeeValueTextview.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                extraFeeValueTextview.setTextColor(ContextCompat.getColor(mContext, R.color.text_99))                     //删除线
            } else {
                tvExtraFree.visibility = View.GONE
                // Clears only the strike-through bit and keeps the other flags, undoing the struck
                // state on a recycled row.
                extraFeeValueTextview.paint.flags = extraFeeValueTextview.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                extraFeeValueTextview.setTextColor(Color.parseColor("#1C1C1C"))
            }
            // Disposing first stops an earlier binding's subscription from also opening the
            // previous item's tip on the same view.
            tipClickDisposables.remove(extraFeeQuestionTip)?.dispose()
            if (item.tipContent.isNullOrEmpty()) {
                extraFeeQuestionTip.visibility = View.GONE
            } else {
                extraFeeQuestionTip.visibility = View.VISIBLE
                // The lambda captures this item, so the popup shows this row's tip. The cast
                // requires mContext to be a LifecycleOwner, which ties the subscription's disposal
                // to that lifecycle.
                tipClickDisposables[extraFeeQuestionTip] = extraFeeQuestionTip.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(mContext as LifecycleOwner)).subscribe {
                    mOrderTextPopupWindow.setPackageFee(item.tipTitle, item.tipContent)
                    mOrderTextPopupWindow.show(mContext)
                    JDAnalytics.trackEvent("settle", "mca_settlement_Click_dynamicfee", mapOf("feeName" to item.feeTitle))
                }
            }
        }
    }

}
