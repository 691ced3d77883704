/*
 * Maps an aggregate item to its possibly null id, the same way SkuIdExtractor does.
 */
package com.jd.mca.product

import com.jd.mca.api.entity.AggregateSku

import io.reactivex.rxjava3.functions.Function

internal object SkuIdMapper : Function<AggregateSku, Long?> {

    @Throws(Exception::class)
    override fun apply(it: AggregateSku): Long? {
        return it.skuId
    }
}
