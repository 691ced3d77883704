/*
 * Pairs an (SKU, Int) pair with a count, leaving both unchanged, so (sku, 2) and 3 give ((sku, 2),
 * 3).
 */
package com.jd.mca.cart.adapter

import com.jd.mca.api.entity.AggregateSku
import io.reactivex.rxjava3.functions.BiFunction

object SkuCountCombiner : BiFunction<Pair<AggregateSku, Int>, Int, Pair<Pair<AggregateSku, Int>, Int>> {

    override fun apply(sku: Pair<AggregateSku, Int>, count: Int): Pair<Pair<AggregateSku, Int>, Int> {
        return sku to count
    }

}
