/*
 * Maps an item to an add-cart API call for its id and count, and attaches analytics tracking for
 * each emitted result.
 */
package com.jd.mca.product

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.firebase.AnalyticsAddCartEntity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object AddCartRequest : Function<AnalyticsAddCartEntity, ObservableSource<ColorResultEntity<Unit>>> {

    @Throws(Exception::class)
    override fun apply(sku: AnalyticsAddCartEntity): ObservableSource<ColorResultEntity<Unit>> {
        // doOnNext passes results through unchanged, and tracking runs as a side effect.
        return ApiFactory.getInstance().addCart(sku.skuId, sku.count).doOnNext(AddCartAnalyticsConsumer(sku))
    }

}
