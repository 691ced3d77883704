/*
 * Records a notification-subscription analytics event for an item, then returns the API request
 * that subscribes to it.
 */
package com.jd.mca.product

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.BaseResultEntity
import com.jd.mca.util.analytics.ConstructorUtil

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object SkuSubscribeFunction : Function<AggregateSku, ObservableSource<BaseResultEntity>> {

    @Throws(Exception::class)
    override fun apply(sku: AggregateSku): ObservableSource<BaseResultEntity> {
        // Tracking happens when apply runs, before the request is subscribed; a missing or
        // non-numeric price is reported as 0.0, e.g. "abc" gives 0.0 while "12.5" gives 12.5.
        ConstructorUtil.trackNotification(sku.skuName, "${sku.skuId}", sku.price?.toDoubleOrNull()?: 0.0)
        return ApiFactory.getInstance().subscribeSku(sku.skuId)
    }
}
