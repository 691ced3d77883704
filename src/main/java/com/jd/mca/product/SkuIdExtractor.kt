/*
 * Reads the id off an aggregate item, and the result may be null.
 */
package com.jd.mca.product

import com.jd.mca.api.entity.AggregateSku

import io.reactivex.rxjava3.functions.Function

internal object SkuIdExtractor : Function<AggregateSku, Long?> {

    override fun apply(sku: AggregateSku): Long? {
        return sku.skuId
    }
}
