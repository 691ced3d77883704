package com.jd.mca.components.coupon

/**
 * 主页优惠券的功能封装
 */

interface CouponCallBack {
    /**
     * CouponComponentImpl calls exactly one of these for each request.
     */
    fun onshow()    //弹窗显示
    fun onFail()    //请求失败
    fun onComplete()    // 功能完成
}
