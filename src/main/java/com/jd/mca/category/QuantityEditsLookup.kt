/*
 * Resolves a (suit index, sku index) pair to its cart sku. Unlike QuantityDecreasesRequest, it
 * does not check the indices first.
 */
package com.jd.mca.category

import com.jd.mca.api.entity.CartSku

import io.reactivex.rxjava3.functions.Function

class QuantityEditsLookup(private val activity: CategoryResultActivity) : Function<Pair<Int, Int>, CartSku> {

    override fun apply(it: Pair<Int, Int>): CartSku {
        return activity.mCartSuits[it.first].singlePromoInfoList[it.second]
    }
}
