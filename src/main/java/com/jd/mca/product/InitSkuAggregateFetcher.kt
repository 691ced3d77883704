/*
 * Maps an item id to the aggregate item API request and returns that request's Observable
 * unchanged, ready for an operator that flattens inner sources.
 */
package com.jd.mca.product

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ColorResultEntity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object InitSkuAggregateFetcher : Function<Long, ObservableSource<ColorResultEntity<AggregateSku>>> {

    @Throws(Exception::class)
    override fun apply(it: Long): ObservableSource<ColorResultEntity<AggregateSku>> {
        return ApiFactory.getInstance().getAggregateSku(it)
    }
}
