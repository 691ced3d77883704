/*
 * Binds one pickup-point delivery option row on the order confirmation screen and drives its
 * station picker and pickup-time popup. setViewData fills the row from a CarrierInfo and reads the
 * chosen time from the activity's mOchamaPickupTimeMap, keyed by pickup type. It also wires taps
 * to showPickupFragment and showPickupTimePopWindow. Picking a different station replaces
 * carrierInfo.selectedCarrier, sets mAutoShowTimeType to that type and pushes
 * mRefreshCheckoutInfoSubject, so the next setViewData call for that type opens the time popup
 * once by itself. Confirming a time stores it through setPickupTimeCacheData and refreshes
 * mOrderPackageAdapter, so the row binds again with the new label.
 */
package com.jd.mca.settlement.adapter.util

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.CalendarSku
import com.jd.mca.api.entity.CarrierInfo
import com.jd.mca.api.entity.CarrierServicePointInfo
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ItemOchamaPickupPointBinding
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.settlement.model.PickupCalendarBody
import com.jd.mca.settlement.model.PickupStationDateTimeEntity
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.settlement.pickup.OrderPickupStationPopupWindow
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

object ItemOchamaPickupPointUtil {
    fun setViewData(
        binding: ItemOchamaPickupPointBinding,
        carrierInfo: CarrierInfo,
        skus: List<ClassifySku>,
        pickupType: Int,
        orderConfirmActivity: OrderConfirmActivity
    ) {
        // A selected option shows its expanded block and bold name and hides the short promise
        // text; an unselected one does the reverse.
        if (carrierInfo.selected) {
            binding.clExpanded.visibility = View.VISIBLE
            binding.tvDeliveryTime.visibility = View.GONE
            binding.checkbox.isChecked = true
            binding.tvDeliveryTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            binding.clExpanded.visibility = View.GONE
            binding.tvDeliveryTime.visibility = View.VISIBLE
            binding.checkbox.isChecked = false
            binding.tvDeliveryTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        ImageUtil.loadImage(binding.ivTypeIcon, carrierInfo.iconImg)
        binding.tvDeliveryTypeName.text = carrierInfo.name
        binding.tvDeliveryTime.text = carrierInfo.promiseDesc
        // With no station chosen only the prompt view is shown, and the time row is hidden because
        // a time request needs a station id.
        if (null == carrierInfo.selectedCarrier) {
            binding.clPickupPoint.visibility = View.GONE
            binding.clPickupTime.visibility = View.GONE
            binding.clPickupPointNoSelect.visibility = View.VISIBLE
        } else {
            binding.clPickupPoint.visibility = View.VISIBLE
            binding.clPickupTime.visibility = View.VISIBLE
            binding.clPickupPointNoSelect.visibility = View.GONE
            // selectedCarrier is a mutable property that is reassigned when a station is picked,
            // so it is read again through ?.let rather than smart-cast after the null check.
            carrierInfo.selectedCarrier?.let {
                binding.tvPickupPointName.text = it.name
                binding.tvAddressDetail.text = it.address
            }
        }
        // Both the chosen-station view and the prompt view open the same picker; singleClick
        // filters repeated taps and autoDispose ties the subscription to the activity.
        Observable.merge(binding.clPickupPoint.clicks(), binding.clPickupPointNoSelect.clicks())
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(orderConfirmActivity))
            .subscribe {
                JDAnalytics.trackEvent("settle", "PickupShopSelectForAPP_click", emptyMap())
                showPickupFragment(skus, orderConfirmActivity, carrierInfo, pickupType)
            }
        // The map value is a Pair of station id and time; only the time half is read here to build
        // the label.
        val pickupTypeTimeInfo = orderConfirmActivity.mOchamaPickupTimeMap[pickupType]
        val pickupStationDateTimeEntity = pickupTypeTimeInfo?.second
        this.updatePickupTimeView(binding, pickupStationDateTimeEntity, orderConfirmActivity)
        // Pickup type 2 gets the preorder title and any other value the store title; the analytics
        // "type" below follows the same split ("2" versus "1").
        binding.tvPickupTimeTitle.text = orderConfirmActivity.getString(if (pickupType == 2) R.string.order_confirm_pickup_preorder_time else R.string.order_confirm_pickup_store_time)

        binding.clPickupTime.clicks()
            .compose(RxUtil.singleClick())
            .doOnNext {
                JDAnalytics.trackEvent("settle", "PickupDateSelectForAPP_click", mapOf("type" to if (pickupType == 2) "2" else "1"))
            }
            .to(RxUtil.autoDispose(orderConfirmActivity))
            .subscribe {
                showPickupTimePopWindow(skus, orderConfirmActivity, carrierInfo, pickupType)
            }
        // A matching type opens the time popup once, and the reset to -1 stops later rebinds from
        // opening it again.
        if (orderConfirmActivity.mAutoShowTimeType == pickupType) {
            showPickupTimePopWindow(skus, orderConfirmActivity, carrierInfo, pickupType)
            orderConfirmActivity.mAutoShowTimeType = -1
        }
    }

