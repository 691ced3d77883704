/*
 * Handles the server reply to saving an address. On success it logs an analytics event and then
 * takes one of two paths. If confirmation is needed, it opens the confirmation dialog. Otherwise
 * it marks the save confirmed, optionally makes the saved address current, broadcasts the change,
 * reports creation success, returns RESULT_OK and closes the screen. On failure it logs the return
 * code and message, shows an error toast and reports creation failure.
 */
package com.jd.mca.address

import android.app.Activity
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer

internal class UpdateResultConsumer(private val activity: EditAddressNewActivity) :
    Consumer<ColorResultEntity<DeliveryAddressEntity>> {
    override fun accept(it: ColorResultEntity<DeliveryAddressEntity>) {
        if (it.success == true) {
            JDAnalytics.trackEvent(
                activity.pageId,
                "ClickToAddDeleverAddressResult",
                mapOf(
                    "needConfirm" to it.data?.needConfirm,
                    "is_add" to if (activity.isAdd) "1" else "0",
                    "result" to "1",
                    "addressId" to it.data?.id,
                    "Country" to it.data?.isoCode,
                    "type" to activity.enterType
                )
            )
            // A needConfirm of 1 returns early, so none of the completion steps run on that path,
            // addressesCreated included.
            it.data?.needConfirm?.let { need ->
                if (need == 1) {
                    activity.confirmDialog.updateInfo(activity.mAddressParam, activity.isAdd)
                    activity.confirmDialog.show()
                    return
                }
            }
            activity.confirmSuccess = true
            // The saved address becomes the current delivery address only when the activity's
            // updateCurAddressWhenAdd flag is set.
            if (activity.updateCurAddressWhenAdd) {
                AddressUtil.setCurrentDeliveryAddress(activity, it.data)
            }
            AddressUtil.emitAddressesUpdated()
            AddressUtil.addressesCreated(true)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            JDAnalytics.trackEvent(
                activity.pageId,
                "ClickToAddDeleverAddressResult",
                mapOf(
                    "needConfirm" to it.data?.needConfirm,
                    "is_add" to if (activity.isAdd) "1" else "0",
                    "result" to "0",
                    "addressId" to it.data?.id,
                    "Country" to it.data?.isoCode,
                    "retMsg" to it.retMsg,
                    "retCode" to it.retCode,
                    "type" to activity.enterType
                )
            )
            activity.toast(it.getMsg(activity), TOAST_TYPE_ERROR)
            // Runs after the toast. On success, addressesCreated(true) is called before the screen
            // finishes.
            AddressUtil.addressesCreated(false)
        }
    }
}
