/*
 * Sends shopping and account events to HMS analytics through one shared instance that initSDK
 * creates and every other method reads. Until initSDK runs, that instance is null, so every call
 * does nothing. Each track method fills a Bundle with String, Long and Double values, prices them
 * in EUR where money is involved, and drops any Exception thrown while logging. There are two
 * styles of event. Custom event_ names take already joined id and name strings for a whole cart or
 * order. Dollar-prefixed names carry one product each.
 */
package com.jd.mca.util.analytics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.api.entity.OrderItemModel
import com.jd.mca.util.firebase.AnalyticsAddCartEntity

object HuaweiAnalyticsUtil {

    private const val EVENT_ADD2CART = "event_addToCart"
    private const val EVENT_PURCHASE = "event_purchase"
    private const val EVENT_CREATE_ORDER = "event_createOrder"
    private const val EVENT_CURRENCY = "EUR"
    private const val EVENT_START_APP = "StartAPP"

    /**
     * Set by initSDK. While it is null, each method below skips its work through the ?.apply
     * guard.
     */
    private var huaweiAnalytics: HiAnalyticsInstance? = null

    /**
     * 初始化SDK
     */
    fun initSDK(context: Context) {
        huaweiAnalytics = HiAnalytics.getInstance(context)
        // A StartAPP event is logged as soon as the instance is obtained, so calling initSDK again
        // logs another start.
        huaweiAnalytics?.onEvent(EVENT_START_APP, Bundle().apply {
            putString("channel", "google")
        })
    }

    fun onNewIntent(intent: Intent?) {
        huaweiAnalytics?.apply {
            // Inside apply this resolves to the instance's own onNewIntent, not this object's, so
            // it forwards the intent instead of recursing. It does nothing before initSDK.
            onNewIntent(intent)
        }
    }

    fun trackEventAddToCart(skuIds: String, skuNames: String, skuNum: Int, totalPrice: Double) {
        try {
            huaweiAnalytics?.apply {
                onEvent(EVENT_ADD2CART, Bundle().apply {
                    putString("currency", EVENT_CURRENCY)
                    // The Int count is widened and sent as a Long.
                    putLong("skuNum", skuNum.toLong())
                    putDouble("totalPrice", totalPrice)
                    putString("skuIds", skuIds)
                    putString("skuNames", skuNames)
                })
            }
        } catch (e: Exception) {
        }
    }

    fun trackAddToCart(sku: AnalyticsAddCartEntity, skuPrice: Double) {
        try {
            huaweiAnalytics?.apply {
                // The backslash stops Kotlin from reading $ as a string template, so the event and
                // key names are sent with a literal dollar sign.
                onEvent("\$AddProduct2Cart", Bundle().apply {
                    putString("\$CurrName", EVENT_CURRENCY)
                    putLong("\$Quantity", sku.count.toLong())
                    putDouble("\$Price", skuPrice)
                    putString("\$ProductId", sku.skuId.toString())
                    putString("\$ProductName", sku.skuName)
                    // Revenue is unit price times quantity. For example, price 2.5 with count 3
                    // gives 7.5.
                    putDouble(
                        "\$Revenue",
                        skuPrice * sku.count.toLong()
                    )
                })
            }
        } catch (e: Exception) {
        }
    }

    fun trackPurchase(orderId: Long, orderItem: OrderItemModel) {
        try {
            huaweiAnalytics?.apply {
                onEvent("\$CompletePurchase", Bundle().apply {
                    putString("\$TransactionId", orderId.toString())
                    putString("\$ProductId", orderItem.skuId.toString())
                    putString("\$ProductName", orderItem.name)
                    putDouble("\$Price", orderItem.price.toDouble())
                    putString("\$CurrName", EVENT_CURRENCY)
                    putLong("\$Quantity", orderItem.oriBuyAmount.toLong())
                    // Revenue is the original bought amount times the item price for this single
                    // order item. For example, amount 2 at price 4.0 gives 8.0.
                    putDouble(
                        "\$Revenue",
                        orderItem.oriBuyAmount.toDouble() * orderItem.price
                    )
                })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * This is an order-level purchase event. Every amount and sku list arrives already computed
     * and is passed through unchanged, with freight kept as its own value.
     */
    fun trackEventPurchase(
        orderId: Long,
        actualPrice: Double,
        totalPrice: Double,
        freight: Double,
        skuNum: Int,
        skuIds: String,
        skuNames: String,
    ) {
        try {
            huaweiAnalytics?.apply {
                onEvent(EVENT_PURCHASE, Bundle().apply {
                    putString("orderId", orderId.toString())
                    putDouble("actualPrice", actualPrice)
                    putDouble("totalPrice", totalPrice)
                    putDouble("freight", freight)
                    putLong("skuNum", skuNum.toLong())
                    putString("skuIds", skuIds)
                    putString("skuNames", skuNames)
                    putString("currency", EVENT_CURRENCY)
                })
            }
        } catch (e: Exception) {
        }
    }

    fun trackCreateOrder(orderId: Long, sku: ClassifySku) {
        try {
            huaweiAnalytics?.apply {
                onEvent("\$CreateOrder", Bundle().apply {
                    putString("\$TransactionId", orderId.toString())
                    putString("\$ProductId", sku.skuId.toString())
                    putLong("\$Quantity", sku.skuNum.toLong())
                    putString("\$ProductName", sku.skuName)
                    // Revenue here is the single privilege price as given, not multiplied by
                    // skuNum, while Price is the displayed base price.
                    putDouble(
                        "\$Revenue",
                        sku.singlePrivilegePrice.toDouble()
                    )
                    putDouble("\$Price", sku.basePriceByShow.toDouble())
                    putString("\$CurrName", EVENT_CURRENCY)
                })
            }
        } catch (e: Exception) {
        }
    }

    fun trackEventCreateOrder(
        orderId: Long,
        totalPrice: Float,
        actualPrice: Double,
        skuIds: String,
        skuNames: String,
        skuNum: Int,
    ) {
        try {
            huaweiAnalytics?.apply {
                onEvent(EVENT_CREATE_ORDER, Bundle().apply {
                    putString("orderId", orderId.toString())
                    // totalPrice arrives as a Float and is widened to Double, while actualPrice is
                    // already a Double.
                    putDouble("totalPrice", totalPrice.toDouble())
                    putDouble("actualPrice", actualPrice)
                    putString("skuIds", skuIds)
                    putLong("skuNum", skuNum.toLong())
                    putString("skuNames", skuNames)
                    putString("currency", EVENT_CURRENCY)
                })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sign-in, registration and the start event all tag the same fixed channel value, google.
     */
    fun trackSingIn() {
        try {
            huaweiAnalytics?.apply {
                onEvent("\$SignIn", Bundle().apply {
                    putString("channel", "google")
                })
            }
        } catch (e: Exception) {
        }
    }

    fun trackRegister() {
        try {
            huaweiAnalytics?.apply {
                onEvent("\$RegisterAccount", Bundle().apply {
                    putString("channel", "google")
                })
            }
        } catch (e: Exception) {
        }
    }
}
