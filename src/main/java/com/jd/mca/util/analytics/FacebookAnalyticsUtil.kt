/*
 * Maps shop actions to Facebook standard app events, all priced in EUR. Each method asks logger
 * for an AppEventsLogger and drops the event when it gets null. Checkout and purchase share
 * orderParams for their order id, item count and currency.
 */
package com.jd.mca.util.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.jd.mca.util.firebase.AnalyticsAddCartEntity
import java.math.BigDecimal
import java.util.Currency

/**
 * Facebook(Meta) 事件上报；SDK 未初始化（未配置 app id）时不上报
 */
object FacebookAnalyticsUtil {
    private const val CURRENCY = "EUR"

    /**
     * A new logger is made on each call for the given context, rather than being cached.
     */
    private fun logger(context: Context): AppEventsLogger? =
        if (FacebookSdk.isInitialized()) AppEventsLogger.newLogger(context) else null

    fun initSDK(application: Application) {
        if (FacebookSdk.isInitialized()) AppEventsLogger.activateApp(application)
    }

    /** 注册成功 */
    fun trackRegisterEvent(context: Context) {
        logger(context)?.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)
    }

    /** 商品详情浏览 */
    fun trackContentEvent(context: Context, skuId: String, price: Double) {
        logger(context)?.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, skuId)
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, CURRENCY)
        })
    }

    /** 加购 */
    fun trackAddToCartEvent(context: Context, skus: List<AnalyticsAddCartEntity>) {
        // Checking once before the loop skips the whole list; an empty list logs nothing in any
        // case.
        val logger = logger(context) ?: return
        // Sends one event per SKU, valued at count times unit price; e.g. count 3 at 2.5 logs 7.5
        // under that SKU's id.
        skus.forEach { sku ->
            logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, sku.count * sku.priceAsDouble(), Bundle().apply {
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, sku.skuId.toString())
                putString(AppEventsConstants.EVENT_PARAM_CURRENCY, CURRENCY)
            })
        }
    }

    /** 去结算 */
    fun trackCheckoutEvent(context: Context, orderId: String, skus: List<*>, totalPrice: Double) {
        // Only the number of entries in skus is sent, not what they hold; totalPrice is the
        // event's value.
        logger(context)?.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, totalPrice, orderParams(orderId, skus.size))
    }

    /** 支付成功 */
    fun trackPurchaseEvent(context: Context, orderId: String, items: List<*>, totalPrice: Double) {
        // BigDecimal.valueOf goes through the double's decimal string, so 19.99 is sent as 19.99
        // and not as its binary expansion.
        logger(context)?.logPurchase(BigDecimal.valueOf(totalPrice), Currency.getInstance(CURRENCY), orderParams(orderId, items.size))
    }

    /**
     * Both checkout and purchase use this builder, so they send the same keys.
     */
    private fun orderParams(orderId: String, count: Int) = Bundle().apply {
        putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId)
        putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, count)
        putString(AppEventsConstants.EVENT_PARAM_CURRENCY, CURRENCY)
    }
}
