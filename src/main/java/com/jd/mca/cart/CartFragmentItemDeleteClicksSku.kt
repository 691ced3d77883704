/*
 * Looks up the CartSku at a (suit index, item index) pair; out-of-range indices throw
 * IndexOutOfBoundsException.
 */
package com.jd.mca.cart

import io.reactivex.rxjava3.functions.Function
import com.jd.mca.api.entity.CartSku

class CartFragmentItemDeleteClicksSku(private val fragment: CartFragment) : Function<Pair<Int, Int>, CartSku> {

    override fun apply(it: Pair<Int, Int>) = fragment.mCartSuits[it.first].singlePromoInfoList[it.second]
}
