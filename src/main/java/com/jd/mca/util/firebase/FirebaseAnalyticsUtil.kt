/*
 * Sends shopping, login and order events to Firebase Analytics, and fans add-to-cart events out to
 * Adjust, Facebook and Constructor as well. Most tracking methods build a ParametersBuilder that
 * starts with the user's pin. Commerce events also attach the fixed EUR currency and an "items"
 * array, with one Bundle per product. The add-to-cart overloads all narrow down to the list
 * version, which sums quantity and value before anything is logged. addBasicParams and
 * clearBasicParams change the default parameters and user ID that Firebase applies to later
 * events, so they affect every event logged after they are called.
 */
package com.jd.mca.util.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.ktx.Firebase
import com.jd.mca.JDApplication
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.api.entity.OrderItemModel
import com.jd.mca.order.PaymentConstants
import com.jd.mca.util.ActivityManagerUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.analytics.AdjustAnalyticsUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.analytics.FacebookAnalyticsUtil

object FirebaseAnalyticsUtil {
    const val EVENT_LOGIN = "login"
    const val EVENT_REGISTER_CLICK = "click_register"
    const val EVENT_REGISTER_PAGE = "register_page"
    const val EVENT_MEMBER_REGISTERED = "sign_up"
    const val EVENT_SELECT_PROMOTION = "select_promotion"
    const val EVENT_SELECT_ITEM = "select_item"
    const val EVENT_REMOVE_FROM_CART = "remove_from_cart"
    const val EVENT_VIEW_CART = "view_cart"
    const val EVENT_PAYMENT_INFO = "add_payment_info"
    const val EVENT_PURCHASE = "purchase"
    const val EVENT_CHECK_OUT = "begin_checkout"
    const val EVENT_REFUND = "refund"
    const val EVENT_PRODUCT_DETAIL = "go_to_detailpage"//详情页面
    const val EVENT_PRODUCT_DETAIL_EXPOSURE = "goodsdetail_Exposure_detail"
    const val EVENT_TEST_HOME_LOAD = "test_home_load"//埋点测试，列表加载
    /**
     * Every event that carries a currency reports EUR, whatever currency the sku or order uses.
     */
    private const val EVENT_CURRENCY="EUR"

    /**
     * Resolved once, when this object is first touched; every method below shares this instance.
     */
    private val firebaseAnalytics = Firebase.analytics

    fun init() {
        // The instance ID arrives asynchronously, so CommonUtil receives it only after this task
        // completes, not when init returns.
        firebaseAnalytics.appInstanceId.addOnCompleteListener {
            CommonUtil.setGoogleAppInstanceId(it.result)
        }
    }

    /**
     * Passing null behaves like an empty map: the event then carries only the pin.
     */
    fun trackEvent(eventId: String, paramsMap: Map<String, String?>? = emptyMap()) {
        val builder = ParametersBuilder()
        builder.param("pin", CommonUtil.getPin(JDApplication.instance))
        if (paramsMap != null) {
            paramsMap.forEach {
                val string = it.value
                // Entries with a null value are dropped rather than sent as empty strings.
                if (string != null) {
                    builder.param(it.key, string)
                }
            }
        }
        firebaseAnalytics.logEvent(eventId, builder.bundle)
    }

    /**
     * A non-empty pin becomes both a default parameter and the user ID. An empty pin clears the
     * default parameters and blanks the user ID.
     */
    fun addBasicParams(pin: String){
        if(pin.isNotEmpty()){
            val bundle = Bundle()
            bundle.putString("pin", pin)
            firebaseAnalytics.setDefaultEventParameters(bundle)
            firebaseAnalytics.setUserId(pin)
        } else {
            firebaseAnalytics.setDefaultEventParameters(null)
            firebaseAnalytics.setUserId("")
        }
    }

    /**
     * Unlike the empty-pin branch of addBasicParams, this leaves the user ID as it was.
     */
    fun clearBasicParams(){
        firebaseAnalytics.setDefaultEventParameters(null)
    }

