/*
 * Turns a submit response into a stream of its payload, logging failed responses to analytics
 * first and routing a null payload to the activity's error handler.
 */
package com.jd.mca.settlement

import com.google.gson.Gson
import com.jd.mca.api.entity.CheckoutSubmitEntity
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class CheckStockSubmitMapper(
    private val activity: OrderConfirmActivity
) : Function<ColorResultEntity<CheckoutSubmitEntity>, ObservableSource<out CheckoutSubmitEntity>> {
    override fun apply(checkoutSubmitEntityColorResultEntity: ColorResultEntity<CheckoutSubmitEntity>): ObservableSource<out CheckoutSubmitEntity> {
        val entity = checkoutSubmitEntityColorResultEntity.data
        // success is nullable, so a null value counts as a failure and is tracked too.
        if (checkoutSubmitEntityColorResultEntity.success != true) {
            // The sold-out and off-shelf SKU lists are each serialized item by item to JSON
            // strings, and a missing list leaves null in the map.
            JDAnalytics.trackEvent(
                "settle",
                "mca_settlement_submitOrderError",
                mapOf(
                    "errorCode" to checkoutSubmitEntityColorResultEntity.retCode.toString(),
                    "errorMsg" to checkoutSubmitEntityColorResultEntity.retMsg,
                    "soldOutSku" to entity?.notEnoughSkuList?.map { Gson().toJson(it) }
                        ?.toTypedArray(),
                    "offShelfSku" to entity?.noGoodsSkuList?.map { Gson().toJson(it) }
                        ?.toTypedArray(),
                )
            )
        }
        // Data is emitted even when success is not true, so the caller still receives the payload
        // of a failed response.
        return if (entity != null) {
            Observable.just(entity)
        } else {
            activity.handleSubmitError(
                checkoutSubmitEntityColorResultEntity.retCode,
                checkoutSubmitEntityColorResultEntity.retMsg
            )
            Observable.empty()
        }
    }
}
