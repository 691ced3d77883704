/*
 * Extracts the coupon list from a coupon response as an RxJava mapping function, with the same
 * body as AvailableCouponsMapper.
 */
package com.jd.mca.settlement

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.CouponContent
import com.jd.mca.api.entity.CouponContentWrapper
import io.reactivex.rxjava3.functions.Function

private object BestCouponsMapper :
    Function<ColorResultEntity<CouponContentWrapper>, List<CouponContent>> {
    override fun apply(availCouponsEntityColorResultEntity: ColorResultEntity<CouponContentWrapper>): List<CouponContent> {
        // Missing data or content yields an empty list, never null.
        return availCouponsEntityColorResultEntity.data?.content ?: emptyList()
    }
}
