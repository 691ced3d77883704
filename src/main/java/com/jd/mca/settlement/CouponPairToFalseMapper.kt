/*
 * Maps any redeem-code and coupon-list pair to false, ignoring both parts, for use as an RxJava
 * map step.
 */
package com.jd.mca.settlement

import com.jd.mca.api.body.CouponParam
import com.jd.mca.api.entity.RedeemCodeEntity
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

object CouponPairToFalseMapper : Function<Pair<RedeemCodeEntity?, List<CouponParam>>, Boolean> {
    override fun apply(pair: Pair<RedeemCodeEntity?, List<CouponParam>>): Boolean = false
}
