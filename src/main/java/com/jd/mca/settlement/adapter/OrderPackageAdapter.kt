/*
 * Binds each checkout package to a settlement-page card showing a package heading, its SKU list,
 * and then either a self-pickup carrier list or a delivery block, chosen by deliveryTypeEnum. The
 * delivery block fills in the freight fee, free or instant fee text, first-order tip and promise
 * time. It also loads the package's group freight info into one of the activity's fee popups, and
 * its tips icon later shows that popup. OrderConfirmActivity owns the popups, and the click
 * subscriptions are tied to it through autoDispose.
 */
package com.jd.mca.settlement.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.CheckoutClassifyInfo
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.IncludeDeliveryBinding
import com.jd.mca.databinding.ItemSettlePackageBinding
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * 结算页包裹列表适配器
 */
class OrderPackageAdapter(private val orderConfirmActivity: OrderConfirmActivity) : RxBaseQuickAdapter<CheckoutClassifyInfo, OrderPackageAdapter.OrderPackageViewHolder>(R.layout.item_settle_package, emptyList()) {

    inner class OrderPackageViewHolder(view: View) : BaseViewHolder(view)

    override fun convert(holder: OrderPackageViewHolder, item: CheckoutClassifyInfo) {
        val binding = holder.getBinding(ItemSettlePackageBinding::bind)

        /**
         * With a single package the heading has no number; otherwise the 1-based position is
         * appended, e.g. the third package reads as the heading followed by " 3".
         */
        if (data.size == 1) {
            binding.tvPackageNum.text = mContext.getString(R.string.order_confirm_package_num)
        } else {
            binding.tvPackageNum.text = mContext.getString(R.string.order_confirm_package_num) + " " + (data.indexOf(item) + 1)
        }

        /**
         * The skuType code comes from getSkuType and depends on the delivery type and on the
         * presale or cross-border flags.
         */
        binding.orderItems.setSkus(item.skuInfoList, skuType = getSkuType(item), isSettlementPage = true)

        //自提
        if (item.deliveryTypeEnum == "SELF") {
            binding.rvDeliveryType.visibility = View.VISIBLE
            binding.clDeliveryInfo.root.visibility = View.GONE

            // A new layout manager and carrier adapter are created on every bind, and a null
            // pickupItemType is passed as 0.
            binding.rvDeliveryType.layoutManager = LinearLayoutManager(orderConfirmActivity)
            binding.rvDeliveryType.adapter = OrderDeliveryTypeAdapter(item.carrierList ?: emptyList(), item.skuInfoList, item.pickupItemType
                    ?: 0, orderConfirmActivity)
        } else {
            binding.rvDeliveryType.visibility = View.GONE
            binding.clDeliveryInfo.root.visibility = View.VISIBLE
            binding.clDeliveryInfo.updateDeliveryInfoView(item, orderConfirmActivity)
        }
        /**
         * The DHL tip appears only when pickupItemType is 3; otherwise it is cleared and hidden,
         * so a recycled holder does not keep an earlier package's tip.
         */
        binding.tvDhlPickupTips.text = if (item.pickupItemType != null && item.pickupItemType == 3) mContext.getString(R.string.order_confirm_dhl_pickup_tips) else ""
        binding.tvDhlPickupTips.visibility = if (item.pickupItemType != null && item.pickupItemType == 3) View.VISIBLE else View.GONE
    }

