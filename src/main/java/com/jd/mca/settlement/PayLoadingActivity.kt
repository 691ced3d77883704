/*
 * Runs one payment attempt for an order. It loads the order, then does one of three things: starts
 * Google Pay, hands iDEAL and credit channels to the cashier screen, or posts a pay-bill request
 * and then opens WeChat Pay or the result page. The Google Pay outcome returns through
 * onActivityResult, and handlePaymentSuccess then sends its own pay-bill request carrying the
 * token. getPayBillData fills orderId and mOrderInfo, which the result-page and Google Pay steps
 * read later. The isCall flag makes onResume go to the result page after the WeChat app hands
 * control back.
 */
package com.jd.mca.settlement

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.PayBillBody
import com.jd.mca.api.body.PayStatusBody
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.api.entity.PayBillEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityPayLoadingBinding
import com.jd.mca.order.OrderCashierActivity
import com.jd.mca.order.OrderListActivity
import com.jd.mca.order.OrderResultActivity
import com.jd.mca.order.PaymentConstants
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.PaymentUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.wxapi.wxpay.WechatPay
import com.jd.mca.wxapi.wxpay.WechatPayEntity
import io.reactivex.rxjava3.core.Observable
import org.json.JSONException
import org.json.JSONObject

class PayLoadingActivity : BaseActivity<ActivityPayLoadingBinding>(ActivityPayLoadingBinding::inflate) {
    /**
     * Set by doWeChatPay and goOrderResultPage. onResume reads it, so coming back to this screen
     * after WeChat opens the result page.
     */
    private var isCall = false//是否已调起微信
    private var isHaveOnStop = false//是否曾经进入过onStop
    /**
     * Defaults to -1 when the extra is missing. It picks the Google, WeChat or other branch and is
     * sent as the pay channel.
     */
    private val payMethod by lazy {
        intent.getIntExtra("TAG_PAY_METHOD", -1)
    }

    private val payToken by lazy {
        intent.getStringExtra("TAG_PAY_TOKEN")
    }

    /**
     * goBack compares this with 0. It is -1 when the extra is absent, so it then just finishes.
     */
    private val payFrom by lazy {
        intent.getIntExtra("TAG_PAY_FROM", -1)
    }

    /**
     * Stays null until order info arrives. goOrderResultPage and handlePaymentSuccess do nothing
     * while it is null.
     */
    private var mOrderInfo: OrderEntity? = null
    private var orderId = 0L
    override fun initData() {
        super.initData()
        getPayBillData()
    }

