/*
 * Sets up the Adjust SDK and sends conversion events to it. initSDK must run before any track
 * call: it builds the config, starts the SDK, and asynchronously adds the Google ad id and Adjust
 * id to JDAnalytics common parameters. Each track method creates an AdjustEvent from one of the
 * token constants below and hands it to Adjust.trackEvent. The purchase methods also attach
 * revenue in EUR, mirrored as partner parameters. extractFBInstallReferrerJSON parses the Facebook
 * install referrer carried by an attribution.
 */
package com.jd.mca.util.analytics

import android.app.Application
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.oaid.AdjustOaid
import com.jd.mca.R
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.api.entity.OrderItemModel
import com.jd.mca.util.firebase.AnalyticsAddCartEntity
import com.jd.mca.util.jd.JDAnalytics
import org.json.JSONException
import org.json.JSONObject

/**
 * @ClassName: AdjustAnalyticsUtil
 * @Description: Adjust事件跟踪工具
 */
object AdjustAnalyticsUtil {

    /**
     * Event tokens passed straight to the AdjustEvent constructor; each track method uses exactly
     * one of them, or two for the purchase methods.
     */
    const val AD_EVENT_ADD_TO_CART = "splw7j"
    const val AD_EVENT_FIRST_PURCHASE = "hul9ht"
    const val AD_EVENT_FIRST_PURCHASE_SUCCESS = "ff8e4x"
    const val AD_EVENT_CHECK_OUT = "8h6u7e"
    const val AD_EVENT_MEMBER_REGISTERED = "au0nbn"
    const val AD_EVENT_LOGIN = "xi0g5z"
    const val AD_EVENT_PURCHASE = "uaocse"
    const val AD_EVENT_PURCHASE_SUCCESS = "jz7hcl"

    /**
     * Used both as the revenue currency and as the partners_currency partner parameter, so the two
     * always match.
     */
    private const val EVENT_CURRENCY = "EUR"

    fun initSDK(context: Application) {
        // The OAID read is started before the config is built and the SDK is started.
        AdjustOaid.readOaid(context)
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", environment, true)
        config.enableCostDataInAttribution()
        config.setLogLevel(LogLevel.WARN)
        config.setFbAppId(context.getString(R.string.facebook_app_id))
        config.enableSendingInBackground()
        // The deferred deep link is logged at error level so it shows up even in release logs.
        config.setOnDeferredDeeplinkResponseListener {
            Log.e("OnDeferredDeeplinkResponseListener", it.toString())
            // set whether the SDK should open the deferred deep link or not
            return@setOnDeferredDeeplinkResponseListener true
        }
        Adjust.initSdk(config)
        // Both id lookups call back later; until they do, JDAnalytics lacks google_adid and
        // adjust_id in its common parameters.
        Adjust.getGoogleAdId(context) {
            JDAnalytics.addCommonExtraParams(mutableMapOf("google_adid" to it))
        }
        Adjust.getAdid {
            JDAnalytics.addCommonExtraParams(mutableMapOf("adjust_id" to it))
        }
    }

    fun extractFBInstallReferrerJSON(adjustAttribution: AdjustAttribution): JSONObject? {
        // Returns null instead of throwing when the referrer text is not valid JSON.
        return try {
            JSONObject(adjustAttribution.fbInstallReferrer)
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * 加入购物车Event
     */
    fun trackAddToCartEvent(data: List<AnalyticsAddCartEntity>, totalPrice: Double) {
        val event = AdjustEvent(AD_EVENT_ADD_TO_CART)
        Adjust.trackEvent(event)
    }

    /**
     * 去结算Event
     */
    fun trackCheckoutEvent(orderId: String, skus: List<ClassifySku>, totalPrice: Double) {
        val event = AdjustEvent(AD_EVENT_CHECK_OUT)
        Adjust.trackEvent(event)
    }

    /**
     * 购买Event，同时上报首次购买Event
     * Currency位置值为 EUR
     * revenue位置值为 商品金额
     */
    fun trackPurchaseEvent(orderId: String, totalPrice: Double) {
        val purchase = AdjustEvent(AD_EVENT_PURCHASE)
        // For example, totalPrice 12.5 gives revenue 12.5 EUR and a partners_revenue value of
        // "12.5".
        purchase.setRevenue(totalPrice, EVENT_CURRENCY)
        purchase.addPartnerParameter("partners_revenue", totalPrice.toString())
        purchase.addPartnerParameter("partners_currency", EVENT_CURRENCY)
        Adjust.trackEvent(purchase)

        // The first-purchase event is sent on every call, right after the purchase event and with
        // the same revenue values.
        val firstPurchase = AdjustEvent(AD_EVENT_FIRST_PURCHASE)
        firstPurchase.setRevenue(totalPrice, EVENT_CURRENCY)
        firstPurchase.addPartnerParameter("partners_revenue", totalPrice.toString())
        firstPurchase.addPartnerParameter("partners_currency", EVENT_CURRENCY)
        Adjust.trackEvent(firstPurchase)
    }

    /**
     * 购买成功Event，同时上报首次购买成功Event
     */
    fun trackPurchaseEventSuccess(orderId: String, orderItems: List<OrderItemModel>, totalPrice: Double) {
        val purchase = AdjustEvent(AD_EVENT_PURCHASE_SUCCESS)
        purchase.setRevenue(totalPrice, EVENT_CURRENCY)
        purchase.addPartnerParameter("partners_revenue", totalPrice.toString())
        purchase.addPartnerParameter("partners_currency", EVENT_CURRENCY)
        // Unlike trackPurchaseEvent, both success events also carry the order id as a partner
        // parameter.
        purchase.addPartnerParameter("partners_orderId", orderId)
        Adjust.trackEvent(purchase)

        val firstPurchase = AdjustEvent(AD_EVENT_FIRST_PURCHASE_SUCCESS)
        firstPurchase.setRevenue(totalPrice, EVENT_CURRENCY)
        firstPurchase.addPartnerParameter("partners_revenue", totalPrice.toString())
        firstPurchase.addPartnerParameter("partners_currency", EVENT_CURRENCY)
        firstPurchase.addPartnerParameter("partners_orderId", orderId)
        Adjust.trackEvent(firstPurchase)
    }

    /**
     * 注册Event
     */
    fun trackRegisterEvent() {
        val registerEvent = AdjustEvent(AD_EVENT_MEMBER_REGISTERED)
        Adjust.trackEvent(registerEvent)
    }

    /**
     * 登录Event
     */
    fun trackSingIn() {
        val singInEvent = AdjustEvent(AD_EVENT_LOGIN)
        Adjust.trackEvent(singInEvent)
    }

    fun trackPayment(orderId: String, totalPrice: Double, payment: Int) {
    }

    fun trackRefund(orderId: String, totalPrice: Double) {
    }
}
