package com.jd.mca.address

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.DeliveryAddressEntity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hides the edit screen's loading indicator when an address save response arrives, on success or
 * failure alike.
 */
internal class UpdateDismissLoadingConsumer(private val activity: EditAddressNewActivity) :
    Consumer<ColorResultEntity<DeliveryAddressEntity>> {
    override fun accept(it: ColorResultEntity<DeliveryAddressEntity>) {
        activity.dismissLoading()
    }
}
