/*
 * Merges two coupon lists into the order screen's coupon list, decides which coupon stays
 * selected, and returns whether that selection changed. It reads and writes shared state on
 * OrderConfirmActivity: the user-action flags, the cart's chosen coupon, the selected coupon id
 * and the submit body's coupon id. These are updated together, and then the coupon view is
 * refreshed.
 */
package com.jd.mca.settlement

import com.jd.mca.api.entity.CouponContent
import io.reactivex.rxjava3.functions.BiFunction

/**
 * 计算可用优惠券、选择优惠券
 */
class CouponMerger(private val activity: OrderConfirmActivity) :
    BiFunction<List<CouponContent>, List<CouponContent>, Boolean> {

    override fun apply(
        bestSharedList: List<CouponContent>,
        availableList: List<CouponContent>,
    ): Boolean {
        // Best shared coupons come first, so on a duplicate couponId the best shared entry is
        // kept; entries with a null coupon share one null key, so only the first survives.
        val allList = bestSharedList
            .plus(availableList)
            .distinctBy { it.coupon?.couponId }

        activity.availableCoupons = allList

        var couponChanged = false

        // A user removal is honoured only if the delivery type was not changed by the user; the
        // selection is then left as is and false is returned.
        if (activity.couponRemovedByUser && !activity.changeDeliveryTypeByUser) {
            // 用户取消使用优惠券
            activity.mBinding.orderCouponView.updateCoupons(
                allList,
                activity.mSelectedCouponId
            )
        } else {
            // 更新优惠券
            // 判断购物车选中的优惠券是否可用
            if (activity.cartSelectCouponId != null) {
                val cartCoupon =
                    allList.firstOrNull { it.coupon?.couponId == activity.cartSelectCouponId }
                cartCoupon?.coupon?.let {
                    activity.mSubmitOrderBody.couponId = it.couponId
                    activity.mSelectedCouponId = it.couponId
                }
                // Set even when the cart coupon is no longer offered, in which case the previous
                // selection stays.
                couponChanged = true
            } else {
                // 判断之前选中的优惠券是否仍可用
                val storedCoupon =
                    allList.firstOrNull { it.coupon?.couponId == activity.mSelectedCouponId }
                // Example: the selected coupon is 7, the list lacks 7 and the best shared list
                // starts with 9, so 9 is selected and true is returned.
                couponChanged = if (storedCoupon?.coupon == null) {
                    if (bestSharedList.isNotEmpty()) {
                        val coupon = bestSharedList[0].coupon
                        if (coupon != null) {
                            activity.mSelectedCouponId = coupon.couponId
                            activity.mSubmitOrderBody.couponId = coupon.couponId

                            true
                        } else {
                            val changed = activity.mSelectedCouponId != null
                            activity.mSelectedCouponId = null
                            activity.mSubmitOrderBody.couponId = null

                            changed
                        }
                    } else {
                        // Reports a change only if there was a selection to clear.
                        val changed = activity.mSelectedCouponId != null
                        activity.mSelectedCouponId = null
                        activity.mSubmitOrderBody.couponId = null

                        changed
                    }
                } else {
                    storedCoupon.coupon?.couponId
                    false
                }
            }
            activity.mBinding.orderCouponView.updateCoupons(allList, activity.mSelectedCouponId)
            // 清除优惠券缓存
            activity.cartSelectCouponId = null
            activity.changeDeliveryTypeByUser = false
        }
        return couponChanged
    }
}
