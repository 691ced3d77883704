/*
 * Switches from a coupon list to the customer service FAQ request.
 */
package com.jd.mca.product

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.api.entity.CustomerServiceFAQEntity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object SkuCustomerServiceFetcher : Function<List<CouponEntity>, ObservableSource<CodeResultEntity<CustomerServiceFAQEntity>>> {

    @Throws(Exception::class)
    override fun apply(it: List<CouponEntity>): ObservableSource<CodeResultEntity<CustomerServiceFAQEntity>> {
        // The coupon list is ignored and serves only as the trigger, so one request goes out per
        // emitted list.
        return ApiFactory.getInstance().getCustomerService()
    }
}
