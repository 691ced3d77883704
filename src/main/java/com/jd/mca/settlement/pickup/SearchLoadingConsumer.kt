/*
 * Shows the fragment's loading indicator only for page 1; this consumer shows nothing for later
 * pages.
 */
package com.jd.mca.settlement.pickup

import io.reactivex.rxjava3.functions.Consumer

class SearchLoadingConsumer(private val pageNum: Int, private val fragment: OrderPickupStationFragment) :
    Consumer<Unit> {
    override fun accept(ignore: Unit) {
        if (1 == pageNum) {
            fragment.showLoading()
        }
    }
}
