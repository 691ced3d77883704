/*
 * Maps an item id to the aggregate item API request, issuing the same call as
 * InitSkuAggregateFetcher.
 */
package com.jd.mca.product

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ColorResultEntity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object SkuAggregateFetcher : Function<Long, ObservableSource<ColorResultEntity<AggregateSku>>> {

    @Throws(Exception::class)
    override fun apply(it: Long): ObservableSource<ColorResultEntity<AggregateSku>> {
        return ApiFactory.getInstance().getAggregateSku(it)
    }
}
