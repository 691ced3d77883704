/*
 * Handles the address details returned after the user picks a search result or a map location.
 * With data, it clears the search box, switches the activity to ADDRESS_COMPLETE and fills in the
 * address. Without data, it reports the failure through the footer, a toast or by restoring the
 * place title. In both cases it then logs one analytics event describing the pick.
 */
package com.jd.mca.address

import com.jd.mca.api.entity.AddressSearchInfo
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer

private class SearchResultConsumer(val isLocation: Boolean,
                                   val position: Int,
                                   val activity: EditAddressNewActivity,
                                   val place: AddressSearchInfo):
    Consumer<ColorResultEntity<DeliveryAddressEntity>> {
    override fun accept(it: ColorResultEntity<DeliveryAddressEntity>) {
        var isAvailable = 1
        var lat = ""
        var lng = ""
        // Success is judged only by non-null data, not by any success flag.
        it.data?.apply {
            isAvailable = 1
            activity.mBinding.etAddressSearch.setText("")
            activity.setAddressStatus(EditAddressNewActivity.AddressStatus.ADDRESS_COMPLETE)
            activity.setAddressInfo(this)
            lat = latitude.toString()
            lng = longitude.toString()
        } ?: apply {
            if (!isLocation) {
                activity.mSearchFooterBinding.tvAddressSearchFooter.text = it.msg
            }
            // If the pick came from the map, or the box already shows the place title, a toast is
            // shown. Otherwise the title is written back into the box and no toast appears.
            if (isLocation || place.title == activity.mBinding.etAddressSearch.text.toString()) {
                activity.toast(it.getMsg(activity), TOAST_TYPE_ERROR)
            } else {
                activity.mBinding.etAddressSearch.setText(place.title)
            }
            isAvailable = 2
        }
        val eventName =
            if (isLocation) "mca_addaddress_map_Click_location" else "mca_addaddress_searchlist_Click_location"
        JDAnalytics.trackEvent(
            "address", eventName, mapOf(
                "isavailable" to isAvailable,
                "positionNumber" to (position).toString(),
                "target_latitude" to lat,
                "target_longitude" to lng,
                "is_add" to if (activity.isAdd) "1" else "0",
                "latitude" to activity.userLocation?.latitude.toString(),
                "longitude" to activity.userLocation?.longitude.toString(),
                "keywords" to if (isLocation) "" else activity.mKeyWord,
                "type" to activity.enterType
            )
        )
    }
}
