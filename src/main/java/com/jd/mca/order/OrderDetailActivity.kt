/*
 * Shows one order: it loads the order by the id passed in the intent, then fills a status header,
 * an item list, a price breakdown and a row of action buttons from the loaded OrderEntity held in
 * mOrder. Every reload runs through one switchMap pipeline in initView. That pipeline is fed by
 * the first start, the end of the unpaid countdown, order-state broadcasts, the retry button and
 * resumes of an unpaid order, so a newer trigger drops an unfinished request. The update methods
 * and all click handlers read mOrder, which is lateinit, so they must run only after a load has
 * assigned it. Buttons and item controls open after-sale, review, payment, pickup-code and cancel
 * flows; cancel, add-to-cart and buy-again call the API directly and show the result.
 */
package com.jd.mca.order

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.aftersale.AfterSaleApplyActivity
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.AddCartSku
import com.jd.mca.api.body.CancelOrderBody
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.api.entity.OrderItemModel
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.JD
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivityOrderDetailBinding
import com.jd.mca.databinding.ItemOrderDetailBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.order.widget.OrderCancelPopupWindow
import com.jd.mca.order.widget.OrderPackageStatusView
import com.jd.mca.order.widget.PickupCodePopupWindow
import com.jd.mca.review.ReviewAddActivity
import com.jd.mca.settlement.adapter.ExtraFeesAdapter
import com.jd.mca.settlement.popup.OrderPaymentPopupWindow
import com.jd.mca.settlement.popup.OrderTextPopupWindow
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.OrderUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.TimeUtil
import com.jd.mca.util.ZendeskUtil
import com.jd.mca.util.copyText
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>(
    ActivityOrderDetailBinding::inflate,
    BaseActivity.Theme.LIGHT_ONLY,
    "orderdetail"
) {

    /**
     * While true, resume events are dropped by the reload filter in initView; the && there also
     * short-circuits before reading mOrder, which may not be assigned yet on the first resume.
     */
    var mIsFirstLoad = true
    /**
     * Handle of the running unpaid countdown; showUnpaidStatusLayout disposes it before starting a
     * new one, so reloads never leave two timers writing the same text view.
     */
    var countDownDisposable: Disposable? = null
    /**
     * Fires when a countdown completes; the reload pipeline takes only its first emission and
     * reloads 2 seconds later.
     */
    private val mUnpaidCountdownDones: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Built on first use. Showing it dims the window through setWindowAlpha(), so its dismiss
     * stream restores alpha to 1; the subscription is tied to this activity's lifecycle.
     */
    private val mCancelPopupWindow by lazy {
        OrderCancelPopupWindow(this).also {
            it.windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    setWindowAlpha(1f)
                }
        }
    }
    /**
     * Same dim-and-restore arrangement as the cancel popup, for the pickup-code window opened from
     * the bottom bar.
     */
    private val mPickupCodePopupWindow by lazy {
        PickupCodePopupWindow(this).also {
            it.windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    setWindowAlpha(1f)
                }
        }
    }
    /**
     * Hides the loading indicator whenever the payment confirm button emits.
     */
    private val mPaymentPopupWindow by lazy {
        OrderPaymentPopupWindow(this).also {
            it.paymentConfirmsBtn()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    dismissLoading()
                }
        }
    }
    /**
     * Shared with mExtraFeesAdapter, which receives it at construction.
     */
    private val orderTextPopupWindow by lazy {
        OrderTextPopupWindow(this)
    }
    /**
     * Order to show; 0 when the intent carries no TAG_ORDER_ID extra. Used for the API call,
     * analytics and every screen opened from here.
     */
    val mOrderId by lazy { intent.getLongExtra("TAG_ORDER_ID", 0) }
    /**
     * When true the cancel button stays hidden whatever the state (see updateBottomLayout).
     */
    private val mIsSubOrder by lazy { intent.getBooleanExtra("TAG_IS_SUBORDER", false) }
    /**
     * Starts empty; updateItemsLayout and the More toggle replace its data with either the first
     * two items or all of them.
     */
    private val mItemsAdapter by lazy { ItemsAdapter(emptyList()) }
    private val mExtraFeesAdapter by lazy { ExtraFeesAdapter(emptyList(), orderTextPopupWindow,pageId) }
    /**
     * Current order; read by every update method, click handler and the items adapter, so none of
     * them may run before a load has assigned it.
     */
    lateinit var mOrder: OrderEntity

    /**
     * Looked up by id instead of through mBinding; resolved on first access.
     */
    val mOrderPackageStatusView: OrderPackageStatusView by lazy {
        findViewById<OrderPackageStatusView>(R.id.order_package_status_layout)
    }

    /**
     * Sets up every stream once; data-dependent UI is filled later by the update methods after
     * each load.
     */
    override fun initView() {
        // Any emission on the shared after-sale close subject finishes this page too.
        CommonUtil.closeAfterSalePagesSubject.to(RxUtil.autoDispose(this))
            .subscribe { finish() }
        pageParams["orderID"] = mOrderId.toString()

        // Sizes the spacer view to the status bar height.
        mBinding.vStatusBar.apply {
            val lp = layoutParams
            lp.height = statusBarHeight
            layoutParams = lp
        }
        mBinding.tvTitle.text = getString(R.string.order_detail_details)

        // take(1) completes the stream after the first tap, so a second tap while finishing does
        // nothing.
        Observable.merge(
            mBinding.expandedBackImageview.clicks(),
            mBinding.expandedBackImageview.clicks()
        )
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                finish()
            }

        // Observable.just(Unit) triggers the first load at once. Later loads come from the
        // countdown end (first one only, after 2 s), order-state broadcasts, the retry button, and
        // resumes of a non-cancelled order in state 2. switchMap disposes any request still
        // running when a new trigger arrives, so only the latest response reaches subscribe.
        Observable.just(Unit)
            .mergeWith(mUnpaidCountdownDones
                .take(1)
                .delay(2000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.getSchedulerComposer()))
            .mergeWith(OrderUtil.orderStateChanges()
                .map { })
            .mergeWith(mBinding.stateView.onRetrySubject())
            .mergeWith(resumes()
                .filter { !mIsFirstLoad && mOrder.orderStateModel.yn != 0 && mOrder.orderStateModel.state == 2 })
            .switchMap {
                // Each trigger builds a new request; getOrderInfo shows the loading indicator as
                // soon as it is invoked.
                getOrderInfo()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The exposure event is sent only when the order has at least one package, and it
                // describes only the first package.
                val orderUmsPackageModels = mOrder.orderUmsPackageModels
                if (!orderUmsPackageModels.isNullOrEmpty()) {
                    // packageState is the type of the first package's last node, or an empty
                    // string when its node list is empty; e.g. three nodes give nodeList[2].type.
                    val size = orderUmsPackageModels[0].nodeList.size
                    JDAnalytics.trackEvent(pageId, "mca_orderdetail_Exposure_info", mapOf(
                        "orderId" to mOrderId.toString(),
                        "orderState" to mOrder.orderStateModel.state.toString(),
                        "yn" to mOrder.orderStateModel.yn.toString(),
                        "packageName" to orderUmsPackageModels[0].packageName.toString(),
                        "packageState" to if (size > 0) orderUmsPackageModels[0].nodeList[size - 1].type else "",
                    ))
                }
            }

        mBinding.priceLayout.orderExtraFeesLayout.apply {
            // The fee list sits inside the page and does not scroll by itself
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically() = false
            }
            adapter = mExtraFeesAdapter
        }

        // The chat entry is offered only when Zendesk has been initialized; the click passes the
        // order id into the chat.
        mBinding.orderCustomerEntrance.visibility=if(ZendeskUtil.initialized()) View.VISIBLE else View.GONE
        mBinding.orderCustomerEntrance.clicks()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent(
                    pageId,
                    "mca_click_chatOnline", mapOf("entry" to pageId)
                )
                ZendeskUtil.openZendeskChat(this,orderId = mOrderId.toString())
            }
        // singleClick throttles repeated taps; the order id is copied before the analytics event
        // is sent.
        mBinding.priceLayout.orderNumberCopy.clicks()
            .compose(RxUtil.singleClick())
            .doOnNext {
                this.copyText(mOrder.orderId.toString())
            }
            .to(RxUtil.autoDispose(this))
            .subscribe{
                JDAnalytics.trackEvent(pageId,
                    "mca_orederdetail_copy_order_number",
                    mapOf("orderId" to mOrder.orderId))
            }

        // Both only wire listeners; they read mOrder only when a click arrives, not while wiring.
        initItemsLayout()
        initBottomLayout()
    }

    /**
     * A lambda so switchMap can build a fresh request per trigger. The three helper objects run in
     * order: one on each raw response, one that flatMaps it into the OrderEntity stream, and one
     * on each mapped entity. The bottom bar becomes visible only when an entity gets through all
     * three.
     */
    private val getOrderInfo: ()-> Observable<OrderEntity> = {
        showLoading()
        ApiFactory.getInstance().getOrderInfo(mOrderId)
            .doOnNext(OrderInfoLoadingDismissConsumer(this))
            .flatMap(OrderInfoResultMapper(this))
            .doOnNext(OrderInfoSuccessConsumer(this))
            .doOnNext {
                mBinding.bottomLayout.root.visibility = View.VISIBLE
            }
    }

    /**
     * Chooses the header by state: yn == 0 shows the cancelled header; otherwise state <= 2 shows
     * the unpaid header with countdown; any higher state hides the header and fills the
     * expected-time row instead. E.g. yn 1, state 5, deliveryType 1, ship date D with times 10:00
     * and 12:00 shows "D 10:00-12:00".
     */
    fun updateStatusLayout() {
        if (mOrder.orderStateModel.yn == 0) { // Cancelled
            mBinding.orderDetailStatus.root.visibility = View.VISIBLE
            setCancellation()
        } else {
            if (mOrder.orderStateModel.state <= 2) { // Unpaid
                mBinding.orderDetailStatus.root.visibility = View.VISIBLE
                showUnpaidStatusLayout()
                // The pickup-time row in the unpaid header is updated only when delivery type is
                // not 2 and there is no refund text; otherwise it keeps its previous visibility.
                if(mOrder.deliveryInfoModel?.deliveryType!=2 && mOrder.orderStateModel.refundDesc.isNullOrEmpty()){
                    setOrderTime()
                }
            } else {
                mBinding.orderDetailStatus.root.visibility = View.GONE
                when {
                    // Delivery type 2 uses the server-supplied label and time; the row is hidden
                    // when that object is null.
                    mOrder.deliveryInfoModel?.deliveryType == 2 -> {
                        if(mOrder.orderEstimatedDeliveryInfoVo !=null){
                            mBinding.llExpectedPickupTime.visibility = View.VISIBLE
                            mBinding.tvTimeContent.text = mOrder.orderEstimatedDeliveryInfoVo?.estimatedDeliveryContent
                            mBinding.tvExpectedPickupTime.text = mOrder.orderEstimatedDeliveryInfoVo?.estimatedDeliveryTime
                        }else{
                            mBinding.llExpectedPickupTime.visibility = View.GONE
                        }

                    }
                    // Other delivery types fall back to the ship date plus its start-end window.
                    !mOrder.deliveryInfoModel?.shipDateStr.isNullOrEmpty() -> {
                        mBinding.llExpectedPickupTime.visibility = View.VISIBLE
                        mBinding.tvTimeContent.text =
                            getString(R.string.order_detail_status_pickup_time)
                        mBinding.tvExpectedPickupTime.text =
                            "${mOrder.deliveryInfoModel?.shipDateStr} ${mOrder.deliveryInfoModel?.shipStartTime}-${mOrder.deliveryInfoModel?.shipEndTime}"
                    }
                    else -> {
                        mBinding.llExpectedPickupTime.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * Cancelled header: hides the countdown, total and pickup rows, then shows either the refund
     * description or the cancellation reason, never both.
     */
    private fun setCancellation() {
        mBinding.orderDetailStatus.tvRemainingKey.visibility = View.GONE // Remaining payment time
        mBinding.orderDetailStatus.tvRemainingValue.visibility = View.GONE
        mBinding.orderDetailStatus.llPrice.visibility = View.GONE // Total
        mBinding.orderDetailStatus.llPickupTime.visibility = View.GONE
        mBinding.orderDetailStatus.ivPackageStatus.setImageResource(R.drawable.ic_order_cancel)
        mBinding.orderDetailStatus.tvPackageStatus.text = getString(R.string.order_list_status_cancelled)

        // Refund text wins over the cancel reason whenever it is non-empty.
        if (mOrder.orderStateModel.refundDesc?.isNotEmpty() == true) {
            mBinding.orderDetailStatus.tvCancelReason.visibility = View.GONE
            mBinding.orderDetailStatus.tvRefund.visibility = View.VISIBLE

            // Null fields become empty strings for the search. An empty refundTime is found at the
            // end of refundDesc, so the span then has zero length.
            val refundDesc = mOrder.orderStateModel.refundDesc ?: ""
            val refundTime = mOrder.orderStateModel.refundTime ?: ""
            val refundDescSpannableStringBuilder = SpannableStringBuilder(mOrder.orderStateModel.refundDesc)
            // The highlight covers the last occurrence of refundTime in refundDesc. setSpan needs
            // index >= 0, so no highlight is applied when refundTime does not appear in refundDesc.
            val index = refundDesc.lastIndexOf(refundTime)
            if (index >= 0) {
                refundDescSpannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        getColor(R.color.colorPrimary)
                    ), index, index + refundTime.length, 0
                )
                refundDescSpannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), index, index + refundTime.length, 0)
            }
            mBinding.orderDetailStatus.tvRefund.text = refundDescSpannableStringBuilder
        } else {
            val cancelReason = "${getString(R.string.order_detail_reason_for_cancellation)} ${mOrder.orderReturnModel?.reason}"
            mBinding.orderDetailStatus.tvRefund.visibility = View.GONE
            mBinding.orderDetailStatus.tvCancelReason.visibility = View.VISIBLE
            mBinding.orderDetailStatus.tvCancelReason.text = cancelReason
        }
    }

    /**
     * Fills the pickup-time row of the unpaid header from the ship date and window, hiding it when
     * no ship date is set.
     */
    private fun setOrderTime(){
        if (mOrder.deliveryInfoModel?.shipDateStr.isNullOrEmpty()) {
            mBinding.orderDetailStatus.llPickupTime.visibility = View.GONE
        } else {
            mBinding.orderDetailStatus.llPickupTime.visibility = View.VISIBLE
            mBinding.orderDetailStatus.tvPickupTime.text =
                "${mOrder.deliveryInfoModel?.shipDateStr} ${mOrder.deliveryInfoModel?.shipStartTime}-${mOrder.deliveryInfoModel?.shipEndTime}"
        }
    }

    /**
     * Unpaid header: shows the order total and starts a per-second countdown toward the payment
     * deadline.
     */
    private fun showUnpaidStatusLayout() {
        mBinding.orderDetailStatus.ivPackageStatus.setImageResource(R.drawable.ic_unpaid)
        mBinding.orderDetailStatus.tvPackageStatus.text = getString(R.string.center_orders_unpaid)

        mBinding.orderDetailStatus.llPrice.visibility = View.VISIBLE // Total
        mBinding.orderDetailStatus.tvRefund.visibility = View.GONE
        mBinding.orderDetailStatus.tvPriceKey.text = getString(R.string.cart_total)
        mBinding.orderDetailStatus.tvPriceValue.text = getString(
            R.string.common_price,
            CommonUtil.makePrice(mOrder.oriDataMoney.initFactPrice)
        )

        mBinding.orderDetailStatus.tvRemainingKey.visibility = View.VISIBLE // Remaining payment time
        mBinding.orderDetailStatus.tvRemainingValue.visibility = View.VISIBLE
        mBinding.orderDetailStatus.tvRemainingKey.text =
            getString(R.string.order_detail_status_unpaid_remaining)
        // Divided by 1000 and then counted down one unit per 1000 ms tick, so the result is
        // treated as seconds; e.g. 125000 gives 125.
        val payRemainingTime = mOrder.orderDataModel.payRemainingTime / 1000
        // Stops a countdown left from an earlier load before replacing the handle.
        if (countDownDisposable?.isDisposed?.not() == true) countDownDisposable?.dispose()
        // interval starts at 0 with no delay, so the first value shows at once. map turns tick n
        // into remaining minus n, and takeUntil emits the tick where n reaches the remaining time,
        // then completes. With 125 the view shows 125 down to 0. With 0 or less it shows that
        // value once and completes at once; completion notifies mUnpaidCountdownDones.
        countDownDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .takeUntil { payRemainingTime <= it }
            .map { payRemainingTime - it }
            .compose(RxUtil.getSchedulerComposer())
            .doOnComplete { mUnpaidCountdownDones.onNext(Unit) }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.orderDetailStatus.tvRemainingValue.text = TimeUtil.makeCountdownTime(this, it)
            }
    }

    /**
     * Wires the item list; each handler indexes mOrder.orderItemModels or the adapter data by
     * adapter position.
     */
    private fun initItemsLayout() {
        mBinding.itemsRecyclerview.apply {
            layoutManager = LinearLayoutManager(this@OrderDetailActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mItemsAdapter
        }
        // Adapter data is only ever set to all items or to a subList starting at 0, so an adapter
        // position equals the index in mOrder.orderItemModels.
        mItemsAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .filter { it != RecyclerView.NO_POSITION }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val item = mOrder.orderItemModels[it]
                JDAnalytics.trackEvent("orderdetail", "mca_orderdetail_Click_goods", mapOf(
                    "orderID" to mOrderId.toString(),
                    "skuID" to item.skuId.toString()
                ))
                ProductUtil.jumpProductDetail(item.skuId, item.name,item.logoImgUrl)
            }
        // Loading is shown before the add-to-cart request and dismissed after the response.
        // switchMap drops an earlier pending add if another tap gets through singleClick. The
        // ordered quantity is sent, and a successful response also broadcasts a cart change before
        // the toast.
        mItemsAdapter.itemChildClicks()
            .filter { it.view.id == R.id.add_cart_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { showLoading() }
            .switchMap {
                val item = mOrder.orderItemModels[it.position]
                JDAnalytics.trackEvent("orderdetail", "mca_orderdetail_Click_addtocart", mapOf(
                    "orderID" to mOrderId.toString(),
                    "skuID" to item.skuId.toString()
                ))
                ApiFactory.getInstance().addCart(item.skuId, item.oriBuyAmount.toInt())
                    .doOnNext { code ->
                        if (code.success == true) {
                            CartUtil.emitOtherCartChanged()
                        }
                    }
            }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                CartUtil.showAddToast(it, this)
            }

        // appApplyBtnStat 1 opens the after-sale form for this single item, 2 shows a warning, and
        // any other value does nothing; the adapter shows the button only for 1 and 2.
        mItemsAdapter.itemChildClicks()
            .filter { it.view.id == R.id.return_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val item = mItemsAdapter.data[it.position]
                JDAnalytics.trackEvent(pageId, "mca_orderdetail_Click_aftersale",
                    mapOf("is_batch" to 0, "skuID" to item.skuId, "orderID" to mOrderId.toString()))
                when (item.appApplyBtnStat) {
                    1 -> {
                        val afterSaleIntent = Intent(this@OrderDetailActivity, AfterSaleApplyActivity::class.java)
                            .also { intent ->
                                intent.putExtra("TAG_ORDER_ID", mOrderId)
                                intent.putExtra("TAG_SKU_ID", item.skuId)
                                intent.putExtra("TAG_SKU_UUID", item.uuid)
                            }
                        startActivity(afterSaleIntent)
                    }
                    2 -> {
                        toast(getString(R.string.order_detail_aftersale_invalid), TOAST_TYPE_WARNING)
                    }
                    else -> { }
                }
            }

        // The More row is visible only for more than two items, so itemCount <= 2 means currently
        // collapsed. E.g. with 5 items a tap shows all 5 and "view less"; the next tap shows 2 and
        // "view more" with 3.
        mBinding.clMore.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if(mItemsAdapter.itemCount<=2){
                    mItemsAdapter.setNewData(mOrder.orderItemModels)
                    mBinding.tvMore.text=resources.getString(R.string.order_detail_view_less)
                    mBinding.tvMore.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(this, R.drawable.ic_line_arrow_up),null)
                }else{
                    mItemsAdapter.setNewData(mOrder.orderItemModels.subList(0,2))
                    mBinding.tvMore.text=resources.getString(R.string.order_detail_view_more,mOrder.orderItemModels.size-2)
                    mBinding.tvMore.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(this, R.drawable.ic_line_arrow_down),null)
                }
            }
    }
    
    /**
     * Resets the list after each load. More than two items show the first two plus the More row
     * labelled with the hidden count; otherwise all items show and the row is hidden.
     */
    fun updateItemsLayout() {
        if(mOrder.orderItemModels.size>2){
            mItemsAdapter.setNewData(mOrder.orderItemModels.subList(0,2))
            mBinding.clMore.visibility= View.VISIBLE
            mBinding.tvMore.text=resources.getString(R.string.order_detail_view_more,mOrder.orderItemModels.size-2)
        }else{
            mItemsAdapter.setNewData(mOrder.orderItemModels)
            mBinding.clMore.visibility= View.GONE
        }
    }

    /**
     * Fills the order-info and price sections from mOrder.orderDataModel and oriDataMoney.
     */
    fun updatePriceLayout() {
        mBinding.priceLayout.orderPriceLayout.visibility = View.VISIBLE
        // Order detail
        mBinding.priceLayout.orderNumberTextview.text = mOrder.orderId.toString()
        mBinding.priceLayout.orderDateTextview.text =
            CommonUtil.makeDateFullDesc(this, mOrder.orderDataModel.orderCreateDate)

        // A non-empty payment name from the server wins. Otherwise the id maps to a local string;
        // both WeChat ids share one label, and unknown ids show nothing.
        if (!mOrder.orderDataModel.paymentWayName.isNullOrEmpty()) {
            mBinding.priceLayout.orderPaymentTextview.text = mOrder.orderDataModel.paymentWayName
        } else {
            mBinding.priceLayout.orderPaymentTextview.text = when (mOrder.orderDataModel.paymentWayId) {
                PaymentConstants.PAYMENT_WAY_IDEAL -> getString(R.string.order_detail_order_payment_ideal)
                PaymentConstants.PAYMENT_WAY_CREDIT -> getString(R.string.order_detail_order_payment_credit)
                PaymentConstants.PAYMENT_WAY_WECHAT -> getString(R.string.order_detail_order_payment_wechat)
                PaymentConstants.PAYMENT_WAY_PAYPAL -> getString(R.string.order_detail_order_payment_paypal)
                PaymentConstants.PAYMENT_WAY_BNP -> getString(R.string.order_detail_order_payment_bnp)
                PaymentConstants.PAYMENT_WAY_WECHAT_YABANDPAY -> getString(R.string.order_detail_order_payment_wechat)
                else -> ""
            }
        }

        // Order price
        var subtotalCount = 0
        // Item count is the sum of ordered quantities, not the number of lines: quantities 2 and 3
        // give 5.
        mOrder.orderItemModels.forEach {
            subtotalCount += it.oriBuyAmount.toInt()
        }
        mBinding.priceLayout.subtotalCountTextview.text =
            getString(R.string.order_confirm_subtotal, subtotalCount)
        val money = mOrder.oriDataMoney
        // Subtotal is promotionPrice plus totalRePrice, e.g. 18.5 + 1.5 shows 20. totalRePrice
        // also gets its own negative promotion row when above 0.
        val subPrice = money.promotionPrice + money.totalRePrice
        mBinding.priceLayout.subtotalPriceTextview.text =
            getString(R.string.common_price, CommonUtil.makePrice(subPrice))
        mBinding.priceLayout.freightTextview.text =
            getString(R.string.common_price, CommonUtil.makePrice(money.totalFee))

        // Extra fees
        if(money.totalFeeInfo != null && money.totalFeeInfo.feeValue != 0.0){
            // The fee row appears only for a non-null fee info with a non-zero value, and the
            // adapter then holds that single entry.
            mBinding.priceLayout.orderExtraFeesLayout.visibility=View.VISIBLE
            mExtraFeesAdapter.setNewData(listOf(money.totalFeeInfo))
        }else {
            mBinding.priceLayout.orderExtraFeesLayout.visibility=View.GONE
        }

        // Promotion
        if (money.totalRePrice > 0) {
            // Each discount row below is shown only when its amount is positive; this method sets
            // none of them back to GONE.
            mBinding.priceLayout.promotionLayout.visibility = View.VISIBLE
            mBinding.priceLayout.promotionPriceTextview.text =
                getString(R.string.common_price_negative, CommonUtil.makePrice(money.totalRePrice))
        }

        // Coupon
        if (money.itemTotalCouponDiscount > 0) {
            mBinding.priceLayout.couponLayout.visibility = View.VISIBLE
            mBinding.priceLayout.couponRepriceTextview.text = getString(
                R.string.common_price_negative,
                CommonUtil.makePrice(money.itemTotalCouponDiscount)
            )
        }

        // Redeem code
        if (money.redeemedCodePrice != null && money.redeemedCodePrice > 0) {
            mBinding.priceLayout.redeemCodeLayout.visibility = View.VISIBLE
            mBinding.priceLayout.redeemCodePriceTextview.text = getString(
                R.string.common_price_negative,
                CommonUtil.makePrice(money.redeemedCodePrice)
            )
        }

        // Point cash
        if (money.paymentInfo != null && money.paymentInfo.paymentDetails.isNotEmpty()) {
            // Only the first payment detail's used amount is shown, even if the list holds more.
            mBinding.priceLayout.pointLayout.visibility = View.VISIBLE
            mBinding.priceLayout.pointCashTextview.text = getString(
                R.string.common_price_negative,
                CommonUtil.makePrice(money.paymentInfo.paymentDetails[0].currentUsedAmount)
            )
        }

        // Total price
        mBinding.priceLayout.skuPriceView.updatePrice(money.initFactPrice)
    }

    /**
     * Dims the window, fills and shows the cancel popup above the cancel button, then waits for
     * one reason confirmation. Negative values are dropped, so such a confirmation emits nothing
     * and no cancel request is sent. Otherwise CancelOrderBodyMapper turns the value into the
     * request body.
     */
    private val getCancelOrderBody: ()->Observable<CancelOrderBody> = {
        setWindowAlpha()
        mCancelPopupWindow.apply {
            setData()
            showAtLocation(mBinding.bottomLayout.cancelOrderTextview, Gravity.TOP, 0, 0)
            update()
        }.reasonConfirms()
            .take(1)
            .filter { it >= 0 }
            .map(CancelOrderBodyMapper(this))
    }

    /**
     * Shows the server message in a modal with an OK button; a null message gives an empty body.
     */
    private fun showCancelError(msg: String?) {
        JD.showModal(
            context = this,
            content = msg ?: "",
            confirmText = getString(R.string.common_ok)
        ).to(RxUtil.autoDispose(this))
            .subscribe { }
    }

    /**
     * Wires the six bottom-bar buttons; which ones are visible is decided separately in
     * updateBottomLayout.
     */
    private fun initBottomLayout() {
        // Cancel order
        mBinding.bottomLayout.cancelOrderTextview.clicks()
            .compose(RxUtil.singleClick())
            .switchMap {
                // Tracking fires for each tap that singleClick lets through; because of switchMap
                // a new tap replaces any popup wait still pending from the last one.
                JDAnalytics.trackEvent(pageId, "mca_orderdetail_Click_cancel", mapOf("orderID" to mOrderId.toString()))
                getCancelOrderBody.invoke()
            }
            .doOnNext { showLoading() }
            .switchMap { bean ->
                ApiFactory.getInstance().cancelOrder(bean)
            }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The page is not redrawn here; the reload pipeline in initView listens to
                // OrderUtil.orderStateChanges. A failure shows the server message.
                if (it.success == true) {
                    OrderUtil.emitOrderStateChanged()
                } else {
                    showCancelError(it.msg)
                }
            }

        // Apply for refund
        mBinding.bottomLayout.applyRefundTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Batch after-sale passes only the order id, unlike the per-item return button,
                // which also sends sku id and uuid.
                JDAnalytics.trackEvent(pageId, "mca_orderdetail_Click_aftersale",
                    mapOf("is_batch" to 1, "orderID" to mOrderId.toString()))
                val afterSaleIntent = Intent(this@OrderDetailActivity, AfterSaleApplyActivity::class.java)
                afterSaleIntent.putExtra("TAG_ORDER_ID", mOrderId)
                startActivity(afterSaleIntent)
            }

        // Buy again
        mBinding.bottomLayout.buyAgainTextview.clicks()
            .compose(RxUtil.singleClick())
            .doOnNext { showLoading() }
            .switchMap {
                // Gift lines (basePrice set, as the adapter defines them) are left out; every
                // other line is re-added with its ordered quantity in one request.
                JDAnalytics.trackEvent("orderdetail", "mca_orderdetail_Click_orderagin", mapOf("orderID" to mOrderId.toString()))
                val buyList = mOrder.orderItemModels.filter {
                    it.basePrice == null
                }.map {
                    AddCartSku(it.skuId, it.oriBuyAmount.toInt())
                }
                ApiFactory.getInstance().addCart(buyList)
                    .doOnNext { code ->
                        if (code.success == true) {
                            CartUtil.emitOtherCartChanged()
                        }
                    }
            }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // success true opens Home on the cart tab and closes this page; false shows a
                // generic failure toast; null shows the server message.
                if (it.success == true) {
                    val refreshIntent = Intent(this, HomeActivity::class.java)
                    refreshIntent.putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                    startActivity(refreshIntent)
                    finish()
                } else if(it.success == false){
                    toast(getString(R.string.toast_added_to_cart_fail), TOAST_TYPE_ERROR)
                }else{
                    toast(it.msg, TOAST_TYPE_ERROR)
                }
            }

        // Pay Now
        mBinding.bottomLayout.payNowTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent("orderdetail", "mca_orderdetail_Click_pay",
                    mapOf("orderID" to mOrderId.toString()))
                // The payment popup opens with the order's current payment way id; its confirm
                // stream hides the loading indicator (see mPaymentPopupWindow).
                mPaymentPopupWindow.showPayments(mOrder.orderDataModel.paymentWayId)
            }

        // Pickup QR code
        mBinding.bottomLayout.pickupQrcodeTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The pickup code, if any, is tracked before the popup is filled with the
                // self-take info and shown dimmed above the button.
                JDAnalytics.trackEvent("orderdetail", "mca_orderdetail_Click_pickup_code", mapOf("orderID" to mOrder.orderId.toString(),"code" to mOrder.deliveryInfoModel?.selfTakeInfo?.pickUpCode,"type" to "0"))
                setWindowAlpha()
                mPickupCodePopupWindow.setData(mOrder.deliveryInfoModel?.selfTakeInfo)

                mPickupCodePopupWindow.showAtLocation(mBinding.bottomLayout.pickupQrcodeTextview, Gravity.TOP, 0, 0)
                mPickupCodePopupWindow.update()
            }

        // Write review
        mBinding.bottomLayout.writeReviewTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent(pageId, "mca_orderdetail_Click_writereview",
                    mapOf("orderID" to mOrderId.toString()))
                // Opens the review form for the whole order by id.
                val reviewIntent = Intent(this, ReviewAddActivity::class.java)
                reviewIntent.putExtra("TAG_ORDER_ID", mOrderId)
                startActivity(reviewIntent)
            }
    }

    /**
     * Hides all six buttons, then re-shows each by its own rule, so a reload never leaves a button
     * from the previous state. E.g. state 9, yn 1, switch off, one item with appApplyBtnStat 1 and
     * appReviewBtnStat 1 shows apply refund, buy again and write review.
     */
    fun updateBottomLayout() {
        listOf(
            mBinding.bottomLayout.cancelOrderTextview,
            mBinding.bottomLayout.applyRefundTextview,
            mBinding.bottomLayout.buyAgainTextview,
            mBinding.bottomLayout.payNowTextview,
            mBinding.bottomLayout.pickupQrcodeTextview,
            mBinding.bottomLayout.writeReviewTextview
        ).forEach {
            it.visibility = View.GONE
        }
        val state = mOrder.orderStateModel.state
        // Cancel is offered for states 2 through 5 on a non-cancelled main order, except state 2
        // while the new-home switch is on.
        if (state in 2..5 && mOrder.orderStateModel.yn == 1 && !mIsSubOrder) {
            if(CommonUtil.jumpToNewHomeSwitch() && mOrder.orderStateModel.state == 2){
                mBinding.bottomLayout.cancelOrderTextview.visibility = View.GONE
            }else{
                mBinding.bottomLayout.cancelOrderTextview.visibility = View.VISIBLE
            }
        }
        // Whole-order refund appears only when at least one item has appApplyBtnStat 1.
        if (state == 9 && mOrder.orderStateModel.yn == 1 && mOrder.orderItemModels.any { it.appApplyBtnStat == 1 }) {
            mBinding.bottomLayout.applyRefundTextview.visibility = View.VISIBLE
        }
        // Same condition as the per-item add-to-cart button in the adapter: state 9 or cancelled,
        // with the switch off.
        if (state == 9 || mOrder.orderStateModel.yn == 0) {
            if(!CommonUtil.jumpToNewHomeSwitch()){
                mBinding.bottomLayout.buyAgainTextview.visibility = View.VISIBLE
            }
        }
        if (!CommonUtil.jumpToNewHomeSwitch() && (state == 2 && mOrder.orderStateModel.yn == 1)) {
            mBinding.bottomLayout.payNowTextview.visibility = View.VISIBLE
        }
        // Pickup code only for a non-cancelled order in state 8.
        if (state == 8 && mOrder.orderStateModel.yn == 1) {
            mBinding.bottomLayout.pickupQrcodeTextview.visibility = View.VISIBLE
        }
        if (!CommonUtil.jumpToNewHomeSwitch() && (state == 9 && mOrder.orderStateModel.yn == 1)) {
            if (mOrder.appReviewBtnStat == 1) {
                mBinding.bottomLayout.writeReviewTextview.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inner class so rows can read the activity's mOrder, pageId and mOrderId. It renders one row
     * per OrderItemModel and registers the two child buttons whose clicks initItemsLayout handles.
     */
    inner class ItemsAdapter(data: List<OrderItemModel>) : RxBaseQuickAdapter<OrderItemModel, ItemsAdapter.SkuViewHolder>(
            R.layout.item_order_detail,
            data
        ) {
            override fun convert(holder: SkuViewHolder, item: OrderItemModel) {
                val pos = holder.layoutPosition
                // A set basePrice marks a gift: no prices, no add-to-cart button, and buy-again
                // skips it.
                val isGift = item.basePrice != null
                holder.addOnClickListener(R.id.add_cart_textview)
                holder.addOnClickListener(R.id.return_textview)

                getBinding(holder, ItemOrderDetailBinding::bind).apply {
                    skuImageView.updateImage(item.logoImgUrl)
                    giftImageview.visibility = if (isGift) View.VISIBLE else View.GONE
                    skuNameTextview.text = item.name

                    if (item.saleAttrs != null) {
                        saleAttrTextview.visibility = View.VISIBLE
                        saleAttrTextview.text = CommonUtil.makeSaleAttrDesc(item.saleAttrs)
                    } else {
                        // INVISIBLE rather than GONE keeps the attribute line's space in the row.
                        saleAttrTextview.visibility = View.INVISIBLE
                    }

                    // Price
                    if (isGift) {
                        basePriceTextview.visibility = View.GONE
                        // INVISIBLE keeps the discount price's space while showing nothing for
                        // gifts.
                        discountPriceTextview.visibility = View.INVISIBLE
                    } else {
                        val storePrice = item.price
                        // The sale price is worked in hundredths: price 10.0, discount 1.5 and
                        // rePrice 0.5 give 1000 - 150 - 50 = 800. 800 / 100 = 8.0 differs from
                        // 10.0, so a struck-through 10.0 shows beside 8.0; with no discount the
                        // two match and the base price is hidden.
                        val salePrice = item.price * 100 - item.discount * 100 - item.rePrice * 100
                        basePriceTextview.visibility = if (storePrice == salePrice / 100) View.GONE else View.VISIBLE
                        basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        basePriceTextview.text = mContext.getString(
                            R.string.common_price,
                            CommonUtil.makePrice(storePrice)
                        )
                        discountPriceTextview.text = mContext.getString(
                            R.string.common_price,
                            CommonUtil.makePrice(salePrice.toFloat() / 100)
                        )
                    }

                    quantityTextview.text = mContext.getString(
                        R.string.order_confirm_items_pop_buy_num,
                        item.oriBuyAmount.toInt()
                    )

                    // Both buttons are hidden first because views are recycled; each rule below
                    // only turns one on.
                    listOf(addCartTextview, returnTextview).forEach {
                        it.visibility = View.GONE
                    }

                    // Add to cart
                    if ((mOrder.orderStateModel.state == 9 || mOrder.orderStateModel.yn == 0) &&
                        !isGift && !CommonUtil.jumpToNewHomeSwitch()
                    ){
                        addCartTextview.visibility = View.VISIBLE
                    }

                    // Return
                    when (item.appApplyBtnStat) {
                        // 1 shows the button in the dark text color, and a tap opens the
                        // after-sale form. 2 shows it grey, and a tap only warns. Other values
                        // keep it hidden.
                        1 -> {
                            returnTextview.visibility = View.VISIBLE
                            returnTextview.setTextColor(
                                ContextCompat.getColor(
                                    returnTextview.context,
                                    R.color.text_33
                                )
                            )
                        }
                        2 -> {
                            returnTextview.visibility = View.VISIBLE
                            returnTextview.setTextColor(
                                ContextCompat.getColor(
                                    returnTextview.context,
                                    R.color.text_cc
                                )
                            )
                        }
                        else -> { }
                    }

                    // Compared against the adapter's current data, so in collapsed mode the second
                    // row has no divider.
                    dividerView.visibility = if (pos == data.size - 1) View.GONE else View.VISIBLE
                }
            }

            /**
             * Sends the goods exposure event once per item object. The flag is stored on the
             * OrderItemModel, so a row scrolling back into view is not counted again.
             */
            inner class SkuViewHolder(view: View) : BaseQuickViewHolder<OrderItemModel>(view) {
                override fun onViewExposed(data: OrderItemModel?, position: Int) {
                    data?.apply {
                        if (!data.innerExportExposedData) {
                            data.innerExportExposedData = true
                            JDAnalytics.trackEvent(pageId, "mca_orderdetail_Exposure_goods", mapOf(
                                "skuID" to skuId.toString(),
                                "positionNumber" to position.toString(),
                                "orderID" to mOrderId.toString()
                            ))
                        }
                    }
                }
            }
        }
}
