/*
 * Handles the server reply to saving a new address on the edit screen. On success it logs an
 * analytics event and then takes one of two paths. If the reply asks for confirmation, it opens
 * the confirmation dialog. Otherwise it marks the save confirmed, broadcasts the address change,
 * returns RESULT_OK and closes the screen. On failure it logs the return code and message and
 * shows an error toast.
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

internal class AddResultConsumer(private val activity: EditAddressNewActivity) :
    Consumer<ColorResultEntity<DeliveryAddressEntity>> {
    override fun accept(it: ColorResultEntity<DeliveryAddressEntity>) {
        // A null success flag counts as failure.
        if (it.success == true) {
            JDAnalytics.trackEvent(
                activity.pageId,
                "ClickToAddDeleverAddressResult",
                mapOf(
                    "is_add" to if (activity.isAdd) "1" else "0",
                    "result" to "1",
                    "addressId" to it.data?.id,
                    "Country" to it.data?.isoCode,
                    "needConfirm" to it.data?.needConfirm,
                    "type" to activity.enterType
                )
            )
            // A needConfirm of 1 stops here and leaves the screen open. Any other value, or null
            // data or a null flag, falls through to finishing.
            it.data?.needConfirm?.let { need ->
                if (need == 1) {
                    activity.confirmDialog.updateInfo(activity.mAddressParam, activity.isAdd)
                    activity.confirmDialog.show()
                    return
                }
            }
            activity.confirmSuccess = true
            AddressUtil.emitAddressesUpdated()
            // The caller gets RESULT_OK only on the path with no confirmation.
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
        }
    }
}
