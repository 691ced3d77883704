/*
 * Loads an order, asks the server to create a payment bill for it and, when the channel is Klarna,
 * hosts the Klarna payment view to authorize the payment. getPayBillData runs one Rx chain: it
 * fetches the order, builds a PayBillBody and routes by channel to the cashier screen, the
 * pay-loading screen or Klarna. For Klarna it calls payBill and passes the returned extendParams
 * to toKlarnaPay. The Klarna view then calls back into this activity: onInitialized starts
 * authorization, and the finalize, error and reauthorize callbacks all end on goOrderResultPage.
 * mOrderInfo is filled partway through the chain and is read later by the tracking call and by the
 * result page.
 */
package com.jd.mca.settlement

import android.content.Intent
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
import androidx.activity.addCallback

class KlarnaPaymentActivity : BaseActivity<ActivityKlarnaPayBinding>(ActivityKlarnaPayBinding::inflate),
    KlarnaPaymentViewCallback {

    /**
     * Read from the launch intent on first use; it is -1 when the extra is missing, and it is
     * passed unchanged into PayBillBody.
     */
    private val payMethod: Int by lazy { intent.getIntExtra("TAG_PAY_METHOD", -1) }
    /**
     * Only 0 makes back navigation open the order list; any other value, including the default -1,
     * just finishes.
     */
    private val payFrom: Int by lazy { intent.getIntExtra("TAG_PAY_FROM", -1) } //0 -- order list
    //order id
    private var orderId: Long = 0
    /**
     * Stays null until the order fetch returns data; goOrderResultPage does nothing while it is
     * null.
     */
    private var mOrderInfo: OrderEntity? = null

    override fun initData() {
        super.initData()
        getPayBillData()
    }

    override fun initView() {
        super.initView()
        mBinding.backImageview.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                goBack()
            }

        // Sends the system back action through goBack, so it behaves the same as the toolbar back
        // button.
        onBackPressedDispatcher.addCallback(this) {
            goBack()
        }
    }

    private fun getPayBillData() {
        // Defaults to 0 when the extra is absent, and that 0 is still sent to getOrderInfo.
        orderId = intent.getLongExtra("TAG_ORDER_ID", 0)

        showLoading()
        // Loading is dismissed after the order response and shown again before the bill request,
        // so the two requests each get their own spinner.
        ApiFactory.getInstance().getOrderInfo(orderId)
            .doOnNext { dismissLoading() }
            .flatMap {
                // Empty data shows the server message and leaves for the order list;
                // Observable.empty() ends the chain, so no bill is created.
                if (it.data != null)
                    Observable.just(it.data!!)
                else {
                    toast(it.getMsg(this))
                    goOrderList()
                    Observable.empty()
                }
            }
            .doOnNext {
                showLoading()
            }
            .map {
                mOrderInfo = it
                PayBillBody(orderId, it.oriDataMoney.initFactPrice, null, payMethod)
            }
            .flatMap {
                // Only Klarna channels reach payBill. isIdealPayment or isCredit channels open the
                // cashier screen, and every other channel opens PayLoadingActivity; each of these
                // finishes this activity and ends the chain.
                when {
                    PaymentConstants.isIdealPayment(it.payChannel) ||
                            PaymentConstants.isCredit(it.payChannel) -> {
                        goOrderCashierActivity()
                        Observable.empty()
                    }
                    PaymentConstants.isKlarna(it.payChannel) -> {
                        FirebaseAnalyticsUtil.trackPayment(orderId.toString(), mOrderInfo?.orderItemModels?: emptyList(), mOrderInfo?.oriDataMoney?.initFactPrice?: 0.0, it.payChannel)
                        Observable.just(it)
                    }

                    else -> {
                        goPayLoadingActivity()
                        Observable.empty()
                    }
                }
            }

            .flatMap {
                ApiFactory.getInstance().payBill(it)
            }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // If data or its extendParams is null, the error title is shown and the user
                // returns to the order list.
                it.data?.extendParams?.let {params->
                    toKlarnaPay(params)
                }?: kotlin.run { toast(it.error?.title); goOrderList()}
            }

    }

    private fun toKlarnaPay(params: ExtendParams) {
        mBinding.paymentViewKlarna.category = "klarna"
        // The callback is registered before initialize so that onInitialized and the later
        // callbacks reach this activity.
        mBinding.paymentViewKlarna.registerPaymentViewCallback(this)
        // Without a clientToken the view is never initialized, and the screen stays as it is until
        // the user goes back.
        params.clientToken?.let {
            mBinding.paymentViewKlarna.initialize(it, params.returnURL)
        }
    }

    private fun goOrderCashierActivity() {
        Intent(this, OrderCashierActivity::class.java).apply {
            putExtra("TAG_ORDER_ID", orderId)
            startActivity(this)
        }
        // finish
        finish()
    }

    private fun goPayLoadingActivity() {
        Intent(this, PayLoadingActivity::class.java).apply {
            putExtra("TAG_ORDER_ID", orderId)
            startActivity(this)
        }
        //finish
        finish()
    }

    private fun goBack(){
        if(payFrom == 0){
            goOrderList()
        }else{
            finish()
        }
    }

    private fun goOrderList(){
        Intent(this,OrderListActivity::class.java)
            .apply {
                putExtra("TAG_POSITION",1)
            }.run {
                startActivity(this)
            }
        finish()
    }

    private fun goOrderResultPage(){
        // Returns early while the order is still unloaded, which also makes the later non-null
        // assertions hold.
        mOrderInfo?:return
        Intent(this, OrderResultActivity::class.java)
            .apply {
                putExtra("TAG_URL",intent.getStringExtra("TAG_URL"))
                // Carries the same order id, amount and payMethod that were used to create the
                // bill.
                val data = PayStatusBody(orderId,mOrderInfo!!.oriDataMoney.initFactPrice,payMethod)
                putExtra("TAG_DATA",Gson().toJson(data))
                val skuList =  mOrderInfo!!.orderItemModels
                skuList?.let {
                    putExtra("TAG_SKU_LIST",Gson().toJson(it))
                }
                startActivity(this)
            }.run {
                finish()
            }
    }

    override fun onAuthorized(
        view: KlarnaPaymentView,
        approved: Boolean,
        authToken: String?,
        finalizedRequired: Boolean?
    ) {
        // When finalization is required, finalize is called and the flow ends later in
        // onFinalized; otherwise it ends here. The approved flag is not read, so both outcomes
        // open the result page.
        if(finalizedRequired == true) view.finalize(null) else goOrderResultPage()
    }

    override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
        toast(error.message)
        // Errors also end on the result page, after the message is shown.
        goOrderResultPage()
    }

    override fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {
        goOrderResultPage()
    }

    override fun onInitialized(view: KlarnaPaymentView) {
        // Authorization starts as soon as the view is initialized, with auto-finalize on and no
        // session data.
        view.authorize(true, null)
    }

    override fun onLoaded(view: KlarnaPaymentView) {

    }

    override fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean) {


    }

    override fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {
        // Reauthorization ends the flow the same way a finalized payment does.
        goOrderResultPage()
    }
}
