/*
 * Turns a pair of indexes into a cart sku: the first picks the cart suit, the second the entry in
 * its single-promo list; indexes out of range throw.
 */
package com.jd.mca.category

import com.jd.mca.api.entity.CartSku
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class ItemDeleteClicksSkuLookup(private val activity: CategoryResultActivity) : Function<Pair<Int, Int>, CartSku> {
    override fun apply(it: Pair<Int, Int>): CartSku {
        return activity.mCartSuits[it.first].singlePromoInfoList[it.second]
    }
}