    /**
     * add_to_cart"加购商品"
     */
    fun trackAddToCart(sku: AggregateSku, count: Int, keyWord: String = "TERM_UNKNOWN") {
        with(sku) {
            // A missing price is sent as "0", so the item still gets logged with a price of 0.0.
            trackAddToCart(skuId, skuName, price?: "0", count, keyWord)
        }
    }

    fun trackAddToCart(skuId:Long, skuName:String, price:String, count: Int, keyWord: String = "TERM_UNKNOWN") {
        // Wraps the single sku in a one-element list, so this path runs the same multi-platform
        // fan-out as the list overload.
        trackAddToCart(listOf(AnalyticsAddCartEntity(skuId, skuName, price, count)), keyWord)
    }

    /**
     * Carries only the pin and the given random ID, with no product fields.
     */
    fun trackProductDetailExposure(randomId: String) {
        val builder = ParametersBuilder()
        builder.param("pin", CommonUtil.getPin())
        builder.param("trackRandomId", randomId)
        firebaseAnalytics.logEvent(EVENT_PRODUCT_DETAIL_EXPOSURE, builder.bundle)
    }

    fun trackProductDetail(skuId: Long,
                           skuName: String,
                           price: String) {
        val builder = ParametersBuilder()
        builder.param("pin", CommonUtil.getPin())
        builder.param("currency", EVENT_CURRENCY)
        // A price of "12.50" is sent as 12.5, and a non-numeric price is sent as 0.0.
        builder.param("price", try { price.toDouble() } catch (e: Exception) { 0.00 })
        builder.param("skuName", skuName)
        builder.param("skuID", skuId)
        firebaseAnalytics.logEvent(EVENT_PRODUCT_DETAIL, builder.bundle)
    }

    /**
     * begin_checkout
     * 下单跳到结算页
     */
    fun trackCheckout(orderId: String,
                      skus: List<ClassifySku>,
                      totalPrice: Double,
                      payment: Int) {
        // Each item's price comes from discountPriceByShow, while the event value is the caller's
        // totalPrice; the two are never reconciled here.
        val params = skus.map { sku->
            Bundle().apply{
                putString("currency",EVENT_CURRENCY)
                putLong("quantity",sku.skuNum.toLong())
                putDouble("price",sku.discountPriceByShow)
                putString("item_id",sku.skuId.toString())
                putString("item_name",sku.skuName)
            }}
        val builder = ParametersBuilder()
        builder.param("pin", CommonUtil.getPin(JDApplication.instance))
        builder.param("currency", EVENT_CURRENCY)
        builder.param("value", totalPrice)
        // The integer payment code is mapped to a readable name by getPaymentType.
        builder.param("payment_type", getPaymentType(payment))
        builder.param("transaction_id", orderId)
        builder.param("items", params.toTypedArray())
        firebaseAnalytics.logEvent(EVENT_CHECK_OUT, builder.bundle)
    }

    /**
     * add_payment_info
     * 提交订单
     **/
    fun trackPayment(orderId: String,
                     skus: List<OrderItemModel>,
                     totalPrice: Double,
                     payment: Int) {
        val params = skus.map { sku->
            Bundle().apply{
                putString("currency",EVENT_CURRENCY)
                putLong("quantity",sku.oriBuyAmount.toLong())
                putDouble("price",sku.price.toDouble())
                putString("item_id",sku.skuId.toString())
                putString("item_name",sku.name)
            }}
        val builder = ParametersBuilder()
        builder.param("pin", CommonUtil.getPin(JDApplication.instance))
        builder.param("currency", EVENT_CURRENCY)
        builder.param("value", totalPrice)
        builder.param("payment_type", getPaymentType(payment))
        builder.param("transaction_id", orderId)
        builder.param("items", params.toTypedArray())
        firebaseAnalytics.logEvent(EVENT_PAYMENT_INFO, builder.bundle)
    }

