/*
 * Binds a delivery option that needs a pickup or service point into its row, and opens the point
 * picker when the row's address area is tapped. setViewData sets the expanded or collapsed look
 * from carrierInfo.selected, shows the promise text, and shows either the chosen point or a prompt
 * to pick one. showCarrierServicePointFragment logs an event, gives the activity's point fragment
 * the current choice, and waits for a pick. A pick is written back into
 * carrierInfo.selectedCarrier, and then the activity's refresh subject fires, so the shared
 * CarrierInfo and OrderConfirmActivity members carry the state between rebinds.
 */
package com.jd.mca.settlement.adapter.util

import android.graphics.Typeface
import android.view.View
import com.jd.mca.R
import com.jd.mca.api.entity.CarrierInfo
import com.jd.mca.api.entity.CarrierServicePointInfo
import com.jd.mca.databinding.ItemBudbeeLockerBinding
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import java.math.BigDecimal

object ItemCarrierServicePointUtil {

    fun setViewData(binding: ItemBudbeeLockerBinding, orderConfirmActivity: OrderConfirmActivity, carrierInfo: CarrierInfo) {
        // Both values are converted to pixels; 17dp is used only as vertical padding when no point
        // has been chosen yet.
        val defaultPadding = SystemUtil.dip2px(orderConfirmActivity, 12.0F)
        val selectedPadding = SystemUtil.dip2px(orderConfirmActivity, 17.0F)

        // Once selected, the expanded area shows the delivery time through tvDeliveryTime1, so the
        // collapsed-row copy is hidden.
        if (carrierInfo.selected) {
            binding.clExpanded.visibility = View.VISIBLE
            binding.tvDeliveryTime.visibility = View.GONE
            binding.checkbox.isChecked = true
            binding.tvDeliveryTypeName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding.clExpanded.visibility = View.GONE
            binding.tvDeliveryTime.visibility = View.VISIBLE
            binding.checkbox.isChecked = false
            binding.tvDeliveryTypeName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        ImageUtil.loadImage(binding.ivTypeIcon, carrierInfo.iconImg)
        binding.tvDeliveryTypeName.text = carrierInfo.name
        // A null or empty promise hides all three time views and overrides the visibility set
        // above; the else branch leaves tvDeliveryTime as the selected state set it.
        if (carrierInfo.promiseDesc.isNullOrEmpty()) {
            binding.tvDeliveryTime1.visibility = View.GONE
            binding.tvDeliveryTime.visibility = View.GONE
            binding.tvDelivery.visibility = View.GONE

        } else {
            binding.tvDelivery.visibility = View.VISIBLE
            binding.tvDeliveryTime1.visibility = View.VISIBLE
            binding.tvDeliveryTime.text = carrierInfo.promiseDesc
            binding.tvDeliveryTime1.text = carrierInfo.promiseDesc
        }

        // The popup is given this point's data here, so the opening-hours click below shows the
        // current point.
        carrierInfo.selectedCarrier?.let { it ->
            binding.clLockerAddress.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
            binding.tvLockerName.text = it.name
            binding.tvAddressDetail.text = it.address
            orderConfirmActivity.mOpeningHoursPopupWindow.setNewData(it)
            binding.tvAddressDetail.visibility = View.VISIBLE
            binding.tvOpeningHours.visibility = View.VISIBLE
        } ?: run {
            // With the address and hours lines hidden, the taller 17dp vertical padding is used;
            // for type "budbee" the prompt asks for a service point, and for any other type it
            // asks for a pickup point.
            binding.clLockerAddress.setPadding(defaultPadding, selectedPadding, defaultPadding, selectedPadding)
            binding.tvLockerName.text = if (carrierInfo.type == "budbee") orderConfirmActivity.getString(R.string.order_confirm_select_carrier_service_point)
                                       else orderConfirmActivity.getString(R.string.order_confirm_select_pickup_point)
            binding.tvAddressDetail.visibility = View.GONE
            binding.tvOpeningHours.visibility = View.GONE
        }

        binding.clLockerAddress.setOnClickListener {
            JDAnalytics.trackEvent(
                "settle",
                "PickupShopSelectForAPP_click",
                emptyMap()
            )
            showCarrierServicePointFragment(orderConfirmActivity, carrierInfo)
        }
        binding.tvOpeningHours.setOnClickListener {
            orderConfirmActivity.mOpeningHoursPopupWindow.show(orderConfirmActivity)
        }
    }

    fun showCarrierServicePointFragment(orderConfirmActivity: OrderConfirmActivity, carrierInfo: CarrierInfo) {
        // Type is "2" only when pickupItemType is 2, so any other value, null included, is sent as
        // "1".
        JDAnalytics.trackEvent("settle", "mca_settlement_Click_carrierItemPop",
            mapOf(
                "type" to (if (carrierInfo.pickupItemType == 2) "2" else "1"),
                "carrierType" to carrierInfo.type,
                "carrierId" to carrierInfo.carrierId,
                "carrierCode" to carrierInfo.carrierCode
            )
        )
        // The fragment is given the carrier type and the current selection, which may be null,
        // before it opens.
        orderConfirmActivity.mCarrierServicePointFragment.setCarrierServicePointInfo(carrierInfo.type, carrierInfo.selectedCarrier)
        // Lat and lng go through toString into BigDecimal for analytics; a null coordinate stays
        // null.
        orderConfirmActivity.mCarrierServicePointFragment.showCarrierServicePointView { servicePointInfo: CarrierServicePointInfo ->
            ItemOchamaPickupPointUtil.click_carrierItemSelect_4Analytics(
                orderConfirmActivity,
                carrierInfo,
                servicePointInfo.id,
                servicePointInfo.lat?.let { BigDecimal(it.toString()) },
                servicePointInfo.lng?.let { BigDecimal(it.toString()) },
                servicePointInfo.subType
            )
            // The selection is stored before onNext, so the checkout refresh and the next bind
            // both see the new point.
            carrierInfo.selectedCarrier = servicePointInfo
            orderConfirmActivity.mRefreshCheckoutInfoSubject.onNext(Unit)
        }
    }
}
