/*
 * Closes the order confirmation activity whenever a Boolean arrives, regardless of its value.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Consumer

private class CheckoutInfoFinishConsumer(
    private val activity: OrderConfirmActivity
) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        activity.finish()
    }
}
