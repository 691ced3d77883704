/*
 * Wires the AppsFlyer SDK into the app: it opens deep links and logs account and commerce events.
 * initSDK must run before any tracking call. It subscribes to deep links, registers a conversion
 * listener and then starts the SDK. Both the deep-link callback and the first-launch conversion
 * callback end in linkJump, which opens InterfaceActivity with the link value as its data URI. A
 * shared flag lets whichever callback handles a link first make the other skip it once. Each track
 * method builds a new parameter map and logs one named event.
 */
package com.jd.mca.util.analytics

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.google.gson.Gson
import com.jd.mca.JDApplication
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.api.entity.OrderItemModel
import com.jd.mca.main.HomeActivity
import com.jd.mca.main.InterfaceActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.firebase.AnalyticsAddCartEntity
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects

object AppsflyerAnalyticsUtil {

    /**
     * Event names passed to logEvent. The refund name lacks the af_ prefix that the others use.
     */
    const val AF_EVENT_MEMBER_REGISTERED = "af_complete_registration"
    const val AF_EVENT_LOGIN = "af_login"
    const val AF_EVENT_ADD_TO_CART = "af_add_to_cart"
    const val AF_EVENT_CHECK_OUT = "af_initiated_checkout"
    const val AF_EVENT_PAYMENT_INFO = "af_add_payment_info"
    const val AF_EVENT_PURCHASE = "af_purchase"
    const val AF_EVENT_REFUND = "cancel_purchase"

    /**
     * Sent as af_currency with every event that reports af_revenue.
     */
    private const val EVENT_CURRENCY = "EUR"

    // Set when a deep link has been handled, so the other callback path skips it once
    var deferred_deep_link_processed_flag = false