    fun showPickupFragment(skus: List<ClassifySku>, orderConfirmActivity: OrderConfirmActivity, carrierInfo: CarrierInfo, type: Int) {
        // Each ClassifySku becomes a CalendarSku of id, quantity and price, the same body shape
        // the time request uses.
        val skuList = skus.map { CalendarSku(it.skuId, it.skuNum, it.price) }
        orderConfirmActivity.getStationFragment().showPickupView(mapPickupStationEntity(carrierInfo.selectedCarrier), PickupCalendarBody(skuList, carrierInfo.selectedCarrier?.id)) {
            //自提点点击选中的站点diff
            click_carrierItemSelect_4Analytics(orderConfirmActivity, carrierInfo, it.siteCode, it.lat, it.lng, null)

            // The selection event is tracked even when the same station is tapped again, but that
            // case then returns with no refresh.
            if (carrierInfo.selectedCarrier?.id == it.siteCode) {
                return@showPickupView
            }
            orderConfirmActivity.mAutoShowTimeType = type
            // The new point holds only type, carrierId and the tapped siteCode; its other text
            // fields are empty strings or null.
            carrierInfo.selectedCarrier = createCarrierServicePointInfo(carrierInfo.type, carrierInfo.carrierId, it.siteCode)
            // Signals the activity that checkout data must be reloaded for the new station.
            orderConfirmActivity.mRefreshCheckoutInfoSubject.onNext(Unit)
        }
    }

    fun showPickupTimePopWindow(skus: List<ClassifySku>, orderConfirmActivity: OrderConfirmActivity, carrierInfo: CarrierInfo, type: Int) {
        // With no station id there is nothing to query, so it returns without showing loading or a
        // message.
        if (carrierInfo.selectedCarrier?.id == null) {
            return
        }
        (orderConfirmActivity as? BaseActivity<*>)?.showLoading()
        ApiFactory.getInstance().getPickupPromise(PickupCalendarBody(skus.map { CalendarSku(it.skuId, it.skuNum, it.price) }, carrierInfo.selectedCarrier?.id))
            .doOnNext { orderConfirmActivity.dismissLoading() }
            .to(RxUtil.autoDispose(orderConfirmActivity))
            .subscribe { resp ->
                val data = resp.data
                // A response with no data shows the server message as an error toast.
                if (data == null) {
                    orderConfirmActivity.toast(resp.msg, TOAST_TYPE_ERROR)
                } else {
                    if (data.dateList.isEmpty()) {
                        // An empty date list gives a warning, preferring the server message and
                        // falling back to the unavailable-time string.
                        val msg = resp.msg ?: orderConfirmActivity.getString(R.string.pickup_station_time_unavailable_toast)
                        orderConfirmActivity.toast(msg, TOAST_TYPE_WARNING)
                    } else {
                        val pickTimePopWindows = OrderPickupStationPopupWindow(orderConfirmActivity)
                        // The popup gets the station id, dates, skus, the time already cached for
                        // this type, the tips and a preorder flag that is true only for type 2.
                        pickTimePopWindows.updateData(carrierInfo.selectedCarrier?.id,
                            data.dateList, skus, orderConfirmActivity.mOchamaPickupTimeMap[type]?.second, data.pickupTips, type == 2) {
                            //弹窗确定点击diff
                            JDAnalytics.trackEvent(
                                "settle", "ClickToConfirmThePickupInfoForAPP_click",
                                mapOf(
                                    "pickupId" to carrierInfo.selectedCarrier?.id,
                                    "latitude" to orderConfirmActivity.mPickupStationFragment?.realLocal?.latitude.toString(),
                                    "longitude" to orderConfirmActivity.mPickupStationFragment?.realLocal?.longitude.toString(),
                                    "is_presale" to if (type == 2) "1" else "0",
                                    "type" to if (type == 2) "2" else "1"
                                )
                            )
                            // The confirmed time is cached under this pickup type together with
                            // the station id current at confirm time.
                            setPickupTimeCacheData(type, orderConfirmActivity, it, carrierInfo.selectedCarrier?.id)
                            // The whole adapter is refreshed so setViewData runs again and reads
                            // the new map entry.
                            orderConfirmActivity.mOrderPackageAdapter.notifyDataSetChanged()
                        }
                        pickTimePopWindows.show(orderConfirmActivity)
                    }
                }
            }
    }

