/*
 * Calls the activity's payment-method popup tracking once per emitted Unit.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Consumer

private class PaymentPopupTrackConsumer(
    private val activity: OrderConfirmActivity
) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        activity.trackPayMethodPopup()
    }
}