    /**
     * refund
     * 退款
     */
    fun trackRefund(orderId: String, totalPrice: Double) {
        // No items array is attached, so the refund is reported at order level only.
        val builder = ParametersBuilder()
        builder.param("pin", CommonUtil.getPin(JDApplication.instance))
        builder.param("currency", EVENT_CURRENCY)
        builder.param("value", totalPrice)
        builder.param("transaction_id", orderId)
        firebaseAnalytics.logEvent(EVENT_REFUND, builder.bundle)
    }

    fun getPaymentType(payment: Int): String{
        // Codes that match none of the known constants fall back to their decimal text, so 7 is
        // sent as "7".
        return when(payment) {
            PaymentConstants.PAYMENT_WAY_IDEAL -> "ideal"
            PaymentConstants.PAYMENT_WAY_CREDIT -> "credit_card"
            PaymentConstants.PAYMENT_WAY_WECHAT -> "wechat"
            PaymentConstants.PAYMENT_WAY_PAYPAL -> "paypal"
            PaymentConstants.PAYMENT_WAY_BNP -> "bnp"
            else -> "$payment"
        }
    }

    /**
     * view_cart 购物车
     */
    fun trackViewCart(totalPrice: Double,
                      skus: List<CartSku>,
                      quantity: Int) {
        // The per-item price is the sku's discountPrice, and the event-level quantity comes from
        // the caller rather than being summed from these items.
        val params = skus.map { sku ->
            Bundle().apply {
                putString("currency", EVENT_CURRENCY)
                putLong("quantity", sku.purchaseQuantities.toLong())
                putDouble("price", sku.discountPrice)
                putString("item_id", sku.skuId.toString())
                putString("item_name", sku.skuName)
            }
        }
        val builder = ParametersBuilder()
        builder.param("pin", CommonUtil.getPin(JDApplication.instance))
        builder.param("currency", EVENT_CURRENCY)
        builder.param("value", totalPrice)
        builder.param("quantity", quantity.toLong())
        builder.param("items", params.toTypedArray())
        firebaseAnalytics.logEvent(EVENT_VIEW_CART, builder.bundle)
    }

    /**
     * add_to_cart"加购商品"
     */
    fun trackAddToCart(skus: List<AnalyticsAddCartEntity>, keyWord: String = "TERM_UNKNOWN") {
        // These totals are filled in as a side effect of the map below. Because map runs eagerly,
        // they are complete before the builder reads them.
        var value = 0.00
        var count = 0
        val params = skus.map { sku ->
            val price = sku.priceAsDouble()
            val skuId = sku.skuId
            val skuName = sku.skuName
            // Two entities, one with count 2 at "3.50" and one with count 1 at "abc", give a count
            // of 3 and a value of 7.0.
            count += sku.count
            value += sku.count * price
            Bundle().apply {
                putString("currency", EVENT_CURRENCY)
                putLong("quantity", sku.count.toLong())
                putDouble("price", price)
                putString("item_id", skuId.toString())
                putString("item_name", skuName)
            }
        }
        // Adjust receives the same computed total value as Firebase.
        AdjustAnalyticsUtil.trackAddToCartEvent(skus, value)
        val builder = ParametersBuilder()
        builder.param("pin", CommonUtil.getPin())
        builder.param("currency", EVENT_CURRENCY)
        builder.param("value", value)
        builder.param("quantity", count.toLong())
        builder.param("items", params.toTypedArray())
        // Logged under Firebase's standard add_to_cart event name, unlike the custom names
        // declared above. An empty list still logs an event with value 0.0 and quantity 0.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, builder.bundle)
        (ActivityManagerUtil.getCurrentActivity() ?: ActivityManagerUtil.getApplication())?.let {
            FacebookAnalyticsUtil.trackAddToCartEvent(it, skus)
        }
        // Constructor is told only about the first sku, together with the search keyword; an empty
        // list skips this call.
        skus.firstOrNull()?.let {
            ConstructorUtil.trackAddToCart(it.skuName, it.skuId.toString(), it.priceAsDouble(), keyWord)
        }
    }
}
