/*
 * Pulls the coupon list out of a coupon API result.
 */
package com.jd.mca.product

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.api.entity.CouponListWrapper

import io.reactivex.rxjava3.functions.Function

internal object CouponsExtractor : Function<ColorResultEntity<CouponListWrapper>, List<CouponEntity>> {

    @Throws(Exception::class)
    override fun apply(result: ColorResultEntity<CouponListWrapper>): List<CouponEntity> {
        // Missing data or missing content yields an empty list, so downstream never receives null.
        return result.data?.content?: listOf()
    }
}
