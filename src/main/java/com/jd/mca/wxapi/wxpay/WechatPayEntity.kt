package com.jd.mca.wxapi.wxpay

/**
 * 微信支付请求参数（PayReq 各字段）
 */
data class WechatPayEntity(
    val appId: String?,
    val partnerId: String?,
    val prepayId: String?,
    val packageValue: String?,
    val nonceStr: String?,
    val timeStamp: String?,
    val extData: String?,
    val sign: String?
)
