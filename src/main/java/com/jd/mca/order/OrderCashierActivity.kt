/*
 * Shows a payment screen for one order and sends the payment request. The order is loaded by id
 * and published into mOrderSubject and mOrderEntity. The resolved payment method then decides
 * which layout is shown and which bank list is loaded. A bank id from the popup, or a tapped
 * credit card, is combined with the order into a PayBillBody. The submit button sends that body
 * through payBill, which opens OrderResultActivity. Both the back image and the hardware back key
 * go through a confirmation modal before the dispatcher callback leaves the screen. Most
 * subscriptions are bound to the activity's lifecycle through autoDispose.
 */
package com.jd.mca.order

import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.PayBillBody
import com.jd.mca.api.body.PayStatusBody
import com.jd.mca.api.body.TipBody
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.databinding.ActivityOrderCashierBinding
import com.jd.mca.order.adapter.CreditBankAdapter
import com.jd.mca.order.widget.OrderBankPopupWindow
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderCashierActivity : BaseActivity<ActivityOrderCashierBinding>(ActivityOrderCashierBinding::inflate, pageId = "cashier") {

    /**
     * Defaults to -1 when the extra is absent. The back callback opens the order list only when
     * this is 0.
     */
    private val payFrom: Int by lazy { intent.getIntExtra("TAG_PAY_FROM", -1) }

    /**
     * Created on first access. Dismissing the popup restores the window alpha. Confirming a bank
     * records its id, shows its name and emits it on bankChanges, which is what feeds the iDEAL
     * and Yabandpay body streams.
     */
    internal val mBankPopupWindow by lazy {
        OrderBankPopupWindow(this).apply {
            windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this@OrderCashierActivity))
                .subscribe {
                    recoverWindowAlpha()
                }
            bankConfirms().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this@OrderCashierActivity))
                .subscribe {
                    // A confirmation without data is ignored, so the previous selection stays.
                    val bankInfo = it.data ?: return@subscribe
                    mCurrentBankId = bankInfo.bankId
                    mBinding.selectBankTextview.visibility = View.GONE
                    mBinding.bankNameTextview.text = bankInfo.bankName
                    bankChanges.onNext(bankInfo.bankId)
                }
        }
    }
    /**
     * Latest loaded order, read synchronously by getPaymentMethod and by the analytics call in the
     * submit flow. Streams read the order from mOrderSubject instead.
     */
    internal var mOrderEntity: OrderEntity? = null

    private val mBackSubject = PublishSubject.create<Unit>()
    /**
     * Falls back to 0 when the extra is missing.
     */
    internal val mOrderId: Long by lazy { intent.getLongExtra("TAG_ORDER_ID", 0) }
    /**
     * A BehaviorSubject, so combineLatest and withLatestFrom subscribers that attach later still
     * receive the order that has already loaded.
     */
    internal val mOrderSubject = BehaviorSubject.create<OrderEntity>()
    /**
     * A value of 0 means no method was passed in, and getPaymentMethod then falls back to the
     * order's own payment way.
     */
    private val payMethod: Int by lazy { intent.getIntExtra("TAG_PAY_METHOD", 0) }

    /**
     * Carries bank ids from the popup or from the recently used bank. Only emissions made after a
     * subscriber attaches reach it.
     */
    internal val bankChanges = PublishSubject.create<String>()
    internal val mBankAdapter by lazy { CreditBankAdapter(emptyList()) }
    /**
     * Fires each time a credit card type is tapped, which rebuilds the credit pay body.
     */
    private val mCreditBankSubject = PublishSubject.create<Unit>()

    /**
     * Because this is lazy, showLoading and traceNetworkStart run on first access rather than at
     * construction. share() lets the two subscribers made in initView reuse one request while it
     * is running.
     */
    private val getOrderInfo: Observable<OrderEntity> by lazy {
        showLoading()
        traceNetworkStart()
        ApiFactory.getInstance().getOrderInfo(mOrderId)
            .doOnNext {
                dismissLoading()
            }.flatMap { result ->
                result.data?.let {
                    Observable.just(it)
                } ?: run {
                    toast(result.msg, TOAST_TYPE_ERROR)
                    finish()
                    Observable.empty()
                }
            }.doOnNext {
                mOrderSubject.onNext(it)
                // Must be assigned before getPaymentMethod is called below, because that method
                // falls back to this entity's paymentWayId.
                mOrderEntity = it
                when (getPaymentMethod()) {
                    // For iDEAL and Yabandpay, submit stays disabled until a bank id arrives. Any
                    // other method shows neither layout.
                    PaymentConstants.PAYMENT_WAY_IDEAL -> {
                        mBinding.submitTextview.isEnabled = false
                        mBinding.idealLayout.visibility = View.VISIBLE
                    }
                    PaymentConstants.PAYMENT_WAY_CREDIT -> {
                        mBinding.creditLayout.visibility = View.VISIBLE
                    }
                    PaymentConstants.PAYMENT_WAY_YABANDPAY -> {
                        mBinding.submitTextview.isEnabled = false
                        mBinding.idealLayout.visibility = View.VISIBLE
                    }
                }
                val price = CommonUtil.makePrice(it.oriDataMoney.initFactPrice)
                mBinding.priceTextview.text = getString(R.string.common_price, price)
            }.share()
    }

    internal var mCurrentBankId: String = ""
    /**
     * The member's names are read once, on first access, and are empty strings when there is no
     * membership info. combineLatest emits only after both an order and a bank id have arrived,
     * and every later bank change rebuilds the body and re-enables submit.
     */
    internal val getIdealPayBody by lazy {
        var firstName = ""
        var lastName = ""
        MemberUtil.getMemberInfo(this)?.membershipInfo?.let {
            firstName = it.firstName.orEmpty()
            lastName = it.lastName.orEmpty()
        }
        Observable.combineLatest(mOrderSubject, bankChanges,
            { order, bankId -> PayBillBody(mOrderId, order.oriDataMoney.initFactPrice, bankId, PaymentConstants.PAYMENT_WAY_IDEAL, firstName, lastName) })
            .doOnNext { mBinding.submitTextview.isEnabled = true }
    }

    internal val getYabandPayBody by lazy {
        var firstName = ""
        var lastName = ""
        MemberUtil.getMemberInfo(this)?.membershipInfo?.let {
            firstName = it.firstName.orEmpty()
            lastName = it.lastName.orEmpty()
        }
        Observable.combineLatest(mOrderSubject, bankChanges,
            { order, bankId -> PayBillBody(mOrderId, order.oriDataMoney.initFactPrice, bankId, PaymentConstants.PAYMENT_WAY_YABANDPAY, firstName, lastName) })
            .doOnNext { mBinding.submitTextview.isEnabled = true }
    }

    internal val getCreditPayBody by lazy {
        // The card type is read from the adapter at the moment of emission. The stream emits only
        // after an order exists and a card has been tapped at least once.
        Observable.combineLatest(mOrderSubject, mCreditBankSubject,
            { order, _ -> PayBillBody(mOrderId, order.oriDataMoney.initFactPrice, payChannel = PaymentConstants.PAYMENT_WAY_CREDIT, cardType = mBankAdapter.selectedJdPayType?.cardType) })
            .doOnNext { mBinding.submitTextview.isEnabled = true }
    }

    /**
     * Once the order arrives, this switches to the body stream for the resolved method. An unknown
     * method yields an empty stream, so pressing submit sends nothing.
     */
    private val getPayBody: Observable<PayBillBody> by lazy {
        getOrderInfo.flatMap {
            when (getPaymentMethod()) {
                PaymentConstants.PAYMENT_WAY_IDEAL -> {
                    getIdealPayBody
                }
                PaymentConstants.PAYMENT_WAY_CREDIT -> {
                    getCreditPayBody
                }
                PaymentConstants.PAYMENT_WAY_YABANDPAY -> {
                    getYabandPayBody
                }
                else -> Observable.empty()
            }
        }
    }

    /**
     * On success, a PayStatusBody is built from the request's amount and channel. The result URL,
     * that body as JSON, the member-pay flag and the SKU list as JSON are passed to
     * OrderResultActivity, and this screen then finishes. Without data, the error title is
     * toasted. The final map turns the result into Unit.
     */
    private val payBill: (PayBillBody) -> Observable<Unit> =
        {
            showLoading()
            ApiFactory.getInstance().payBill(it)
                .doOnNext { dismissLoading() }
                .doOnNext { result ->
                    result.data?.let { item ->
                        val body = PayStatusBody(mOrderId, it.amount, it.payChannel)
                        val intent = Intent(this, OrderResultActivity::class.java).apply {
                            putExtra("TAG_URL", item.url)
                            putExtra("TAG_DATA", Gson().toJson(body))
                            putExtra("TAG_MEMBER_PAY", this@OrderCashierActivity.intent.getBooleanExtra("TAG_MEMBER_PAY", false))
                            mOrderEntity?.orderItemModels?.let { skuList ->
                                putExtra("TAG_SKU_LIST", Gson().toJson(skuList))
                            }
                        }
                        startActivity(intent)
                        finish()
                    } ?: toast(result.error?.title, TOAST_TYPE_ERROR)
                }.map { }
        }

    /**
     * Each call creates a new subject with its own subscription. An emission fetches banks for the
     * current method, but withLatestFrom drops triggers that arrive before any order. isShowWindow
     * decides whether the popup opens once the banks have loaded.
     */
    private val payBanks: (Boolean) -> PublishSubject<Unit> = { isShowWindow ->
        PublishSubject.create<Unit>().also { subject ->
            subject.withLatestFrom(mOrderSubject) { _, _ -> getPaymentMethod() }
                .flatMap { ApiFactory.getInstance().getPayBanks(it) }
                .to(RxUtil.autoDispose(this@OrderCashierActivity))
                .subscribe { result ->
                    traceNetworkStop()
                    result.data?.let {
                        // The recently used bank is preselected exactly as a manual confirmation
                        // would be, which lets submit become enabled without opening the popup.
                        it.recentlyUsed?.let { bankInfo ->
                            mCurrentBankId = bankInfo.bankId
                            mBinding.selectBankTextview.visibility = View.GONE
                            mBinding.bankNameTextview.text = bankInfo.bankName
                            bankChanges.onNext(bankInfo.bankId)
                        }
                        mBankPopupWindow.updateBanks(it)
                        // The selected id stays "" when there is no recent bank and none has been
                        // chosen.
                        mBankPopupWindow.updateSelectedId(mCurrentBankId)
                        if (isShowWindow) {
                            showPayBankPopupWindow()
                        }
                        traceStop()
                    }
                }
        }
    }

    /**
     * Works like payBanks, except the method from withLatestFrom is not passed to the request. An
     * empty list leaves the adapter unchanged, and tips are fetched after every response.
     */
    private val creditPayBanks: () -> PublishSubject<Unit> = {
        PublishSubject.create<Unit>().also { subject ->
            subject.withLatestFrom(mOrderSubject) { _, _ -> getPaymentMethod() }
                .flatMap { ApiFactory.getInstance().getCreditPayBanks() }
                .to(RxUtil.autoDispose(this@OrderCashierActivity))
                .subscribe {
                    traceNetworkStop()
                    it.data?.let { items ->
                        if (items.isNotEmpty()) {
                            mBankAdapter.setNewData(items)
                        }
                    }
                    getTips()
                    traceStop()
                }
        }
    }

    override fun initView() {
        // A signal from CommonUtil.closeAfterSalePagesSubject closes this screen as well.
        CommonUtil.closeAfterSalePagesSubject.to(RxUtil.autoDispose(this@OrderCashierActivity)).subscribe {
            finish()
        }
        mBinding.creditBankRecyclerview.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mBankAdapter
        }
        mBankAdapter.itemClicks().compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // it is the clicked position. The card is stored as selected, the list is redrawn
                // and the hint is hidden before the credit body stream is notified.
                mBankAdapter.selectedJdPayType = mBankAdapter.data[it]
                mBankAdapter.notifyDataSetChanged()
                mBinding.tvCreditTips1.visibility = View.INVISIBLE
                mCreditBankSubject.onNext(Unit)
            }
        // Taps on the back image and hardware back presses share one confirmation flow. Only a
        // true modal result continues.
        Observable.merge(
            mBinding.backImageview.clicks(),
            mBackSubject.compose(RxUtil.getSchedulerComposer())
        ).flatMap {
            JDAnalytics.trackEvent(pageId, "mca_cashier_Show_BackPopup", mapOf("orderId" to mOrderId))
            JD.showModal(this, getString(R.string.order_cashier_cancel_title), "", getString(R.string.common_yes), getString(R.string.common_cancel))
                .doOnNext {
                    // The action is logged as 0 for confirm and 1 for cancel.
                    JDAnalytics.trackEvent(pageId, "mca_cashier_Click_BackPopup", mapOf("orderId" to mOrderId, "action" to if (it) 0L else 1L))
                }.filter {
                    it
                }
        }.to(RxUtil.autoDispose(this))
            .subscribe {
                // This reaches the dispatcher callback registered below.
                onBackPressed()
            }

        // If the popup has no banks yet, a tap loads them and opens the popup once they arrive,
        // instead of showing an empty window. Later taps open it directly.
        mBinding.idealLayout.clicks().filter {
                if (mBankPopupWindow.isEmpty()) {
                    payBanks(true).onNext(Unit)
                    false
                } else {
                    true
                }
            }.compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this@OrderCashierActivity))
            .subscribe {
                showPayBankPopupWindow()
            }
        mBinding.submitTextview.clicks().compose(RxUtil.singleClick())
            .doOnNext {
                if (intent.getBooleanExtra("TAG_MEMBER_PAY", false)) {
                    JDAnalytics.trackEvent(pageId, "mca_member_Click_confirm")
                }
                JDAnalytics.trackEvent(pageId, "mca_cashier_Click_pay")
                FirebaseAnalyticsUtil.trackPayment(mOrderId.toString(), mOrderEntity?.orderItemModels ?: emptyList(), mOrderEntity?.oriDataMoney?.initFactPrice ?: 0.0,
                    getPaymentMethod())
                // A credit payment with no card chosen shows the hint. No body has been emitted
                // yet, so the click is dropped further down.
                if (mBinding.creditLayout.visibility == View.VISIBLE && mBankAdapter.selectedJdPayType == null) {
                    mBinding.tvCreditTips1.visibility = View.VISIBLE
                }
            }
            .filter {
                // Credit payment without loaded banks: load them first instead of paying
                if (mBinding.creditLayout.visibility == View.VISIBLE && mBankAdapter.data.isEmpty()) {
                    creditPayBanks().onNext(Unit)
                    false
                } else {
                    true
                }
            }
            .withLatestFrom(getPayBody) { _, body -> body }
            .switchMap { payBill(it) }
            .to(RxUtil.autoDispose(this))
            .subscribe {}
        // Once the order loads, the banks for its method are preloaded without opening the popup.
        getOrderInfo.to(RxUtil.autoDispose(this))
            .subscribe {
                when (getPaymentMethod()) {
                    PaymentConstants.PAYMENT_WAY_IDEAL -> {
                        payBanks(false).onNext(Unit)
                    }
                    PaymentConstants.PAYMENT_WAY_CREDIT -> {
                        creditPayBanks().onNext(Unit)
                    }
                    PaymentConstants.PAYMENT_WAY_YABANDPAY -> {
                        payBanks(false).onNext(Unit)
                    }
                }
            }
        // When payFrom is 0, the order list is opened at position 1 before this screen closes.
        onBackPressedDispatcher.addCallback(this) {
            if (payFrom == 0) {
                Intent(this@OrderCashierActivity, OrderListActivity::class.java).apply {
                    putExtra("TAG_POSITION", 1)
                    startActivity(this)
                }
            }
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key press is routed to the confirmation modal, and returning true stops the
            // default back handling.
            mBackSubject.onNext(Unit)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    internal fun getTips() {
        // On success, the response fills both credit hint texts.
        ApiFactory.getInstance().getTip(TipBody(1005))
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this@OrderCashierActivity))
            .subscribe { entity ->
                entity.data?.let {
                    mBinding.tvCreditTips1.text = it.selectPayMethod
                    mBinding.tvCreditTips2.text = it.preAuthorizationIntroduction
                }
            }
    }

    internal fun showPayBankPopupWindow() {
        // Dims the window. The popup's dismiss handler restores the alpha.
        setWindowAlpha()
        mBankPopupWindow.showAtLocation(mBinding.idealLayout, Gravity.TOP, 0, 0)
        mBankPopupWindow.update()
        // Highlights the current bank, which is "" when none has been chosen.
        mBankPopupWindow.updateSelectedId(mCurrentBankId)
    }

    // Without a method passed in, the order's own payment way is used
    internal fun getPaymentMethod(): Int {
        // For example, with payMethod 0 and an order whose paymentWayId is 5, this returns 5.
        // Before the order loads it returns 0. A nonzero payMethod always wins over the order's
        // value.
        return if (payMethod == 0) {
            mOrderEntity?.orderDataModel?.paymentWayId ?: payMethod
        } else {
            payMethod
        }
    }

}
