/*
 * Hides the activity's loading indicator once a submit response arrives; the response itself is
 * not inspected.
 */
package com.jd.mca.settlement

import com.jd.mca.api.entity.CheckoutSubmitEntity
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.functions.Consumer

internal class CheckStockDismissLoadingConsumer(
    private val activity: OrderConfirmActivity
) : Consumer<ColorResultEntity<CheckoutSubmitEntity>> {
    override fun accept(checkoutSubmitEntityColorResultEntity: ColorResultEntity<CheckoutSubmitEntity>) {
        // Paired with the showLoading call in CheckStockFunction.
        activity.dismissLoading()
    }
}
