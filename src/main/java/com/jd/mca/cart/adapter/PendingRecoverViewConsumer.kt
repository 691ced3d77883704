/*
 * Stores a view in the adapter's pending-recover map under its index pair, keeping the first view
 * stored for each key.
 */
package com.jd.mca.cart.adapter

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

class PendingRecoverViewConsumer(
    private val adapter: CartSuitAdapter
) : Consumer<Pair<Pair<Int, Int>, View?>?> {

    override fun accept(pair: Pair<Pair<Int, Int>, View?>?) {
        if (!adapter.mPendingRecoverViews.containsKey(pair?.first)) {
            // Both the pair and its view must be non-null here.
            adapter.mPendingRecoverViews[pair?.first!!] = pair.second!!
        }
    }

}