    override fun initView() {
        super.initView()
        //返回
        mBinding.backImageview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                goBack()
            }
        //刷新
        mBinding.jdIdCouponCenterMyCouponEmptyBtn.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Retry runs the whole chain again from the order lookup, not just the pay-bill
                // call.
                getPayBillData()
            }
        // System back takes the same route as the back image, so both honour payFrom.
        onBackPressedDispatcher.addCallback(this) {
            goBack()
        }
    }

    //获取账单
    private fun getPayBillData() {
        // Read again on every call and is 0 when absent. The cashier, result page and pay-bill
        // bodies all use this value.
        orderId = intent.getLongExtra("TAG_ORDER_ID", 0L)
        showLoading()
        // Hides any earlier error so a retry starts from a clean screen.
        showLoadingLayout()
        ApiFactory.getInstance().getOrderInfo(orderId)
            .doOnNext {
                dismissLoading()
            }
            .flatMap {
                // A response without data ends the stream empty. payBill is then never called, and
                // the server message is shown instead.
                if (it.data != null) {
                    Observable.just(it.data)
                } else {
                    showError(it.msg)
                    Observable.empty()
                }
            }
            .doOnNext {
                // Loading is shown again for the payment step because it was dismissed just above.
                showLoading()
                mOrderInfo = it
            }
            .flatMap {
                // 63: Google Pay
                if (payMethod == PaymentConstants.PAYMENT_WAY_GOOGLE) {
                    val paymentsClient = PaymentUtil.createPaymentsClient(this)
                    PaymentUtil.requestGooglePayment(paymentsClient, it.oriDataMoney.initFactPrice, this)
                    Observable.empty()
                } else {
                    val payBillBody = PayBillBody(orderId, it.oriDataMoney.initFactPrice, payChannel = payMethod)
                    // iDEAL and credit channels leave for the cashier screen with orderId. They
                    // skip analytics and payBill.
                    if (PaymentConstants.isIdealPayment(payBillBody.payChannel) || PaymentConstants.isCredit(payBillBody.payChannel)) {
                        goOrderCashierActivity()
                        Observable.empty()
                    } else {
                        //Firebase埋点
                        FirebaseAnalyticsUtil.trackPayment(orderId.toString(), mOrderInfo?.orderItemModels ?: emptyList(), mOrderInfo?.oriDataMoney?.initFactPrice ?: 0.00, payBillBody.payChannel)
                        Observable.just(payBillBody)
                    }
                }
            }
            .flatMap {
                ApiFactory.getInstance().payBill(it)
            }
            .doOnNext {
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe({
                // WeChat variants need the returned extend params to launch the app. Every other
                // channel needs a URL for the result page.
                if (it.data != null) {
                    // 52、57: 微信支付
                    if (payMethod == PaymentConstants.PAYMENT_WAY_WECHAT || payMethod == PaymentConstants.PAYMENT_WAY_WECHAT_YABANDPAY) {
                        doWeChatPay(it.data)
                    } else {
                        if (it.data.url != null) {
                            goOrderResultPage(it.data.url)
                        } else {
                            showError(it.error?.title)
                        }
                    }
                } else {
                    showError(it.error?.title)
                }
            }, {
                dismissLoading()
                showError(it.message)
            })
    }

    private fun goOrderCashierActivity() {
        startActivity(Intent(this, OrderCashierActivity::class.java).apply {
            putExtra("TAG_ORDER_ID", orderId)
        })
        // Finishing keeps this screen out of the back stack behind the cashier.
        finish()
    }

    fun showError(text: String?) {
        mBinding.actPayLoadingErroLayout.visibility = View.VISIBLE
        mBinding.actPayLoadingErroTxt.text = text
    }

    fun showLoadingLayout() {
        mBinding.actPayLoadingErroLayout.visibility = View.GONE
    }

    //微信支付
    fun doWeChatPay(entity: PayBillEntity) {
        // Set before launching, so the onResume that follows the return goes to the result page
        // with no URL. That page then falls back to the incoming TAG_URL extra.
        isCall = true
        // Each extendParams field is passed as is, and any missing one becomes null.
        var data = WechatPayEntity(
            CommonUtil.swak,
            entity.extendParams?.partnerId,
            entity.extendParams?.prepayId,
            "Sign=WXPay",
            entity.extendParams?.nonceStr,
            entity.extendParams?.timeStamp,
            null,
            entity.extendParams?.wcSign
        )
        WechatPay.getInstance().startWechatPay(data)
    }

    override fun onStop() {
        super.onStop()
        isHaveOnStop = true
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // On first launch isCall is false, so only a resume after a payment hand-off moves on.
        if (isCall) {
            goOrderResultPage()
        }
    }

    //返回，0直接跳订单列表，其他直接回退
    private fun goBack() {
        // A payFrom of 0 opens the order list with position 1 and closes this screen.
        if (payFrom == 0) {
            goOrderList()
        } else {
            finish()
        }
    }

    private fun goOrderList() {
        startActivity(Intent(this, OrderListActivity::class.java).apply {
            putExtra("TAG_POSITION", 1)
        })
        finish()
    }

    private fun goOrderResultPage(url: String? = null) {
        // Nothing happens before the order is loaded, so an early WeChat return stays on this
        // screen.
        if (mOrderInfo == null) {
            return
        }
        // Marks the hand-off as done, so a later onResume tries the result page again.
        isCall = true
        startActivity(Intent(this, OrderResultActivity::class.java).apply {
            // The server URL wins. Without one, the URL this activity was started with is
            // forwarded.
            putExtra("TAG_URL", url ?: intent.getStringExtra("TAG_URL"))
            var price = mOrderInfo?.oriDataMoney?.initFactPrice ?: 0.00
            // For example, order 42 priced 9.99 is sent as JSON built from PayStatusBody(42, 9.99,
            // payMethod).
            putExtra("TAG_DATA", Gson().toJson(PayStatusBody(orderId, price, payMethod)))
            mOrderInfo?.orderItemModels?.let {
                putExtra("TAG_SKU_LIST", Gson().toJson(it))
            }
        })
        // Passing 0 and 0 turns off the transition animation for the switch to the result page.
        overridePendingTransition(0, 0)
        finish()
    }


    /**
     * Only logs the status code and closes the screen. No error is shown to the user.
     */
    private fun handleError(statusCode: Int) {
        val message = String.format("Error code: %d", statusCode)
        Log.w("loadPaymentData failed", message)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored. A RESULT_OK with no data or no PaymentData also does
        // nothing.
        when (requestCode) {
            // Google Pay 请求码
            1000 -> when (resultCode) {
                Activity.RESULT_OK ->
                    data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let(::handlePaymentSuccess)
                    }

                AutoResolveHelper.RESULT_ERROR -> {
                    // If no Status can be read from the intent, nothing happens and the screen
                    // stays open.
                    AutoResolveHelper.getStatusFromIntent(data)?.let {
                        handleError(it.statusCode)
                    }
                }

                RESULT_CANCELED -> {
                    finish()// User canceled; handle navigation
                }
            }
        }
    }

    private fun handlePaymentSuccess(paymentData: PaymentData) {
        // Retrieve the JSON string from the PaymentData
        val paymentInfo = paymentData.toJson() ?: return

        try {
            // Parse the JSON string
            val jsonObject = JSONObject(paymentInfo)

            // Access the paymentMethodData section
            val paymentMethodData = jsonObject.getJSONObject("paymentMethodData")

            // Extract billing address info
            paymentMethodData.getJSONObject("info").getJSONObject("billingAddress")

            // Extract tokenization data
            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
            // optString does not throw when the token field is missing.
            val tokenString = tokenizationData.optString("token")

            // If the order was never loaded, the token is dropped without a request.
            mOrderInfo?.run {
                // The token string's bytes are Base64 encoded with DEFAULT flags, which add line
                // breaks, before they go in the body.
                val payBillBody = PayBillBody(this@PayLoadingActivity.orderId, oriDataMoney.initFactPrice, payChannel = this@PayLoadingActivity.payMethod, paymentToken = Base64.encodeToString(tokenString.toByteArray(), Base64.DEFAULT))
                ApiFactory.getInstance().payBill(payBillBody)
                    .doOnNext {
                        dismissLoading()
                    }
                    .to(RxUtil.autoDispose(this@PayLoadingActivity))
                    .subscribe({
                        if (it.data != null) {
                            if (it.data.url != null) {
                                goOrderResultPage(it.data.url)
                            } else {
                                showError(it.error?.title)
                            }
                        } else {
                            showError(it.error?.title)
                        }
                    })
            }

        } catch (e: JSONException) {
            // Handle JSON parsing error
            Log.e("handlePaymentSuccess", "Error: $e")
        }
    }
}
