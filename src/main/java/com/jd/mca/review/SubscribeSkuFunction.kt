/*
 * Maps a subscribe tap to a subscription request for the held SKU. Before returning the API
 * observable, it logs a notification analytics event with the SKU's name, id and price.
 */
package com.jd.mca.review

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.BaseResultEntity
import com.jd.mca.util.analytics.ConstructorUtil
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class SubscribeSkuFunction(
    private val aggregateSku: AggregateSku
) : Function<Unit, ObservableSource<out BaseResultEntity>> {
    override fun apply(t: Unit): ObservableSource<out BaseResultEntity> {
        ConstructorUtil.trackNotification(
            aggregateSku.skuName,
            aggregateSku.skuId.toString(),
            aggregateSku.price?.toDoubleOrNull() ?: 0.00
        )
        return ApiFactory.instance.subscribeSku(aggregateSku.skuId)
    }
}
