/*
 * Sends WeChat Pay requests through the WeChat open SDK from one shared instance. The SDK handle
 * is created lazily on first use, with the application context and the key from
 * CommonUtil.getSwak, and is registered once. isSupportWXPay can be checked before startWechatPay
 * hands the order fields, sign included, to the WeChat client.
 */
package com.jd.mca.wxapi.wxpay

import com.jd.mca.JDApplication
import com.jd.mca.util.CommonUtil
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付：拉起微信客户端付款
 */
class WechatPay private constructor() {

    companion object {
        @get:JvmName("instance")
        val instance: WechatPay by lazy { WechatPay() }

        @JvmStatic
        fun getInstance(): WechatPay = instance
    }

    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(JDApplication.instance, CommonUtil.getSwak(), true).apply {
            registerApp(CommonUtil.getSwak())
        }
    }

    /** 已安装且版本支持支付 */
    fun isSupportWXPay(): Boolean =
        api.isWXAppInstalled && api.wxAppSupportAPI >= Build.PAY_SUPPORTED_SDK_INT

    fun startWechatPay(data: WechatPayEntity): Boolean {
        val req = PayReq().apply {
            appId = data.appId
            partnerId = data.partnerId
            prepayId = data.prepayId
            packageValue = data.packageValue
            nonceStr = data.nonceStr
            timeStamp = data.timeStamp
            extData = data.extData
            sign = data.sign
        }
        // True means the SDK accepted the request, not that the payment went through.
        return api.sendReq(req)
    }
}
