/*
 * Forwards each emitted integer, unchanged, to the activity's confirm-button tracking method.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Consumer

private class ConfirmButtonTrackConsumer(
    private val activity: OrderConfirmActivity
) : Consumer<Int> {
    override fun accept(integer: Int) {
        activity.trackConfirmBtn(integer)
    }
}
