/*
 * Loads an order and builds a payment bill from its price and the pay method passed in the intent.
 * Depending on that method, it either hands off to another screen or runs a Klarna payment view
 * inside this activity. getPayBillData runs one Rx chain: fetch the order, store it in mOrderInfo,
 * route by channel, call payBill, then initialize the payment view with the returned client token.
 * The view then calls back into this activity. onInitialized starts authorization, onAuthorized
 * finalizes or moves on, and each terminal callback opens the result page, which depends on
 * mOrderInfo having been set by the chain.
 */
package com.jd.mca.settlement

import android.content.Intent
import androidx.activity.addCallback
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.PayBillBody
import com.jd.mca.api.body.PayStatusBody
import com.jd.mca.api.entity.ExtendParams
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityKlarnaPayBinding
import com.jd.mca.order.OrderCashierActivity
import com.jd.mca.order.OrderListActivity
import com.jd.mca.order.OrderResultActivity
import com.jd.mca.order.PaymentConstants
import com.jd.mca.util.RxUtil
import com.jd.mca.util.toast
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import io.reactivex.rxjava3.core.Observable

class GooglePayActivity : BaseActivity<ActivityKlarnaPayBinding>(ActivityKlarnaPayBinding::inflate),
    KlarnaPaymentViewCallback {

    /**
     * Set from the intent in getPayBillData and reused by every navigation intent; it stays 0L
     * when the extra is missing.
     */
    private var orderId: Long = 0L
    private var mOrderInfo: OrderEntity? = null

    /**
     * Both of these fall back to -1 when their extra is absent.
     */
    private val payMethod: Int by lazy { intent.getIntExtra("TAG_PAY_METHOD", -1) }
    private val payFrom: Int by lazy { intent.getIntExtra("TAG_PAY_FROM", -1) }


    override fun initView() {
        super.initView()

        mBinding.backImageview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe { goBack() }
        // The system back action goes through the same goBack as the back icon, so both follow the
        // payFrom rule.
        onBackPressedDispatcher.addCallback(this) { goBack() }
    }


    override fun initData() {
        super.initData()
        getPayBillData()
    }

    private fun getPayBillData() {
        orderId = intent.getLongExtra("TAG_ORDER_ID", 0L)
        showLoading()

        // The loading indicator is hidden when the order arrives, shown again before building the
        // bill, and hidden after the payBill response.
        ApiFactory.getInstance().getOrderInfo(orderId)
            .doOnNext { dismissLoading() }
            .flatMap { result ->
                result.data?.let { Observable.just(it) } ?: run {
                    toast(result.getMsg(this))
                    goOrderList()
                    Observable.empty<OrderEntity>()
                }
            }
            .doOnNext { showLoading() }
            .map { order ->
                mOrderInfo = order
                PayBillBody(
                    orderId,
                    order.oriDataMoney.initFactPrice,
                    payChannel = payMethod
                )
            }
            .flatMap {
                // Routing works like this: iDEAL or credit goes to the cashier screen, Klarna logs
                // analytics and continues to payBill, and any other channel goes to
                // PayLoadingActivity. Only Klarna reaches the bill request.
                if (PaymentConstants.isIdealPayment(it.payChannel) || PaymentConstants.isCredit(it.payChannel)) {
                    goOrderCashierActivity()
                    Observable.empty<PayBillBody>()
                } else if (PaymentConstants.isKlarna(it.payChannel)) {
                    FirebaseAnalyticsUtil.trackPayment(
                        orderId.toString(),
                        mOrderInfo?.orderItemModels ?: emptyList(),
                        mOrderInfo?.oriDataMoney?.initFactPrice ?: 0.0,
                        it.payChannel
                    )
                    Observable.just(it)
                } else {
                    goPayLoadingActivity()
                    Observable.empty<PayBillBody>()
                }
            }
            .flatMap { ApiFactory.getInstance().payBill(it) }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe { entity ->
                entity.data?.extendParams?.let {
                    toKlarnaPay(it)
                } ?: run {
                    toast(entity.error?.title)
                    goOrderList()
                }
            }
    }

    private fun toKlarnaPay(extendParams: ExtendParams) {
        mBinding.paymentViewKlarna.setCategory("klarna")
        mBinding.paymentViewKlarna.registerPaymentViewCallback(this)
        // A null clientToken skips initialize, so no view callbacks arrive and the screen stays
        // open with the loading indicator already dismissed.
        extendParams.clientToken?.let {
            mBinding.paymentViewKlarna.initialize(it, extendParams.returnURL)
        }
    }

    private fun goOrderCashierActivity() {
        val toOrderCashierIntent = Intent(this, OrderCashierActivity::class.java)
        toOrderCashierIntent.putExtra("TAG_ORDER_ID", orderId)
        startActivity(toOrderCashierIntent)
        finish()
    }

    private fun goPayLoadingActivity() {
        val toPayWayActivity = Intent(this, PayLoadingActivity::class.java)
        toPayWayActivity.putExtra("TAG_ORDER_ID", orderId)
        startActivity(toPayWayActivity)
        finish()
    }

    private fun goBack() {
        // Only payFrom 0 leads to the order list; any other value, including the -1 default, just
        // closes this screen.
        if (payFrom == 0) {
            goOrderList()
        } else {
            finish()
        }
    }

    private fun goOrderList() {
        val toOrderList = Intent(this, OrderListActivity::class.java)
        toOrderList.putExtra("TAG_POSITION", 1)
        startActivity(toOrderList)
        finish()
    }

    private fun goOrderResultPage() {
        // This guard stops a result page from opening without order data, since the price comes
        // from mOrderInfo.
        if (mOrderInfo == null) {
            return
        }
        val toResultIntent = Intent(this, OrderResultActivity::class.java)
        // TAG_URL is forwarded unchanged from this activity's intent, and TAG_DATA carries the
        // order id, price and pay method as JSON.
        toResultIntent.putExtra("TAG_URL", intent.getStringExtra("TAG_URL"))
        toResultIntent.putExtra(
            "TAG_DATA", Gson().toJson(
                PayStatusBody(
                    orderId, mOrderInfo!!.oriDataMoney.initFactPrice, payMethod
                )
            )
        )
        mOrderInfo?.orderItemModels?.let {
            toResultIntent.putExtra("TAG_SKU_LIST", Gson().toJson(it))
        }
        startActivity(toResultIntent)
        finish()
    }

    override fun onAuthorized(
        paymentView: KlarnaPaymentView,
        approved: Boolean,
        authToken: String?,
        finalizeRequired: Boolean?
    ) {
        // A null finalizeRequired counts as false. The result page opens whether or not approved
        // is true.
        if (finalizeRequired == true) {
            paymentView.finalize(null)
        } else {
            goOrderResultPage()
        }
    }

    override fun onErrorOccurred(paymentView: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
        toast(error.message)
        // Errors still lead to the result page after the toast, not back to the order list.
        goOrderResultPage()
    }

    override fun onFinalized(paymentView: KlarnaPaymentView, approved: Boolean, authToken: String?) {
        goOrderResultPage()
    }

    override fun onInitialized(paymentView: KlarnaPaymentView) {
        // Authorization starts as soon as the view reports that it is ready, so it runs once per
        // initialize.
        paymentView.authorize(true, null)
    }

    override fun onLoadPaymentReview(paymentView: KlarnaPaymentView, showForm: Boolean) {
    }

    override fun onLoaded(paymentView: KlarnaPaymentView) {
    }


    override fun onReauthorized(paymentView: KlarnaPaymentView, approved: Boolean, authToken: String?) {
        goOrderResultPage()
    }
}
