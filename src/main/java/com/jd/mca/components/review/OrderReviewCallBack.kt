package com.jd.mca.components.review

/**
 * 订单评价默认弹窗的功能封装
 */

interface OrderReviewCallBack {
    /**
     * onClose fires later, after onshow, once the popup is dismissed.
     */
    fun onshow()    //弹窗显示
    fun onComplete()    // 功能完成
    fun onClose()    // 弹窗关闭
    fun onFail(erro : Throwable?)    // 网络请求失败
}
