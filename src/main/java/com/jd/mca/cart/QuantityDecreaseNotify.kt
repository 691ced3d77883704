/*
 * Forwards a (suit index, sku index) decrease event to the fragment's decreaseNotify, and the
 * stream continues with whatever that observable emits.
 */
package com.jd.mca.cart

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

/**
 * 刷新数量
 */
class QuantityDecreaseNotify(private val fragment: CartFragment) : Function<Pair<Int, Int>, ObservableSource<out Pair<Int, Int>>> {

    override fun apply(it: Pair<Int, Int>): ObservableSource<out Pair<Int, Int>> {
        return fragment.decreaseNotify(it)
    }
}
