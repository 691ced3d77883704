/*
 * A popup that explains how a freight group's delivery fee is made up. The init block sets the
 * title and makes the confirm button close the popup. setNewData then shows or hides the rule and
 * overweight sections from a GroupFreightInfo. setNewData only ever hides the divider and the
 * shipping-rate views and never shows them again, so on a reused window views hidden by an earlier
 * call stay hidden.
 */
package com.jd.mca.settlement.popup

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.GroupFreightInfo
import com.jd.mca.databinding.OrderConfirmDeliveryFeePopBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.popup.BasePopupWindow

/**
 * 配送费列表弹窗
 */
class DeliveryFeePopupWindow(val context: Context, private val extraTop: Int) :
    BasePopupWindow<OrderConfirmDeliveryFeePopBinding>(
        context, OrderConfirmDeliveryFeePopBinding::inflate, extraTop
    ) {

    init {
        setData(context.getString(R.string.order_confirm_delivery))
        // The subscription is disposed with the context's lifecycle, so the context must be a
        // LifecycleOwner or the cast throws.
        bodyBinding.tvDeliveryFeeConfirm.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { dismiss() }
    }

    fun setNewData(groupFreightInfo: GroupFreightInfo) {
        // A null rule counts as empty. The divider stays as laid out only when there is a rule and
        // the group is overweight.
        if (groupFreightInfo.freightRule.isNullOrEmpty()) {
            bodyBinding.deliveryFeePopDivider.visibility = View.GONE
        } else {
            bodyBinding.tvShippingFeeRulesTitle.visibility = View.VISIBLE
            bodyBinding.tvShippingFeeRules.text = groupFreightInfo.freightRule
            bodyBinding.tvShippingFeeRules.visibility = View.VISIBLE
        }

        // whetherOverWeight is nullable, and null is treated like false.
        if (groupFreightInfo.whetherOverWeight == true) {
            bodyBinding.tvBaseFee.text = context.getString(
                R.string.common_price, CommonUtil.makePrice(groupFreightInfo.baseFreightFee)
            )
            bodyBinding.tvOverWeightFee.text = context.getString(
                R.string.common_price, CommonUtil.makePrice(groupFreightInfo.overWeightFreightFee)
            )
            bodyBinding.tvOverWeight.text = context.getString(
                R.string.order_confirm_over_weight_over_weight, groupFreightInfo.overWeight
            )
            // totalWeight is shown as given, with no price or unit formatting applied here.
            bodyBinding.tvOverWeightTotalWeight.text = groupFreightInfo.totalWeight //备货总重
        } else {
            bodyBinding.tvShippingRate.visibility = View.GONE
            bodyBinding.tvShippingRateTitle.visibility = View.GONE
            bodyBinding.deliveryFeePopDivider.visibility = View.GONE
        }
    }
}
