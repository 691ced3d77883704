/*
 * Each time the pickup-code popup sends a dismissal event, this restores the activity's window
 * alpha through recoverWindowAlpha.
 */
package com.jd.mca.order

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class PickupCodeDismissConsumer(private val activity: OrderDetailActivity) : Consumer<Unit> {

    override fun accept(unit: Unit) {
        activity.recoverWindowAlpha()
    }
}
