/*
 * Opens the payment screen for a chosen payment way and builds the Google Pay JSON requests for
 * card payments. toPay runs the WeChat support check first, then routes to one of three activities
 * with the order id and payment way as extras. For Google Pay, a caller creates a PaymentsClient
 * with createPaymentsClient. requestGooglePayment then converts the price to cents, builds the
 * request through getPaymentDataRequest and hands it to AutoResolveHelper. Both request builders
 * write into the single shared baseRequest object and return it, so keys put by one call remain
 * for the next.
 */
package com.jd.mca.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.jd.mca.Constants
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.order.OrderCashierActivity
import com.jd.mca.order.PaymentConstants
import com.jd.mca.settlement.KlarnaPaymentActivity
import com.jd.mca.settlement.PayLoadingActivity
import com.jd.mca.wxapi.wxpay.WechatPay
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import kotlin.math.roundToInt

object PaymentUtil {

    /**
     * Divisor and multiplier between whole currency units and cents, also used by centsToString.
     */
    val CENTS: BigDecimal = BigDecimal(100)

    /**
     * Returns false without starting any screen when checkWeChat fails. Otherwise it returns true
     * right after startActivity, before any payment outcome is known.
     */
    fun toPay(payment: Int, orderId: Long, context: Context): Boolean {
        // check wallet install or not
        if (checkWeChat(payment, context)) {
            when (payment) {
                // These three ways share the cashier screen. Each branch puts the same
                // TAG_ORDER_ID and TAG_PAY_METHOD extras, so all target activities read the same
                // keys.
                PaymentConstants.PAYMENT_WAY_IDEAL, PaymentConstants.PAYMENT_WAY_CREDIT, PaymentConstants.PAYMENT_WAY_YABANDPAY -> {
                    val orderIntent = Intent(context, OrderCashierActivity::class.java)
                    orderIntent.putExtra("TAG_ORDER_ID", orderId)
                    orderIntent.putExtra("TAG_PAY_METHOD", payment)
                    context.startActivity(orderIntent)
                }
                PaymentConstants.PAYMENT_WAY_KLARNA -> {
                    val klarnaIntent = Intent(context, KlarnaPaymentActivity::class.java)
                    klarnaIntent.putExtra("TAG_ORDER_ID", orderId)
                    klarnaIntent.putExtra("TAG_PAY_METHOD", payment)
                    context.startActivity(klarnaIntent)
                }
                else -> {
                    val loadingIntent = Intent(context, PayLoadingActivity::class.java)
                    loadingIntent.putExtra("TAG_ORDER_ID", orderId)
                    loadingIntent.putExtra("TAG_PAY_METHOD", payment)
                    context.startActivity(loadingIntent)
                }
            }
            return true
        }
        return false
    }

    /**
     * Only the two WeChat ways are checked against WechatPay; every other way counts as supported.
     * The toast appears only when the context is a BaseActivity, but false is returned either way.
     */
    fun checkWeChat(paymentWay: Int, context: Context): Boolean {
        // check wallet install or not
        val isSupportPay =
            if ((paymentWay == PaymentConstants.PAYMENT_WAY_WECHAT || paymentWay == PaymentConstants.PAYMENT_WAY_WECHAT_YABANDPAY)) {
                WechatPay.getInstance().isSupportWXPay()
            } else true
        if (!isSupportPay) {
            if (context is BaseActivity<*>) context.toast(context.getString(R.string.common_pay_install_retry))
        }
        return isSupportPay
    }

    // TOKENIZATION METHODS

    // Parameters for CRedorax
    private fun gatewayTokenizationSpecification(): JSONObject {
        // Tokenization spec of type PAYMENT_GATEWAY naming the credorax gateway, attached only to
        // the request built for loading payment data.
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put(
                "parameters",
                JSONObject(
                    mapOf(
                        "gateway" to "credorax",
                        "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID"
                    )
                )
            )
        }
    }

    // BASE OBJECTS AND DATA
    private val baseRequest = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    private val allowedCardNetworks =
        JSONArray(listOf("MASTERCARD", "VISA"))

    private val allowedCardAuthMethods =
        JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))

    // Parameters to use to create a payment method
    private fun baseCardPaymentMethod(): JSONObject {
        // Card method allowing Mastercard and Visa with PAN_ONLY and CRYPTOGRAM_3DS authentication
        // and a required full billing address. It carries no tokenization spec by itself.
        return JSONObject().apply {

            val parameters = JSONObject().apply {
                put("allowedAuthMethods", allowedCardAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
                put("billingAddressRequired", true)

                put("billingAddressParameters", JSONObject().apply {
                    // Request full billing address.
                    put("format", "FULL")
                })
            }

            put("type", "CARD")
            put("parameters", parameters)
        }
    }

    // Generates Credorax Tokenization Specification based params
    private fun cardPaymentMethod(): JSONObject {
        return baseCardPaymentMethod().apply {
            put("tokenizationSpecification", gatewayTokenizationSpecification())
        }
    }

    // IS READY TO PAY REQUEST
    fun isReadyToPayRequest(): JSONObject? {
        // Puts allowedPaymentMethods with the untokenized card method into baseRequest, replacing
        // any value left by an earlier payment data request, and returns that same object.
        return try {
            baseRequest.put("allowedPaymentMethods",
                JSONArray().put(baseCardPaymentMethod()))
        } catch (e: JSONException) {
            null
        }
    }

    // PAYMENT DATA REQUEST
    // Information about the merchant is required for all payment requests.
    private val merchantInfo = JSONObject().put("merchantName", "Example Merchant")

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    // Provide information about the transaction being conducted.
    private fun getTransactionInfo(price: String): JSONObject {
        return JSONObject().apply {
            put("totalPrice", price)
            put("totalPriceStatus", "FINAL")
            // Country and currency are fixed, so every price passed in is described in euros.
            put("countryCode", "NL")
            put("currencyCode", "EUR")
        }
    }

    fun getPaymentDataRequest(priceCents: Long): JSONObject? {

        try {
            // Each put replaces its key on the shared baseRequest, so repeated calls carry only
            // the latest price.
            baseRequest.put(
                "allowedPaymentMethods",
                JSONArray().put(cardPaymentMethod()))
            baseRequest.put("transactionInfo", getTransactionInfo(priceCents.centsToString()))
            baseRequest.put("merchantInfo", merchantInfo)
            return baseRequest
        } catch (e: JSONException) {
            return null
        }
    }

    fun requestGooglePayment(mPaymentsClient: PaymentsClient, price: Double, activity: Activity) {
        // Example: a price of 19.99 times 100 yields a double just under 1999. roundToInt turns it
        // into 1999 cents, and centsToString turns that back into "19.99".
        val paymentDataRequestJson = getPaymentDataRequest((price * CENTS.toLong()).roundToInt().toLong())
        // A JSONException while building leaves the request null, and the method then logs and
        // returns without loading payment data.
        if (paymentDataRequestJson == null) {
            Log.e("RequestPayment", "Can't fetch payment data request")
            return
        }
        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())

        // Since loadPaymentData may show the UI asking the user to select a payment method, we use
        // AutoResolveHelper to wait for the user interacting with it. Once completed,
        // onActivityResult will be called with the result.
        AutoResolveHelper.resolveTask(mPaymentsClient.loadPaymentData(request), activity, Constants.LOAD_GOOGLE_PAYMENT_DATA_REQUEST_CODE)
    }

}
