/*
 * Maps an item id to the batch coupon API request for that item, whose result CouponsExtractor can
 * reduce to a plain list.
 */
package com.jd.mca.product

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.CouponListWrapper

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object SkuCouponsFetcher : Function<Long, ObservableSource<ColorResultEntity<CouponListWrapper>>> {

    @Throws(Exception::class)
    override fun apply(it: Long): ObservableSource<ColorResultEntity<CouponListWrapper>> {
        return ApiFactory.getInstance().getSkuBatchCoupons(it)
    }

}
