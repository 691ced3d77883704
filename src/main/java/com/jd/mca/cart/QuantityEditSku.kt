/*
 * Resolves a (suit index, sku index) pair to the CartSku in the fragment's current list. There is
 * no bounds check, so out-of-range indices throw.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.CartSku
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

/**
 * 取sku
 */
class QuantityEditSku(private val fragment: CartFragment) : Function<Pair<Int, Int>, CartSku> {

    override fun apply(it: Pair<Int, Int>): CartSku {
        return fragment.mCartSuits[it.first].singlePromoInfoList[it.second]
    }
}
