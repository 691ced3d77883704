/*
 * Applies a coupon choice to the activity's fields and submit body; a selected coupon and a redeem
 * code are never both kept.
 */
package com.jd.mca.settlement

import com.jd.mca.api.body.CouponParam
import com.jd.mca.api.entity.RedeemCodeEntity
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Pair

class CouponConfirmConsumer(
    private val activity: OrderConfirmActivity
) : Consumer<Pair<RedeemCodeEntity?, List<CouponParam>>> {
    override fun accept(pair: Pair<RedeemCodeEntity?, List<CouponParam>>) {
        val code = pair.component1()
        val coupons = pair.component2()
        // Only the first coupon counts; an empty list instead keeps the redeem code, which may
        // itself be null.
        if (coupons.isNotEmpty()) {
            activity.couponRemovedByUser = false
            activity.mSelectedCouponId = coupons[0].couponId
            activity.mRedeemedCode = null
        } else {
            activity.couponRemovedByUser = true
            activity.mSelectedCouponId = null
            activity.mRedeemedCode = code
        }
        // The submit body mirrors the fields set above.
        activity.mSubmitOrderBody.couponId = activity.mSelectedCouponId
        activity.mSubmitOrderBody.discountCode = activity.mRedeemedCode?.code
    }
}