    /**
     * 初始化SDK
     */
    fun initSDK(context: Application) {
        AppsFlyerLib.getInstance().run {
            setOutOfStore("google")
            setDebugLog(false)
            //deepLink
            subscribeForDeepLink {
                // Results that carry no DeepLink object are ignored.
                it.deepLink?.let { deepLink ->
                    if (deepLink.isDeferred == true) {
                        if (deferred_deep_link_processed_flag) {
                            deferred_deep_link_processed_flag = false
                        } else {
                            deferred_deep_link_processed_flag = true
                            linkJump(deepLink)
                        }
                    } else {
                        // A direct link always jumps and sets the flag, so the next first-launch
                        // conversion callback skips once instead of navigating again.
                        deferred_deep_link_processed_flag = true
                        linkJump(deepLink)
                    }
                }
            }
            init("YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {

                override fun onConversionDataFail(error: String?) {
                }

                override fun onAppOpenAttribution(conversionData: Map<String, String>?) {
                }

                override fun onConversionDataSuccess(conversionDataMap: MutableMap<String, Any>) {
                    // Only a non-organic install on its first launch is treated as a deferred
                    // link. requireNonNull throws NullPointerException if af_status or
                    // is_first_launch is missing from the map.
                    if (Objects.requireNonNull(conversionDataMap["af_status"]).toString() == "Non-organic") {
                        if (Objects.requireNonNull(conversionDataMap["is_first_launch"]).toString() == "true") {
                            if (deferred_deep_link_processed_flag) {
                                deferred_deep_link_processed_flag = false
                            } else {
                                deferred_deep_link_processed_flag = true
                                // A non-null fruit_name overwrites deep_link_value in the same map
                                // before conversion, so it becomes the target that linkJump opens.
                                if (conversionDataMap.containsKey("fruit_name")) {
                                    conversionDataMap["fruit_name"]?.let {
                                        conversionDataMap["deep_link_value"] = it
                                    }
                                }
                                // If JSON parsing fails, the result is null and nothing opens.
                                val deepLink = mapToDeepLinkObject(conversionDataMap)
                                if (deepLink != null) {
                                    linkJump(deepLink)
                                }
                            }
                        }

                    }
                }

                override fun onAttributionFailure(error: String?) {
                }

            }, context)

            // Tracking starts only after init has registered the key and listener.
            start(context)
        }
    }

    fun linkJump(deepLink: DeepLink) {
        val deepLinkValue = deepLink.deepLinkValue
        // A null or empty link value ends here without navigation.
        if (deepLinkValue.isNullOrEmpty()) {
            return
        }

        val intent = Intent(JDApplication.getInstance(), InterfaceActivity::class.java)
        deepLink.deepLinkValue?.let { intent.data = Uri.parse(it) }
        // If HomeActivity exists, it launches the intent. Otherwise the application context starts
        // the intent, which needs FLAG_ACTIVITY_NEW_TASK because no activity task is present to
        // join.
        if (CommonUtil.isExistActivity(
                JDApplication.getInstance(),
                HomeActivity::class.java
            )
        ) {
            HomeActivity.startActivity(intent)
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            JDApplication.getInstance().startActivity(intent)
        }
    }

    fun trackAddToCartEvent(data: List<AnalyticsAddCartEntity>, totalPrice: Double) {
        val params = hashMapOf<String, Any>()
        // The three lists run in parallel: index i of af_content_id, af_quantity and af_price
        // describe the same entry. For example, two entries give [id1, id2], [1, 3] and [p1, p2].
        // af_revenue is the caller's total and is not computed from the lists.
        params["af_content_id"] = data.map { it.skuId }
        params["af_currency"] = EVENT_CURRENCY
        params["af_quantity"] = data.map { it.count }
        params["af_price"] = data.map { it.price }
        params["af_revenue"] = totalPrice
        AppsFlyerLib.getInstance()
            .logEvent(JDApplication.getInstance(), AF_EVENT_ADD_TO_CART, params)
    }

    fun trackCheckoutEvent(orderId: String, skus: List<ClassifySku>, totalPrice: Double) {
        val params = hashMapOf<String, Any>()
        params["af_content_id"] = skus.map { it.skuId }
        // These lists follow the same parallel order as in the add-to-cart event. Prices come from
        // basePriceByShow and quantities from skuNum.
        params["af_price"] = skus.map { it.basePriceByShow }
        params["af_quantity"] = skus.map { it.skuNum }
        params["af_currency"] = EVENT_CURRENCY
        params["af_order_id"] = orderId
        params["af_revenue"] = totalPrice
        AppsFlyerLib.getInstance().logEvent(
            JDApplication.getInstance(),
            AF_EVENT_CHECK_OUT,
            params
        )
    }


    fun trackPurchaseEvent(orderId: String, orderItems: List<OrderItemModel>, totalPrice: Double) {
        val params = hashMapOf<String, Any>()
        params["af_content_id"] = orderItems.map { it.skuId }
        params["af_price"] = orderItems.map { it.price }
        // The quantity is taken from oriBuyAmount.
        params["af_quantity"] = orderItems.map { it.oriBuyAmount }
        params["af_currency"] = EVENT_CURRENCY
        params["af_order_id"] = orderId
        params["af_revenue"] = totalPrice
        AppsFlyerLib.getInstance()
            .logEvent(JDApplication.getInstance(), AF_EVENT_PURCHASE, params)
    }

    fun trackRegisterEvent() {
        // The event carries no parameters, only its name.
        val params = hashMapOf<String, Any>()
        AppsFlyerLib.getInstance()
            .logEvent(
                JDApplication.getInstance(),
                AF_EVENT_MEMBER_REGISTERED,
                params
            )
    }

    fun trackPayment(orderId: String, totalPrice: Double, payment: Int) {
        val params = hashMapOf<String, Any>()
        params["af_currency"] = EVENT_CURRENCY
        params["af_order_id"] = orderId
        params["af_revenue"] = totalPrice
        // FirebaseAnalyticsUtil.getPaymentType translates the numeric payment code, and its result
        // is sent as af_payment_info_available.
        params["af_payment_info_available"] = FirebaseAnalyticsUtil.getPaymentType(payment)
        AppsFlyerLib.getInstance()
            .logEvent(JDApplication.getInstance(), AF_EVENT_PAYMENT_INFO, params)
    }

    fun trackRefund(orderId: String, totalPrice: Double) {
        // No item lists are sent, only the order id, currency and total.
        val params = hashMapOf<String, Any>()
        params["af_currency"] = EVENT_CURRENCY
        params["af_order_id"] = orderId
        params["af_revenue"] = totalPrice
        AppsFlyerLib.getInstance()
            .logEvent(JDApplication.getInstance(), AF_EVENT_REFUND, params)
    }

    /**
     * Map转DeepLink对象
     */
    fun mapToDeepLinkObject(conversionDataMap: Map<String, Any>): DeepLink? {
        //实体Bean转DeepLink
        try {
            // The map is serialised with Gson and re-parsed into an org.json JSONObject, because
            // DeepLink.values takes that type. Only JSONException is caught, and it leads to the
            // null return.
            val map = Gson().toJson(conversionDataMap)
            val jsonObject = JSONObject(map)
            return DeepLink.values(jsonObject)
        } catch (e: JSONException) {
        }
        return null
    }

    fun trackSingIn() {
        // Like registration, this event is sent with an empty map.
        val params = hashMapOf<String, Any>()
        AppsFlyerLib.getInstance()
            .logEvent(JDApplication.getInstance(), AF_EVENT_LOGIN, params)
    }
}
