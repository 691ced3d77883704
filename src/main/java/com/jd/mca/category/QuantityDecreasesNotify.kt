/*
 * Wraps the activity's decreaseNotify as an RxJava mapping function and passes each (suit, sku)
 * position pair to it unchanged.
 */
package com.jd.mca.category

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class QuantityDecreasesNotify(private val activity: CategoryResultActivity)
    : Function<Pair<Int, Int>, ObservableSource<out Pair<Int, Int>>> {

    override fun apply(it: Pair<Int, Int>): ObservableSource<out Pair<Int, Int>> {
        return activity.decreaseNotify(it)
    }
}
