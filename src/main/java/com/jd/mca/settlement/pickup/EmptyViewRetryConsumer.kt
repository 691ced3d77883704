/*
 * Starts the search again by pushing true into the fragment's search subject, whatever Unit was
 * emitted.
 */
package com.jd.mca.settlement.pickup

import io.reactivex.rxjava3.functions.Consumer

class EmptyViewRetryConsumer(private val fragment: OrderPickupStationFragment) : Consumer<Unit> {
    override fun accept(ignore: Unit) {
        fragment.searchSubject.onNext(true)
    }
}
