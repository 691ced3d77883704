/*
 * Either closes the order screen or resubmits the order: an error flag finishes the activity,
 * otherwise the submit API is called and each response goes through CheckStockSubmitMapper.
 */
package com.jd.mca.settlement

import com.jd.mca.api.entity.CheckoutSubmitEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class CheckStockFunction(
    private val frError: Boolean,
    private val activity: OrderConfirmActivity
) : Function<Boolean, ObservableSource<out CheckoutSubmitEntity>> {
    override fun apply(error: Boolean): ObservableSource<out CheckoutSubmitEntity> {
        // If either flag is set, the screen closes, and Observable.empty() then completes without
        // emitting anything.
        return if (error || frError) {
            activity.finish()
            Observable.empty()
        } else {
            activity.showLoading()
            activity.mSubmitOrderBody.ignoreSkuType = 1
            activity.getSubmitOrderApi().doOnNext(CheckStockDismissLoadingConsumer(activity))
                .switchMap(CheckStockSubmitMapper(activity))
        }
    }
}