    /**
     * Fills the home-delivery section of the card and wires its two tip icons to the activity's
     * popups.
     */
    private fun IncludeDeliveryBinding.updateDeliveryInfoView(item: CheckoutClassifyInfo, orderConfirmActivity: OrderConfirmActivity) {
        val groupFreightInfo = item.groupFreightInfo
        // A null freight info or fee counts as 0.0, so the fee row is hidden unless the fee is
        // strictly positive.
        if ((groupFreightInfo?.totalFreightFee
                        ?: 0.0) > 0.0) {
            clDeliveryFee.visibility = View.VISIBLE
            tvFeeValue.visibility = View.VISIBLE
            tvFeeValue.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.groupFreightInfo?.totalFreightFee
                    ?: 0.0))
        } else {
            clDeliveryFee.visibility = View.GONE
        }
        val freightRule = groupFreightInfo?.freightRule
        //展示超重图标
        if (groupFreightInfo?.whetherOverWeight == true || !freightRule.isNullOrEmpty()) {
            ivDeliveryFeeTips.visibility = View.VISIBLE
            if (item.containsCrossBorderFlag) {
                orderConfirmActivity.globalDeliveryFeePopupWindow.setNewData(groupFreightInfo!!)
            } else {
                orderConfirmActivity.normalDeliveryFeePopupWindow.setNewData(groupFreightInfo!!)
            }
        } else {
            ivDeliveryFeeTips.visibility = View.GONE
        }
        // The free-fee text wins over the instant-delivery text. Either one replaces the fee
        // value, hides the fee tips icon, and forces the fee row visible even when the fee is 0.
        if (!item.freeFeeDesc.isNullOrEmpty()) {
            tvFree.text = item.freeFeeDesc
            tvFree.visibility = View.VISIBLE
            clDeliveryFee.visibility = View.VISIBLE
            ivDeliveryFeeTips.visibility = View.GONE
            tvFeeValue.visibility = View.GONE
        } else if (!item.instantDeliveryFeeDesc.isNullOrEmpty()) {
            tvFree.text = item.instantDeliveryFeeDesc
            tvFree.visibility = View.VISIBLE
            clDeliveryFee.visibility = View.VISIBLE
            ivDeliveryFeeTips.visibility = View.GONE
            tvFeeValue.visibility = View.GONE
        } else tvFree.visibility = View.GONE

        if (!item.firstOrderDesc.isNullOrEmpty()) {
            tvFirstOrderTips.text = item.firstOrderDesc
            tvFirstOrderTips.visibility = View.VISIBLE
        } else tvFirstOrderTips.visibility = View.GONE

        tvDelivery.text = mContext.getString(if (item.containsCrossBorderFlag) R.string.order_confirm_global_delivery else R.string.order_confirm_delivery)
        tvDeliveryTime.setDeliveryTime(item.promiseDesc, item.promiseDescGreen)
        // Only cross-border packages get the delivery-date tips icon.
        if (item.containsCrossBorderFlag) {
            ivDeliveryTips.visibility = View.VISIBLE
            // Each tap is passed through RxUtil.singleClick, logged with type "4", and opens the
            // global delivery popup anchored to this section's root.
            ivDeliveryTips.clicks()
                    .compose(RxUtil.singleClick())
                    .to(RxUtil.autoDispose(orderConfirmActivity))
                    .subscribe {
                        JDAnalytics.trackEvent("settle", "mca_settlement_Click_delivery_date", mapOf("type" to "4"))
                        orderConfirmActivity.globalDeliveryPopupWindow.show(root)
                    }
        } else {
            ivDeliveryTips.visibility = View.GONE
        }
        // The type sent with this event is "4" for cross-border and "3" otherwise, matching
        // getSkuType for delivery packages. The tap shows the same popup that was loaded with data
        // above.
        ivDeliveryFeeTips.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(orderConfirmActivity))
                .subscribe {
                    val skuType = if (item.containsCrossBorderFlag) "4" else "3"
                    JDAnalytics.trackEvent("settle", "mca_settlement_Click_overWeightFeePopup", mapOf("type" to skuType))
                    if (item.containsCrossBorderFlag) {
                        orderConfirmActivity.globalDeliveryFeePopupWindow.show(root)
                    } else {
                        orderConfirmActivity.normalDeliveryFeePopupWindow.show(root)
                    }
                }
    }

    /**
     * Self-pickup packages give "1", or "2" if presale; delivery packages give "3", or "4" if
     * cross-border.
     */
    private fun getSkuType(item: CheckoutClassifyInfo): String {
        return if (item.deliveryTypeEnum == "SELF") {
            if (item.containsPresaleFlag) "2" else "1"
        } else {
            if (item.containsCrossBorderFlag) "4" else "3"
        }
    }

    /**
     * A null description clears the text. A null or empty highlight, or one not found in the
     * description, leaves the text plain. Otherwise only the first match is bolded and coloured.
     * For example, "Arrives Tue" with "Tue" gives start 8 and spans 8 to 11.
     */
    private fun TextView.setDeliveryTime(promiseDesc: String?, promiseDescGreen: String?) {
        if (promiseDesc == null) {
            this.text = ""
            return
        }
        if (promiseDescGreen.isNullOrEmpty()) {
            this.text = promiseDesc
            return
        }
        val start = promiseDesc.indexOf(promiseDescGreen)
        if (start == -1) {
            this.text = promiseDesc
            return
        }
        val builder = SpannableStringBuilder(promiseDesc)
        builder.setSpan(StyleSpan(Typeface.BOLD), start, start + promiseDescGreen.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#009432")), start, start + promiseDescGreen.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = builder
    }
}