    internal fun setPickupTimeCacheData(pickupType: Int, orderConfirmActivity: OrderConfirmActivity, time: PickupStationDateTimeEntity?, pickupPointId: String?) {
        // A null station id or time leaves any earlier entry for this type in place rather than
        // clearing it.
        if (pickupPointId != null && time != null) {
            orderConfirmActivity.mOchamaPickupTimeMap[pickupType] = Pair(pickupPointId, time)
        }
    }

    //自提点点击选中的站点diff
    fun click_carrierItemSelect_4Analytics(
        orderConfirmActivity: OrderConfirmActivity,
        carrierInfo: CarrierInfo,
        pickupId: String,
        pickupLat: BigDecimal?,
        pickupLng: BigDecimal?,
        pickupType: String?
    ) {
        // When there is no current address, each of its three event fields is sent as null.
        val currentDeliveryAddress = AddressUtil.getCurrentDeliveryAddress(orderConfirmActivity)
        // The event map mixes strings, BigDecimal coordinates and nulls; "type" is "2" only when
        // pickupItemType is 2, otherwise "1".
        JDAnalytics.trackEvent(
            "settle", "mca_settlement_Click_carrierItemSelect",
            mapOf(
                "type" to if (carrierInfo.pickupItemType == 2) "2" else "1",
                "carrierType" to carrierInfo.type,
                "carrierId" to carrierInfo.carrierId,
                "carrierCode" to carrierInfo.carrierCode,
                "pickupId" to pickupId,
                "pickupType" to pickupType,
                "pickupLat" to pickupLat,
                "pickupLng" to pickupLng,
                "currentAddressLat" to currentDeliveryAddress?.latitude,
                "currentAddressLng" to currentDeliveryAddress?.longitude,
                "currentAddressId" to currentDeliveryAddress?.id,
                "gpsLat" to CommonUtil.getLocation()?.data?.latitude,
                "gpsLng" to CommonUtil.getLocation()?.data?.longitude
            )
        )
    }

    /**
     * 更新自提时间文案
     */
    private fun updatePickupTimeView(binding: ItemOchamaPickupPointBinding, pickUpTime: PickupStationDateTimeEntity?, context: Context) {
        // No cached time shows the select prompt; otherwise title and shipTimeScope are joined by
        // one space, e.g. "Tomorrow" and "10:00-12:00" give "Tomorrow 10:00-12:00".
        if (pickUpTime == null) {
            binding.tvPickupTime.text = context.getString(R.string.order_pickup_select)
        } else {
            binding.tvPickupTime.text = "${pickUpTime.title} ${pickUpTime.shipTimeScope}"
        }
    }

    /**
     * 将自提点数据转为 PickupStationEntity 模型
     */
    private fun mapPickupStationEntity(carrierServicePointInfo: CarrierServicePointInfo?): PickupStationEntity? {
        // Only the id and coordinates are carried over, with lat and lng turned into BigDecimal
        // through their string form; every other field gets a blank, zero, false or null.
        if (carrierServicePointInfo != null) {
            return PickupStationEntity(
                carrierServicePointInfo.id,
                "",
                null, 0, 0, "", null, false, false, null, 0, 0, null, null, null, null, false,
                carrierServicePointInfo.lat?.toString()?.toBigDecimal(),
                carrierServicePointInfo.lng?.toString()?.toBigDecimal(),
                0, "", null, false, null, 0, null, false
            )
        }
        // A null point yields null, so the picker opens with no current station.
        return null
    }

    /**
     * Builds the point positionally from type, carrierId and pickupId, with every remaining field
     * left blank, null or zero.
     */
    private fun createCarrierServicePointInfo(type: String, carrierId: String?, pickupId: String): CarrierServicePointInfo {
        return CarrierServicePointInfo(
            type,
            carrierId,
            pickupId,
            "", "", "", "", null, "", "", "", null, null, null, 0, null
        )
    }
}
