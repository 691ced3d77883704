/*
 * Fetches the home coupon list and, when allowed, plays the coupon animation on the current
 * activity, reporting the result to the stored callback. requestCoupon saves the callback in a
 * field and then subscribes to the query. Every branch of the response, including the error
 * handler, ends with exactly one callback: onshow, onComplete or onFail.
 */
package com.jd.mca.components.coupon

import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.ActivityManagerUtil
import com.jd.mca.util.AppDialogUtil

class CouponComponentImpl : CouponComponent {

    /**
     * Overwritten on each call, so a later request also redirects an earlier pending response's
     * callbacks.
     */
    private var mCallBack: CouponCallBack? = null

    override fun requestCoupon(callBack: CouponCallBack?) {
        mCallBack = callBack
        ApiFactory.getInstance().queryHomeCouponList(HomeCouponBody(0))
            .subscribe({
                val couponEntity = it.data
                if (couponEntity != null) {
                    // Stays false only when there is no current activity, so the check below then
                    // reports onComplete.
                    var isComplete = false
                    val activity = ActivityManagerUtil.getCurrentActivity()
                    if (activity != null) {
                        if (couponEntity.isShow) {
                            if (AppDialogUtil.canShowDialog("home_coupon")) {
                                (activity as BaseActivity<*>).showCouponAnimation(couponEntity)
                                mCallBack?.onshow()
                                isComplete = true
                            } else {
                                //有其他弹窗就直接退出
                                mCallBack?.onComplete()
                                isComplete = true
                            }
                        } else {
                            //isShow 为false，不弹窗
                            mCallBack?.onComplete()
                            isComplete = true
                        }
                    }
                    if (!isComplete) {
                        mCallBack?.onComplete()
                    }
                } else {
                    //接口失败
                    mCallBack?.onFail()
                }
            }, {
                mCallBack?.onFail()
            })
    }
}
