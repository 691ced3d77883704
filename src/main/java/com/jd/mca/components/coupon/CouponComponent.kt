/*
 * Contract for the home coupon request, reporting outcomes through CouponCallBack.
 */
package com.jd.mca.components.coupon

interface CouponComponent {
    fun requestCoupon(callBack : CouponCallBack?)
}
