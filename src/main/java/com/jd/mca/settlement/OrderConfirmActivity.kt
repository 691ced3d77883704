/*
 * Drives the order-confirmation screen: it loads checkout data for the current address, delivery
 * mode, coupon and carriers, renders packages, prices and fees, and then submits the order and
 * routes to a payment screen. initView wires Rx chains in which many triggers funnel into one
 * switchMap over getCheckoutInfo, so a newer trigger cancels the request still in flight. Each
 * checkout response rebuilds the shared state: mAllCheckoutClassifyInfoList,
 * mSelectedCarrierInfoList, mOchamaPickupTimeMap, the sku strings and checkoutPriceEntity. The
 * submit chain later reads that state through checkSubmitOrderParam, makeClassifiedSkuIdParams and
 * the tracking helpers.
 */
package com.jd.mca.settlement

import android.content.Intent
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.address.EditAddressNewActivity
import com.jd.mca.address.widget.AddressPopupWindow
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.CheckoutBody
import com.jd.mca.api.body.ClassifiedSkuIdParam
import com.jd.mca.api.body.CouponParam
import com.jd.mca.api.body.CouponSku
import com.jd.mca.api.body.OrderReportExt
import com.jd.mca.api.body.SubmitOrderBody
import com.jd.mca.api.entity.CarrierInfo
import com.jd.mca.api.entity.CheckoutClassifyInfo
import com.jd.mca.api.entity.CheckoutClassifyResult
import com.jd.mca.api.entity.CheckoutEntity
import com.jd.mca.api.entity.CheckoutPriceEntity
import com.jd.mca.api.entity.CheckoutSubmitEntity
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.CouponContent
import com.jd.mca.api.entity.RedeemCodeEntity
import com.jd.mca.api.entity.UserInfoForCarrierEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.databinding.ActivityOrderConfirmBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.order.OrderCashierActivity
import com.jd.mca.order.PaymentConstants
import com.jd.mca.settlement.adapter.ExtraFeesAdapter
import com.jd.mca.settlement.adapter.OrderPackageAdapter
import com.jd.mca.settlement.adapter.util.ItemCarrierServicePointUtil
import com.jd.mca.settlement.adapter.util.ItemOchamaPickupPointUtil
import com.jd.mca.settlement.locker.CarrierServicePointFragment
import com.jd.mca.settlement.model.PickupStationDateTimeEntity
import com.jd.mca.settlement.pickup.OrderPickupStationFragment
import com.jd.mca.settlement.popup.DeliveryFeePopupWindow
import com.jd.mca.settlement.popup.GlobalDeliveryPopupWindow
import com.jd.mca.settlement.popup.InstantDeliveryAddressDialog
import com.jd.mca.settlement.popup.OpeningHoursPopupWindow
import com.jd.mca.settlement.popup.OrderStockSkuDialog
import com.jd.mca.settlement.popup.OrderTextPopupWindow
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.PaymentUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.toast
import com.jd.mca.util.analytics.AdjustAnalyticsUtil
import com.jd.mca.util.analytics.FacebookAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Screen state is held in mutable fields that the checkout response handler overwrites and the
 * submit chain reads, and all of it is touched from Rx callbacks on the main thread set up in
 * initView.
 */
class OrderConfirmActivity : BaseActivity<ActivityOrderConfirmBinding>(ActivityOrderConfirmBinding::inflate, pageId = "settle", trackPage = false) {
    /**
     * Warehouse id read in initView; when it is null the screen uses the regular title, otherwise
     * the instant-delivery title.
     */
    private var mShopId: Long? = null
    /**
     * Explicit sku ids from the launching intent, sent in both the checkout body and
     * mSubmitOrderBody.
     */
    private var mShopSkuId = emptyList<Long>()
    /**
     * Coupon passed in from the cart; the -1 default for a missing extra is turned into null in
     * initView.
     */
    var cartSelectCouponId: Long? = null
    /**
     * Coupon id sent with each checkout request; the refresh chain sets it to null whenever an
     * event maps to true.
     */
    var mSelectedCouponId: Long? = null
    /**
     * Redeemed discount code; its code goes into the checkout body, and it is cleared together
     * with the coupon on refresh events that map to true.
     */
    var mRedeemedCode: RedeemCodeEntity? = null
    /**
     * Set when the server rejects the address for instant delivery; the address popup's dismiss
     * listener then sends the user to the cart.
     */
    private var mInvalidAddress = false
    /**
     * Set to true on a user tab tap; nothing in this class resets it to false.
     */
    var changeDeliveryTypeByUser = false
    var couponRemovedByUser = false

    //地址校验不通过并且是即时购
    private val orderTextPopupWindow by lazy { OrderTextPopupWindow(this) }
    /**
     * Shown when the checkout or submit response carries addressInvalidForInstantDelivery; its
     * button result decides between the address picker and the cart.
     */
    private val instantDeliveryAddressPopupWindow by lazy { InstantDeliveryAddressDialog(this) }
    private val addressPopupWindow by lazy { AddressPopupWindow(this) }
    /**
     * Receives the total price from processCheckOutPrice; getCoupons switchMaps over it, so a new
     * total cancels the coupon query for the old one.
     */
    private val mTotalPriceSubject: PublishSubject<Float> = PublishSubject.create()
    /**
     * Fed when checkout returns pickUpSiteCodeError, so the refresh chain requests checkout again.
     */
    private val mPickupErrorRetrySubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Emits on a tab tap. It is merged after the delivery-switch flip, so a tap sends
     * mDeliverySwitch unchanged.
     */
    private val mDeliveryTypeSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * One CouponSku per non-gift sku of the latest checkout; the coupon queries and the coupon
     * view read it.
     */
    private var mCouponSkus = listOf<CouponSku>()

    /**
     * Request body filled step by step: ids in initView, payment way from the picker, prices in
     * processCheckOutPrice, sku groups just before submit, and extMap in getSubmitOrderApi.
     */
    val mSubmitOrderBody = SubmitOrderBody()

    /**
     * Gate between the validation step and the rest of the checkout-button chain. It is reset to
     * false on every click and set to true only after all checks pass.
     */
    private var orderPrepareIsReady = false//订单准备就绪
    /**
     * Latest price block; the tracking maps read it, and the success path only opens the payment
     * page when it is non-null.
     */
    private var checkoutPriceEntity: CheckoutPriceEntity? = null

    /**
     * Sku ids of the latest checkout joined with "|", rebuilt on each successful response.
     */
    private val skus = StringBuilder()
    private val skuNames = StringBuilder()
    private val skuItems = mutableListOf<ClassifySku>()
    /**
     * Sum over skus of basePriceByShow minus discountPriceByShow, taken once per sku line and not
     * multiplied by skuNum.
     */
    private var discounts = 0.0 //减免
    private var mTotalQuantity = 0
    /**
     * True until the first successful checkout that has packages; updateTabView sends its tab
     * exposure event only while this holds.
     */
    private var mIsFirstOpen = true
    /**
     * Makes sure the goods-report event is sent at most once per screen instance.
     */
    private var needReportSku = true

    /**
     * Fee rows use the shared text popup to show their explanations.
     */
    private val mExtraFeesAdapter: ExtraFeesAdapter by lazy { ExtraFeesAdapter(emptyList(), orderTextPopupWindow, pageId) }

    var availableCoupons: List<CouponContent> = emptyList()
    /**
     * Delivery mode sent to and returned by checkout: 0 hides the tab selector, 1 highlights the
     * delivery button, 2 highlights the pickup button.
     */
    private var mDeliverySwitch: Int? = 0
    var mUserInfoForCarrier: UserInfoForCarrierEntity? = null

    /**
     * Flattened package groups in display order, rebuilt by updatePackages; the adapter shows this
     * list, and validation and submit parameters walk it.
     */
    val mAllCheckoutClassifyInfoList = mutableListOf<CheckoutClassifyInfo>()
    /**
     * Single-item purchase id from the intent, or -1 when absent. When set, checkout and submit
     * use the one-order endpoints.
     */
    private val mSpecialSkuId: Long by lazy { intent.getLongExtra("TAG_YDYP_SKU_ID", -1) }

    /**
     * Selected carriers from SELF groups, each stamped with its group's pickupItemType. It is sent
     * back on every checkout and matched by type when building submit parameters.
     */
    var mSelectedCarrierInfoList: MutableList<CarrierInfo> = mutableListOf()
    var mPickupStationFragment: OrderPickupStationFragment? = null
    /**
     * Creates the pickup-station fragment on first use and adds it to its container once; later
     * calls return the same instance.
     */
    fun getStationFragment(): OrderPickupStationFragment {
        if (mPickupStationFragment == null) {
            mPickupStationFragment = OrderPickupStationFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.pickup_fragment_container, mPickupStationFragment!!).commitAllowingStateLoss()
        }
        return mPickupStationFragment!!
    }

    /**
     * Public trigger that other components can fire to reload checkout while keeping refresh
     * semantics (coupon and code cleared).
     */
    val mRefreshCheckoutInfoSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Tracks whether the lazy fragment below exists. The back handler checks it first, because
     * reading the lazy property would itself create and add the fragment.
     */
    private var mCarrierServicePointFragmentInited = false
    /**
     * Created and added to the locker container on first access, which also sets the flag above.
     */
    val mCarrierServicePointFragment: CarrierServicePointFragment by lazy {
        CarrierServicePointFragment.newInstance().apply {
            supportFragmentManager.beginTransaction().add(R.id.locker_fragment_container, this).commitAllowingStateLoss()
            mCarrierServicePointFragmentInited = true
        }
    }

    /**
     * Keyed by pickupItemType; first is the chosen pickup point id and second its date and time
     * slot. Submit validation and parameter building read it, and updatePickupTimeCacheData drops
     * entries whose point changed.
     */
    var mOchamaPickupTimeMap: MutableMap<Int, Pair<String, PickupStationDateTimeEntity?>> = mutableMapOf() //自提时间
    var mAutoShowTimeType = -1

    val mOpeningHoursPopupWindow by lazy { OpeningHoursPopupWindow(this) }
    val normalDeliveryFeePopupWindow by lazy { DeliveryFeePopupWindow(this, 0) }
    val globalDeliveryPopupWindow by lazy { GlobalDeliveryPopupWindow(this) }
    /**
     * The global fee popup is given a third of the screen height, while the normal one gets 0.
     */
    val globalDeliveryFeePopupWindow by lazy { DeliveryFeePopupWindow(this, SystemUtil.getScreenHeight(this) / 3) }
    val mOrderPackageAdapter: OrderPackageAdapter by lazy { OrderPackageAdapter(this) }
    private var deliveryWarehouseId: String? = null
    private var selfWarehouseId: String? = null
    private var mOrderId: Long? = null

    override fun initView() {
        mShopId = CommonUtil.getWarehouseId()?.toLong()
        // A missing long-array extra yields an empty list.
        mShopSkuId = intent.getLongArrayExtra("TAG_SHOP_SKU_ID")?.toList() ?: emptyList<Long>().distinct()
        cartSelectCouponId = intent.getLongExtra("TAG_COUPON_ID", -1)
        if (cartSelectCouponId == -1L)
            cartSelectCouponId = null
        mSelectedCouponId = cartSelectCouponId
        mSubmitOrderBody.shopId = mShopId
        mSubmitOrderBody.shopSkus = mShopSkuId

        // The back button sends an exit event carrying the coupon and sku snapshot before
        // finishing.
        mBinding.orderTitleLayout.initView(
            if (mShopId == null) getString(R.string.order_confirm_title) else getString(R.string.order_instant_delivery_title),
            backButtonClick = {
                JDAnalytics.trackEvent("settle", eventId = "mca_settle_Click_cancel", params = trackEnterAndExitData())
                finish()
            }
        )

        // Closes the screen when the migration switch emits popupRegion == true.
        CommonUtil.onEmitMigrationSwitch()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if (it.popupRegion == true) {
                    finish()
                }
            }
        AddressUtil.emitAddressesUpdated()
        mBinding.editDeliveryAddress.setOnClickListener {
            JDAnalytics.trackEvent("settle", "ClickToAddDeleverAddress_click", mapOf())
            addressPopupWindow.show(this)
        }

        // The delivery tab only acts while mDeliverySwitch is 2, that is, while the pickup tab is
        // highlighted; a tap on the already-active tab does nothing.
        mBinding.btnDelivery.clicks()
            .compose(RxUtil.singleClick<Unit>())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if (mDeliverySwitch == 2) {
                    JDAnalytics.trackEvent("settle", "mca_settlement_Click_toptab", mapOf("tab" to "2"))
                    mDeliveryTypeSubject.onNext(Unit)
                }
            }

        // Mirror of the delivery tab: it only acts while mDeliverySwitch is 1.
        mBinding.btnPickup.clicks()
            .compose(RxUtil.singleClick<Unit>())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if (mDeliverySwitch == 1) {
                    JDAnalytics.trackEvent("settle", "mca_settlement_Click_toptab", mapOf("tab" to "1"))
                    mDeliveryTypeSubject.onNext(Unit)
                }
            }

        // A coupon result triggers a refresh only when the selected coupon changed. Coupon
        // events map to false, so the reset below keeps the chosen coupon.
        Observable.mergeArray(
            getCoupons.filter { it }.map(BooleanToFalseMapper),
            couponConfirms.map(CouponPairToFalseMapper),
            AddressUtil.currentAddressChanged().map {
                // Refreshes the payment view first; the address change then maps to true, so
                // coupon and code are cleared for the new request.
                mBinding.orderPaymentView.updatePayment()
                true
            },
            mBinding.loadErrorView.clicksRetry().map { true },
            mRefreshCheckoutInfoSubject.map { true }
        )
            .doOnNext {
                //配送和自提互相切换
                if (mDeliverySwitch == 1) {
                    // Every trigger merged above flips the mode between 1 and 2 before the request
                    // is built, while mode 0 is left alone. The response then overwrites
                    // mDeliverySwitch at 529.
                    mDeliverySwitch = 2
                } else if (mDeliverySwitch == 2) {
                    mDeliverySwitch = 1
                }
            }
            .mergeWith(mDeliveryTypeSubject.map {
                // Tab taps, pickup-error retries and the initial item join after the flip, so they
                // request with the mode as it stands.
                changeDeliveryTypeByUser = true
                true
            })
            .mergeWith(mPickupErrorRetrySubject.map { true })
            .startWithItem(true)
            .doOnNext {
                // True events drop the coupon, the redeemed code and their copies in
                // mSubmitOrderBody. False events, which come from coupon streams, keep the
                // selection the coupon code set.
                if (it) {
                    mRedeemedCode = null
                    mSubmitOrderBody.discountCode = null
                    mSelectedCouponId = null
                    mSubmitOrderBody.couponId = null
                }
            }
            .switchMap { getCheckoutInfo() }
            .to(RxUtil.autoDispose(this))
            .subscribe { }

        //支付方式状态
        paymentConfirmsBtn
            .distinctUntilChanged()
            .compose(RxUtil.getSchedulerComposer<Int>())
            .to(RxUtil.autoDispose(this))
            .subscribe { }

        //支付方式选择
        mBinding.orderPaymentView.paymentConfirms()
            .compose(RxUtil.getSchedulerComposer<Int>())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // A negative paymentWay means nothing is chosen yet; the checkout button opens the
                // picker in that case.
                mSubmitOrderBody.paymentWay = it
            }

        //支付方式弹窗展示
        paymentPopupWindowShow
            .distinctUntilChanged()
            .compose(RxUtil.getSchedulerComposer<Unit>())
            .to(RxUtil.autoDispose(this))
            .subscribe { }

        // 展示额外费用
        mBinding.orderConfirmPriceLayout.tvExtraFeesLayout.apply {
            // Vertical scrolling is turned off so the fee rows lay out at full height inside the
            // page's scroll view.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = mExtraFeesAdapter
        }

        // closedByUser is put back to true after every dismissal, so any false value lasts for one
        // dismissal only. A user close while the address is invalid sends the user to the cart
        // tab.
        addressPopupWindow.setOnDismissListener {
            if (addressPopupWindow.closedByUser && mInvalidAddress) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                startActivity(intent)
            }
            addressPopupWindow.closedByUser = true
            recoverWindowAlpha()
        }

        // true opens the address picker; false leaves for the cart tab.
        instantDeliveryAddressPopupWindow.onBtnClick()
            .compose(RxUtil.getSchedulerComposer<Boolean>())
            .to(RxUtil.autoDispose<Boolean>(this))
            .subscribe {
                if (it) {
                    addressPopupWindow.show(this)
                } else {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                    startActivity(intent)
                }
            }

        //立即支付按钮
        mBinding.orderBottomLayout.btnCheckout.clicks()
            .map { mBinding.orderBottomLayout.btnCheckout }
            .filter { checkoutButton -> checkoutButton.isEnabled }
            .compose(RxUtil.singleClick<LinearLayout>())
            .doOnNext { button ->
                orderPrepareIsReady = false
                // Validation may open a carrier, pickup or time picker, or the address editor, and
                // stop here; the user has to tap again after choosing.
                if (!checkSubmitOrderParam()) return@doOnNext
                // Without a payment way, the payment popup is anchored to the button instead of
                // submitting.
                if (mSubmitOrderBody.paymentWay < 0) {
                    mBinding.orderPaymentView.showPopupWindow(button)
                    return@doOnNext
                }
                // Sku groups are built only after validation, so pickup times from
                // mOchamaPickupTimeMap are already present.
                mSubmitOrderBody.classifiedSkuIdParamList = makeClassifiedSkuIdParams()
                orderPrepareIsReady = true
            }
            .filter { orderPrepareIsReady }
            .filter { PaymentUtil.checkWeChat(mSubmitOrderBody.paymentWay, this) }
            .doOnNext {
                JDAnalytics.trackEvent("settle", eventId = "mca_settle_Click_pay", params = getOrderTrackData())
            }
            .doOnNext { button ->
                button.isEnabled = false
                // Posted so the loading view appears after the disabled state has been applied to
                // the button.
                button.post {
                    showLoading(false)
                }
            }
            .switchMap { getSubmitOrderApi() }
            .doOnNext {
                // The button is re-enabled as soon as any submit response arrives, before the
                // result is inspected.
                mBinding.orderBottomLayout.btnCheckout.isEnabled = true
                dismissLoading()
            }
            .switchMap {
                // Failures are tracked with the sold-out and off-shelf lists serialized to JSON
                // before they are handled below.
                if (it.success != true) {
                    JDAnalytics.trackEvent("settle", eventId = "mca_settlement_submitOrderError", params = mapOf("errorCode" to it.retCode.toString(), "errorMsg" to it.retMsg,
                        "soldOutSku" to it.data?.notEnoughSkuList?.map { noGoodsSku -> Gson().toJson(noGoodsSku) }?.toTypedArray(),
                        "offShelfSku" to it.data?.noGoodsSkuList?.map { noGoodsSku -> Gson().toJson(noGoodsSku) }?.toTypedArray()
                    ))
                }
                // On a pickup-site error the submit path only shows a toast and emits nothing,
                // unlike the checkout path, which retries.
                if (it.retCode == pickUpSiteCodeError) {
                    toast(it.msg)
                    Observable.empty<CheckoutSubmitEntity>()
                } else {
                    // Either no-goods code makes checkStock close the screen after or instead of
                    // the stock dialog.
                    val hasNoGoods = when (it.retCode) {
                        noGoodsCodeError, noGoodsCodeError2 -> true
                        else -> false
                    }
                    // With data, checkStock decides; without data the code goes to
                    // handleSubmitError and is tracked with its message, falling back to the
                    // generic API error text.
                    it.data?.let { data -> checkStock(data, hasNoGoods, it.msg) } ?: run {
                        handleSubmitError(it.retCode, it.retMsg ?: getString(R.string.common_api_error))
                        trackSubmitFinishBtn(it.retCode, it.retMsg)
                        Observable.empty<CheckoutSubmitEntity>()
                    }
                }
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Reached only when checkStock passes the submit result through, which means no
                // stock problems and no error code.
                mOrderId = it.orderId
                trackSubmitFinishBtn(0, "success")
                // The attribution events and the navigation to payment all depend on a price block
                // having been loaded.
                if (checkoutPriceEntity != null) {
                    AdjustAnalyticsUtil.trackCheckoutEvent(it.orderId.toString(), skuItems, checkoutPriceEntity?.actualPrice ?: 0.0)
                    AdjustAnalyticsUtil.trackPurchaseEvent(it.orderId.toString(), checkoutPriceEntity?.actualPrice ?: 0.0)
                    FacebookAnalyticsUtil.trackCheckoutEvent(this, it.orderId.toString(), skuItems, checkoutPriceEntity?.actualPrice ?: 0.0)
                    FirebaseAnalyticsUtil.trackCheckout(it.orderId.toString(), skuItems, checkoutPriceEntity?.actualPrice ?: 0.0, mSubmitOrderBody.paymentWay)
                    jumpPayPage(it.orderId)
                }
            }

        // The package list uses a vertical LinearLayoutManager with the lazily created
        // OrderPackageAdapter.
        mBinding.rvPackage.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvPackage.adapter = mOrderPackageAdapter

        // Address list or current-address changes redraw the packages and the popup list;
        // startWithItem fills them once on start.
        Observable.mergeArray(AddressUtil.addressesChanges(), AddressUtil.currentAddressChanged())
            .startWithItem(Unit)
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mOrderPackageAdapter.notifyDataSetChanged()
                addressPopupWindow.updateAddresses()
            }
        // The visible pickup-station or locker fragment handles back first. Otherwise the callback
        // disables itself, lets the dispatcher run the default back handling, and re-enables
        // itself for the next press.
        onBackPressedDispatcher.addCallback(this) {
            if (mPickupStationFragment?.isVisible == true) {
                mPickupStationFragment?.onBackPressed()
            } else if (mCarrierServicePointFragmentInited && mCarrierServicePointFragment.isVisible) {
                mCarrierServicePointFragment.onBackPressed()
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * Picks the payment screen from the chosen payment way: ideal or credit go to the cashier,
     * Klarna to its own screen, anything else to the loading screen. The same three extras are
     * passed each time.
     */
    private fun jumpPayPage(orderId: Long) {
        val intent = when {
            PaymentConstants.isIdealPayment(mSubmitOrderBody.paymentWay) || PaymentConstants.isCredit(mSubmitOrderBody.paymentWay) -> Intent(this, OrderCashierActivity::class.java).apply {
                putExtra("TAG_ORDER_ID", orderId)
                putExtra("TAG_PAY_METHOD", mSubmitOrderBody.paymentWay)
                putExtra("TAG_PAY_FROM", 0)
            }
            PaymentConstants.isKlarna(mSubmitOrderBody.paymentWay) -> Intent(this, KlarnaPaymentActivity::class.java).apply {
                putExtra("TAG_ORDER_ID", orderId)
                putExtra("TAG_PAY_METHOD", mSubmitOrderBody.paymentWay)
                putExtra("TAG_PAY_FROM", 0)
            }
            else -> Intent(this, PayLoadingActivity::class.java).apply {
                putExtra("TAG_ORDER_ID", orderId)
                putExtra("TAG_PAY_METHOD", mSubmitOrderBody.paymentWay)
                putExtra("TAG_PAY_FROM", 0)
            }
        }
        this.startActivity(intent)
        // Finishing means back from payment does not return to this confirmed order.
        finish()
    }

    /**
     * 校验用户是否选择承运商和自提点
     */
    private fun checkSubmitOrderParam(): Boolean {
        // Groups are checked in display order, so the first incomplete one decides which picker
        // opens.
        for (checkoutClassifyInfo in mAllCheckoutClassifyInfoList) {
            if (checkoutClassifyInfo.deliveryTypeEnum == "SELF") {
                // Only carriers flagged selected are checked; a SELF group with no selected
                // carrier passes.
                val selectCarrierList = checkoutClassifyInfo.carrierList?.filter { it.selected } ?: listOf()
                for (carrier in selectCarrierList) {
                    when (carrier.type) {
                        "ups_point", "budbee", "dpd_point", "dhl_point", "instabee_self" -> {
                            // Locker-type carriers need a chosen service point; otherwise the
                            // locker fragment opens for that carrier.
                            if (carrier.selectedCarrier == null) {
                                ItemCarrierServicePointUtil.showCarrierServicePointFragment(this, carrier)
                                return false
                            }
                        }
                        "pickup" -> {
                            // Pickup needs a point, then a cached time slot for the group's
                            // pickupItemType, and prompts for whichever is missing first.
                            if (carrier.selectedCarrier == null) {
                                ItemOchamaPickupPointUtil.showPickupFragment(checkoutClassifyInfo.skuInfoList, this, carrier, checkoutClassifyInfo.pickupItemType ?: 0)
                                return false
                            } else if (!mOchamaPickupTimeMap.containsKey(checkoutClassifyInfo.pickupItemType)) {
                                ItemOchamaPickupPointUtil.showPickupTimePopWindow(checkoutClassifyInfo.skuInfoList, this, carrier, checkoutClassifyInfo.pickupItemType ?: 0)
                                return false
                            }
                        }
                    }
                }
            } else {
                // For non-SELF groups an empty saved-address list opens the address editor and
                // blocks submission.
                if (addressPopupWindow.isEmpty()) {
                    val intent = Intent(this, EditAddressNewActivity::class.java)
                    startActivity(intent)
                    return false
                }
            }
        }
        return true
    }

    /**
     * 提交订单参数
     */
    private fun makeClassifiedSkuIdParams(): List<ClassifiedSkuIdParam> =
        mutableListOf<ClassifiedSkuIdParam>()
            .apply {
                // Collects skus of every non-SELF group so they are sent as one combined entry.
                val groupBySkuList = mutableListOf<ClassifySku>()
                for (skuInfo in mAllCheckoutClassifyInfoList) {
                    if (skuInfo.deliveryTypeEnum == "SELF") {
                        // The carrier for a SELF group is the first selected carrier with the same
                        // pickupItemType, as stamped by updateSelectedCarrierInfoList.
                        var carrierInfo: CarrierInfo? = null
                        for (carrierInfoItem in mSelectedCarrierInfoList) {
                            if (carrierInfoItem.pickupItemType == skuInfo.pickupItemType) {
                                carrierInfo = carrierInfoItem
                                break
                            }
                        }
                        // Writes the cached slot into the carrier object shared with
                        // mSelectedCarrierInfoList. With no cached slot the three fields become
                        // empty strings.
                        carrierInfo?.also {
                            val deliveryDateTime = mOchamaPickupTimeMap[skuInfo.pickupItemType]?.second
                            it.selectedCarrier?.deliveryDate = deliveryDateTime?.date ?: ""
                            it.selectedCarrier?.shipStartTime = deliveryDateTime?.startTime ?: ""
                            it.selectedCarrier?.shipEndTime = deliveryDateTime?.endTime ?: ""
                        }
                        // One entry per SELF group, with 0 and 1 in the third and fourth
                        // positions, the self warehouse id and the matched carrier, which may be
                        // null.
                        add(ClassifiedSkuIdParam(skuInfo.containsPresaleFlag, skuInfo.skuInfoList.map { it.skuId }, 0, 1, selfWarehouseId, carrierInfo))
                    } else {
                        groupBySkuList.addAll(skuInfo.skuInfoList)
                    }
                }
                // Example: two SELF groups and three delivery groups give three entries, namely
                // two pickup entries and one with all delivery skus, the current address id (or
                // -1) and 2 in the fourth position.
                if (groupBySkuList.isNotEmpty()) {
                    add(ClassifiedSkuIdParam(false, groupBySkuList.map { it.skuId }, AddressUtil.getCurrentDeliveryAddress(this@OrderConfirmActivity)?.id ?: -1L, 2, deliveryWarehouseId))
                }
            }

    /**
     * Loading is shown when switchMap calls this, not on subscription. The shared result is
     * subscribed by the refresh chain.
     */
    private fun getCheckoutInfo(): Observable<ColorResultEntity<CheckoutEntity>> {
        showLoading(false)
        traceNetworkStart()
        return getCheckoutApi(
            CheckoutBody(
                mDeliverySwitch,
                AddressUtil.getCurrentDeliveryAddress(this)?.id,
                mSelectedCouponId,
                CommonUtil.getLocation()?.data?.latitude,
                CommonUtil.getLocation()?.data?.longitude,
                mRedeemedCode?.code,
                shopId = mShopId,
                shopSkus = mShopSkuId,
                selectedCarriers = mSelectedCarrierInfoList
            )
        )
            .doOnNext {
                // Every response, successful or not, hides the loading and error views.
                dismissLoading()
                traceNetworkStop()
                mBinding.loadErrorView.visibility = GONE
            }
            .doOnNext {
                if (it.success != true) {
                    JDAnalytics.trackEvent("settle", eventId = "mca_settlement_checkoutError", params = mapOf(
                        "errorCode" to it.retCode.toString(),
                        "errorMsg" to it.retMsg,
                        "soldOutSku" to it.data?.notEnoughSkuList?.map { noGoodsSku -> Gson().toJson(noGoodsSku) }?.toTypedArray(),
                        "offShelfSku" to it.data?.noGoodsSkuList?.map { noGoodsSku -> Gson().toJson(noGoodsSku) }?.toTypedArray()
                    ))
                }
                // An invalid instant-delivery address hides the order content and bottom bar and
                // shows the address dialog, leaving the screen empty until the address changes.
                if (it.retCode == addressInvalidForInstantDelivery) {
                    //地址不合理，非法共配地址
                    mInvalidAddress = true
                    mBinding.orderScrollview.visibility = GONE
                    mBinding.orderBottomLayout.root.visibility = GONE
                    instantDeliveryAddressPopupWindow.show()
                    JDAnalytics.trackEvent("settle", "mca_settle_show_invalid_address_window", params = mapOf("addressId" to (AddressUtil.getCurrentDeliveryAddress(this)?.id?.toString() ?: "null")))
                } else if (it.retCode == pickUpSiteCodeError) {
                    toast(it.retMsg)
                    // Emitting here reruns checkout through the refresh chain without the
                    // delivery-switch flip.
                    mPickupErrorRetrySubject.onNext(Unit)
                } else {
                    // Only noGoodsCodeError counts here; noGoodsCodeError2 is treated as no-goods
                    // only by the submit chain.
                    val hasNoGoods = it.retCode == noGoodsCodeError
                    it.data?.run {
                        mInvalidAddress = false
                        // Off-shelf and short-stock skus together; any of them shows the stock
                        // dialog, and confirming it closes the screen.
                        val stockSkuList = noGoodsSkuList + notEnoughSkuList
                        if (stockSkuList.isNotEmpty()) {
                            OrderStockSkuDialog(this@OrderConfirmActivity, stockSkuList, !hasNoGoods, it.msg).confirms()
                                .to(RxUtil.autoDispose(this@OrderConfirmActivity))
                                .subscribe { finish() }
                        } else if (hasNoGoods) {
                            finish()
                        } else {
                            mUserInfoForCarrier = userInfoForCarrier
                            val checkoutClassifyInfoList = classifyInfo.classifyList
                            if (checkoutClassifyInfoList.isNotEmpty()) {
                                //加载数据，更新UI
                                mBinding.orderScrollview.visibility = VISIBLE
                                mBinding.orderBottomLayout.root.visibility = VISIBLE
                                val goodsList = mutableListOf<ClassifySku>()
                                // The server's mode replaces the flipped value sent with the
                                // request, and the tab view follows it.
                                mDeliverySwitch = classifyInfo.deliverySwitch
                                updateTabView()
                                // Order matters: cached times are pruned before packages render,
                                // and carriers are re-collected after the groups are flagged.
                                updatePickupTimeCacheData(classifyInfo)
                                updatePackages(classifyInfo)
                                updateSelectedCarrierInfoList(classifyInfo)

                                for (checkoutClassifyInfo in checkoutClassifyInfoList) {
                                    checkoutClassifyInfo.groupInfoList?.forEach { groupInfo ->
                                        goodsList.addAll(groupInfo.skuInfoList)
                                    }
                                    if ("DELIVERY" == checkoutClassifyInfo.deliveryTypeEnum) {
                                        // With several groups of a type the last warehouse id
                                        // wins; these ids go into the submit entries.
                                        deliveryWarehouseId = checkoutClassifyInfo.warehouseId
                                    } else {
                                        selfWarehouseId = checkoutClassifyInfo.warehouseId
                                    }
                                }
                                // Gifts are left out of the coupon sku list.
                                val couponGoodsList = goodsList.filter { !it.gift }

                                // Tracking strings and totals are rebuilt from scratch for every
                                // response, so a refresh does not append to old values.
                                skus.clear()
                                skuNames.clear()
                                skuItems.clear()
                                discounts = 0.0

                                var index = 0
                                goodsList.forEach { sku ->
                                    skuItems.add(sku)
                                    skus.append(sku.skuId)
                                    skuNames.append(sku.skuName)
                                    // The separator goes between items only; skus 11, 22 and 33
                                    // give "11|22|33".
                                    if (index != goodsList.size - 1) {
                                        skus.append("|")
                                        skuNames.append("|")
                                    }
                                    discounts += sku.basePriceByShow - sku.discountPriceByShow
                                    index++
                                }

                                val quantity = goodsList.map { it.skuNum }.sum()
                                mTotalQuantity = quantity
                                mBinding.orderConfirmPriceLayout.subtotalCountTextview.text = getString(R.string.order_confirm_subtotal, quantity)

                                // Counts above 99 are capped in the label; a quantity of 100 shows
                                // "(99+)".
                                mBinding.orderBottomLayout.checkoutCountTextview.text = if (quantity <= 99) {
                                    "${getString(R.string.order_list_pay_now)} ($quantity)"
                                } else {
                                    "${getString(R.string.order_list_pay_now)} (99+)"
                                }
                                val couponList = mutableListOf<CouponSku>()
                                couponGoodsList.forEach { goods ->
                                    couponList.add(CouponSku(UUID.randomUUID().toString(), goods.skuId, goods.singlePrivilegePrice))
                                }
                                mCouponSkus = couponList
                                // Pushes the total into mTotalPriceSubject, which starts a new
                                // coupon query; coupon results that pass the filter trigger
                                // another checkout through the refresh chain.
                                processCheckOutPrice(amountInfo)
                                // The first response with packages only clears mIsFirstOpen; the
                                // second sends the goods report once, and later ones fall into the
                                // else branch again.
                                if (!mIsFirstOpen && needReportSku) {
                                    JDAnalytics.trackEvent(this@OrderConfirmActivity.pageId, "mca_settlement_settle_goods", params = trackEnterAndExitData())
                                    needReportSku = false
                                } else {
                                    mIsFirstOpen = false
                                }
                                val extParams = JSONObject()
                                // Each fee with a title adds its value plus a "title_isFree" flag
                                // of "1" when a free description is present.
                                amountInfo.fees?.forEach {
                                    it.feeTitle?.let { title ->
                                        extParams.put(title, it.feeValue)
                                        extParams.put(title + "_isFree", if (it.freeDesc?.isNotEmpty() == true) "1" else "0")
                                    }
                                }

                                JDAnalytics.trackEventExt(
                                    this@OrderConfirmActivity.pageId,
                                    "mca_settlement_settle_status",
                                    mapOf(
                                        "sku_num" to mTotalQuantity,
                                        "skuIds" to goodsList.map { it.skuId },
                                        "type" to getSkuTypeList(classifyInfo).toString(),
                                        "is_switch" to (mDeliverySwitch != 0).toString(),
                                        "shopId" to mShopId.toString(),
                                        "total_price" to amountInfo.totalPrice.toString(),
                                        "actual_order_price" to amountInfo.actualPrice.toString(),
                                        "actualPrice" to amountInfo.actualPrice.toString(),
                                        "discount_price" to amountInfo.discountTotalPrice.toString(),
                                        "coupon_price" to amountInfo.rePrice.toString(),
                                        "coupon_price" to amountInfo.rePrice.toString(),
                                        "selectedCarriers" to mSelectedCarrierInfoList.map { Gson().toJson(it) }.toTypedArray(),
                                    ) + getSelectPickupCarrierParam(),
                                    "fees", extParams
                                )
                                // With no current address the editor opens, otherwise the address
                                // row is shown; the page-view event is sent after this either way.
                                val currentDeliveryAddress = AddressUtil.getCurrentDeliveryAddress(this@OrderConfirmActivity)
                                if (currentDeliveryAddress == null) {
                                    val intent = Intent(this@OrderConfirmActivity, EditAddressNewActivity::class.java)
                                    intent.putExtra("TAG_KEYWORD", true)
                                    startActivity(intent)
                                } else {
                                    mBinding.editDeliveryAddress.visibility = VISIBLE
                                    mBinding.deliveryAddressName.text = currentDeliveryAddress.title ?: ""
                                    mBinding.deliveryAddressValue.text = currentDeliveryAddress.content ?: ""
                                }
                                trackSettlementPage()
                            } else {
                                // A successful response with no package groups closes the screen,
                                // as does a response without data.
                                finish()
                            }
                        }
                    } ?: finish()
                }
            }
            .share()
    }

    /**
     * Returns an empty stream when stock is short or hasError is set, so the subscriber never
     * reaches payment. The dialog is told whether continuing is allowed through !hasError, and
     * confirming closes the screen only on error. On success it emits a cart update with false and
     * passes the submit result through.
     */
    private val checkStock: (CheckoutSubmitEntity, Boolean, String) -> Observable<CheckoutSubmitEntity> = { submit, hasError, msg ->
        val noGoodsSkuList = submit.noGoodsSkuList + submit.notEnoughSkuList
        if (noGoodsSkuList.isNotEmpty()) {
            OrderStockSkuDialog(this, noGoodsSkuList, !hasError, msg).confirms()
                .switchMap {
                    if (hasError) {
                        finish()
                    }
                    Observable.empty<CheckoutSubmitEntity>()
                }
        } else if (hasError) {
            finish()
            Observable.empty<CheckoutSubmitEntity>()
        } else {
            CartUtil.emitCartAdded(false)
            Observable.just(submit)
        }
    }

    /**
     * The special-sku path attaches the single sku id to the body and calls the one-order
     * endpoint.
     */
    private fun getCheckoutApi(checkoutBody: CheckoutBody): Observable<ColorResultEntity<CheckoutEntity>> {
        return if (mSpecialSkuId != -1L) {
            checkoutBody.specialSkuIds = listOf(mSpecialSkuId)
            ApiFactory.instance.getOneOrderSettlementInfo(checkoutBody)
        } else {
            ApiFactory.instance.getCheckoutInfo(checkoutBody)
        }
    }

    /**
     * 订单相关价格和优惠券相关
     */
    private fun processCheckOutPrice(amountInfo: CheckoutPriceEntity) {
        // Emitting the total starts the coupon lookups for the new price.
        mTotalPriceSubject.onNext(amountInfo.totalPrice)
        mBinding.orderCouponView.updateDesc(amountInfo.rePrice, amountInfo.redeemedCodePrice?.toFloat() ?: 0f)
        mBinding.orderCouponView.updateSkuInfo(amountInfo.redeemCodePrice?.toFloat() ?: 0f, mCouponSkus)
        mBinding.orderCouponLayout.visibility = VISIBLE
        checkoutPriceEntity = amountInfo
        mBinding.orderConfirmPriceLayout.subtotalPriceTextview.text = getString(R.string.common_price, CommonUtil.makePrice(amountInfo.singleDiscountTotalPrice))
        mBinding.orderConfirmPriceLayout.subtotalLayout.visibility = VISIBLE

        // 额外费用
        if ((amountInfo.fees ?: emptyList()).isNotEmpty()) {
            mBinding.orderConfirmPriceLayout.tvExtraFeesLayout.visibility = VISIBLE
            mExtraFeesAdapter.setNewData(amountInfo.fees)
        } else {
            mBinding.orderConfirmPriceLayout.tvExtraFeesLayout.visibility = GONE
        }

        // Full-return promotion, coupon and redeem-code rows each show only for a non-zero amount,
        // formatted as a negative price.
        if (amountInfo.returnFullTotalPrice != 0.0) {
            mBinding.orderConfirmPriceLayout.tvPromotionLayout.visibility = VISIBLE
            mBinding.orderConfirmPriceLayout.tvPromotionPrice.text = getString(R.string.common_price_negative, CommonUtil.makePrice(amountInfo.returnFullTotalPrice))
        } else
            mBinding.orderConfirmPriceLayout.tvPromotionLayout.visibility = GONE

        when (amountInfo.rePrice != 0.0f) {
            true -> {
                mBinding.orderConfirmPriceLayout.couponRepriceLayout.visibility = VISIBLE
                mBinding.orderConfirmPriceLayout.couponRepriceTextview.text = getString(R.string.common_price_negative, CommonUtil.makePrice(amountInfo.rePrice))
            }
            else -> mBinding.orderConfirmPriceLayout.couponRepriceLayout.visibility = GONE
        }
        when (amountInfo.redeemedCodePrice != null && amountInfo.redeemedCodePrice ?: 0f > 0f) {
            true -> {
                mBinding.orderConfirmPriceLayout.redeemCodePriceLayout.visibility = VISIBLE
                mBinding.orderConfirmPriceLayout.redeemCodePriceTextview.text = getString(R.string.common_price_negative, CommonUtil.makePrice(amountInfo.redeemedCodePrice))
            }
            else -> mBinding.orderConfirmPriceLayout.redeemCodePriceLayout.visibility = GONE
        }
        mBinding.orderConfirmPriceLayout.llPoints.visibility = GONE
        mBinding.orderConfirmPriceLayout.actualPriceView.text = getString(R.string.common_price, CommonUtil.makePrice(amountInfo.actualPrice))
        mBinding.orderBottomLayout.checkoutPriceTextview.text = getString(R.string.common_price, CommonUtil.makePrice(amountInfo.actualPrice))
        // Totals, freight and coupon reduction from the server are copied into the submit body.
        mSubmitOrderBody.totalPrice = amountInfo.totalPrice
        mSubmitOrderBody.freight = amountInfo.freight
        mSubmitOrderBody.rePrice = amountInfo.rePrice
    }

    /**
     * Highlights the active tab with the selected background and bold type; mode 0 hides the
     * selector.
     */
    private fun updateTabView() {
        when (mDeliverySwitch) {
            1 -> {
                mBinding.deliveryTypeSelector.visibility = VISIBLE
                mBinding.btnDelivery.background = ContextCompat.getDrawable(this, R.drawable.background_cart_selected)
                mBinding.btnPickup.background = ContextCompat.getDrawable(this, R.color.transparent)
                mBinding.btnDelivery.typeface = Typeface.DEFAULT_BOLD
                mBinding.btnPickup.typeface = Typeface.DEFAULT
                if (mIsFirstOpen) JDAnalytics.trackEvent(pageId, "mca_settlement_Exposure_toptab", mapOf("tab" to "2"))
            }
            2 -> {
                mBinding.deliveryTypeSelector.visibility = VISIBLE
                mBinding.btnDelivery.background = ContextCompat.getDrawable(this, R.color.transparent)
                mBinding.btnPickup.background = ContextCompat.getDrawable(this, R.drawable.background_cart_selected)
                mBinding.btnDelivery.typeface = Typeface.DEFAULT
                mBinding.btnPickup.typeface = Typeface.DEFAULT_BOLD
                if (mIsFirstOpen) JDAnalytics.trackEvent(pageId, "mca_settlement_Exposure_toptab", mapOf("tab" to "1"))
            }
            0 -> {
                mBinding.deliveryTypeSelector.visibility = GONE
            }
        }
    }

    /**
     * Rebuilds the flat group list in an order set by mode: 0 keeps server order, 1 puts delivery
     * groups first, and 2 puts SELF groups first. The first group of a type gets banner flags.
     */
    private fun updatePackages(classifyInfo: CheckoutClassifyResult) {
        mAllCheckoutClassifyInfoList.clear()
        when (mDeliverySwitch) {
            0 -> {
                classifyInfo.classifyList.forEach { classifySkus ->
                    if (classifySkus.deliveryTypeEnum == "DELIVERY") {
                        classifySkus.groupInfoList?.forEachIndexed { index, checkoutClassifyInfo ->
                            if (index == 0) {
                                // deliveryOnly stays true only if the group holds deliveryOnly
                                // skus with a positive total skuNum; for example, flagged skus
                                // with counts 0 and 0 sum to 0 and clear it.
                                checkoutClassifyInfo.deliveryOnly = true
                                checkoutClassifyInfo.showAddress = true
                                if (checkoutClassifyInfo.skuInfoList.filter { it.deliveryOnly == true }.map { it.skuNum }.sum() == 0)
                                    checkoutClassifyInfo.deliveryOnly = false
                            }
                            mAllCheckoutClassifyInfoList.add(checkoutClassifyInfo)
                        }
                    } else {
                        classifySkus.groupInfoList?.forEachIndexed { index, checkoutClassifyInfo ->
                            if (index == 0) {
                                // Same rule for pickupOnly, based on skus flagged pickupOnly.
                                checkoutClassifyInfo.pickupOnly = true
                                if (checkoutClassifyInfo.skuInfoList.filter { it.pickupOnly == true }.map { it.skuNum }.sum() == 0)
                                    checkoutClassifyInfo.pickupOnly = false
                            }
                            mAllCheckoutClassifyInfoList.add(checkoutClassifyInfo)
                        }
                    }
                }
            }
            1 -> {
                classifyInfo.classifyList.forEach { classifySkus ->
                    if (classifySkus.deliveryTypeEnum == "DELIVERY") {
                        classifySkus.groupInfoList?.forEachIndexed { index, checkoutClassifyInfo ->
                            if (index == 0) {
                                // In mode 1 the first delivery group shows the address but gets no
                                // deliveryOnly flag.
                                checkoutClassifyInfo.showAddress = true
                            }
                            mAllCheckoutClassifyInfoList.add(checkoutClassifyInfo)
                        }
                    }
                }
                classifyInfo.classifyList.forEach { classifySkus ->
                    if (classifySkus.deliveryTypeEnum == "SELF") {
                        classifySkus.groupInfoList?.forEachIndexed { index, checkoutClassifyInfo ->
                            if (index == 0) {
                                checkoutClassifyInfo.pickupOnly = true
                                if (checkoutClassifyInfo.skuInfoList.filter { it.pickupOnly == true }.map { it.skuNum }.sum() == 0)
                                    checkoutClassifyInfo.pickupOnly = false
                            }
                            mAllCheckoutClassifyInfoList.add(checkoutClassifyInfo)
                        }
                    }
                }
            }
            2 -> {
                classifyInfo.classifyList.forEach { classifySkus ->
                    if (classifySkus.deliveryTypeEnum == "SELF") {
                        // In mode 2 SELF groups are added without any flags.
                        classifySkus.groupInfoList?.forEach {
                            mAllCheckoutClassifyInfoList.add(it)
                        }
                    }
                }
                classifyInfo.classifyList.forEach { classifySkus ->
                    if (classifySkus.deliveryTypeEnum == "DELIVERY") {
                        classifySkus.groupInfoList?.forEachIndexed { index, checkoutClassifyInfo ->
                            if (index == 0) {
                                checkoutClassifyInfo.deliveryOnly = true
                                checkoutClassifyInfo.showAddress = true
                                if (checkoutClassifyInfo.skuInfoList.filter { it.deliveryOnly == true }.map { it.skuNum }.sum() == 0)
                                    checkoutClassifyInfo.deliveryOnly = false
                            }
                            mAllCheckoutClassifyInfoList.add(checkoutClassifyInfo)
                        }
                    }
                }
            }
        }
        // The adapter is given the shared list itself, which is cleared and refilled on each call.
        mOrderPackageAdapter.setNewData(mAllCheckoutClassifyInfoList)
    }

    /**
     * Stamps each SELF carrier with its group's pickupItemType so later lookups by type work, then
     * keeps only the selected carriers.
     */
    private fun updateSelectedCarrierInfoList(classifyInfo: CheckoutClassifyResult) {
        mSelectedCarrierInfoList.clear()
        classifyInfo.classifyList.forEach { classifySkus ->
            if (classifySkus.deliveryTypeEnum == "SELF") {
                classifySkus.groupInfoList?.forEach {
                    it.carrierList?.forEach { carrier ->
                        carrier.pickupItemType = it.pickupItemType
                        if (carrier.selected) {
                            mSelectedCarrierInfoList.add(carrier)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps a cached pickup time only while the server still selects the same point for that type.
     * For example, cache {1: ("A", slot)} with the response selecting "B" for type 1 removes the
     * entry, so submit asks for a time again.
     */
    private fun updatePickupTimeCacheData(classifyInfo: CheckoutClassifyResult) {
        val itemTypeCarrierIdMap = mutableMapOf<Int, String>()
        classifyInfo.classifyList.forEach { classifySkus ->
            if (classifySkus.deliveryTypeEnum == "SELF") {
                classifySkus.groupInfoList?.forEach {
                    it.carrierList?.forEach { carrier ->
                        if (carrier.selected && carrier.type == "pickup") {
                            // A missing type maps to 0 and a missing point id to an empty string,
                            // which never matches a cached id.
                            itemTypeCarrierIdMap[it.pickupItemType ?: 0] = carrier.selectedCarrier?.id ?: ""
                        }
                    }
                }
            }
        }
        // Types that no longer appear in the response keep their cached entry.
        for (item in itemTypeCarrierIdMap) {
            if (mOchamaPickupTimeMap[item.key]?.first != item.value) {
                mOchamaPickupTimeMap.remove(item.key)
            }
        }
    }

    /**
     * One code per group: SELF groups give "2" with presale and "1" without, other groups give "4"
     * with cross-border and "3" without.
     */
    private fun getSkuTypeList(classifyInfo: CheckoutClassifyResult): List<String> {
        val skuTypeList = mutableListOf<String>()
        classifyInfo.classifyList.forEach { classifySkus ->
            if (classifySkus.deliveryTypeEnum == "SELF") {
                classifySkus.groupInfoList?.forEach {
                    if (it.containsPresaleFlag) {
                        skuTypeList.add("2")
                    } else {
                        skuTypeList.add("1")
                    }
                }
            } else {
                classifySkus.groupInfoList?.forEach {
                    if (it.containsCrossBorderFlag) {
                        skuTypeList.add("4")
                    } else {
                        skuTypeList.add("3")
                    }
                }
            }
        }
        return skuTypeList
    }

    //埋点
    private fun getSelectPickupCarrierParam(): Map<String, Any> {
        // Carriers of type 2 go under the pre-pickup key and all others under the normal key, so a
        // later carrier with the same key overwrites an earlier one.
        val map = mutableMapOf<String, Any>()
        mSelectedCarrierInfoList.forEach {
            val trackObject = JSONObject()
            val param = if (it.pickupItemType == 1) {
                "selectNormalPickupCarrier"
            } else if (it.pickupItemType == 2) {
                "selectPrePickupCarrier"
            } else {
                "selectNormalPickupCarrier"
            }
            trackObject.put("carrierType", it.type)
            trackObject.put("carrierId", it.carrierId)
            trackObject.put("carrierCode", it.carrierCode)
            trackObject.put("pickupId", it.selectedCarrier?.id)
            map[param] = trackObject.toString()
        }
        return map
    }

    /**
     * Lazy so the binding exists before the coupon view is read; the consumer runs on each
     * confirmation before the refresh chain maps it to false.
     */
    private val couponConfirms: Observable<Pair<RedeemCodeEntity?, List<CouponParam>>> by lazy {
        mBinding.orderCouponView.couponConfirms()
            .compose(RxUtil.getSchedulerComposer<Pair<RedeemCodeEntity?, List<CouponParam>>>())
            .doOnNext(CouponConfirmConsumer(this))
    }

    /**
     * Subscribed in initView only to track confirm taps; distinctUntilChanged skips repeats of the
     * same payment way.
     */
    private val paymentConfirmsBtn: Observable<Int> by lazy {
        mBinding.orderPaymentView.paymentConfirmsBtn()
            .compose(RxUtil.getSchedulerComposer<Int>())
            .doOnNext {
                trackConfirmBtn(it)
            }
    }

    /**
     * Tracks each popup display; in initView, distinctUntilChanged lets only the first Unit
     * through.
     */
    private val paymentPopupWindowShow: Observable<Unit> by lazy {
        mBinding.orderPaymentView.popupWindowShow()
            .compose(RxUtil.getSchedulerComposer<Unit>())
            .doOnNext { trackPayMethodPopup() }
    }

    /**
     * extMap is rebuilt on every submit. UTM params are parsed as JSON only when non-empty, and
     * utm_source is read with optString.
     */
    fun getSubmitOrderApi(): Observable<ColorResultEntity<CheckoutSubmitEntity>> {
        val utmParams = if (CommonUtil.getUtmParams().isNotEmpty()) JSONObject(CommonUtil.getUtmParams()) else null
        mSubmitOrderBody.extMap = OrderReportExt(
            CommonUtil.getFbClickId(),
            CommonUtil.getFbPixelNo(),
            utmParams?.optString("utm_source"),
            CommonUtil.getGoogleAppInstanceId()
        )
        return if (mSpecialSkuId != -1L) {
            ApiFactory.instance.oneOrderSubmit(CommonUtil.getImpactClickId(), mSubmitOrderBody.apply {
                specialSkuIds = listOf(mSpecialSkuId)
            })
        } else {
            ApiFactory.instance.submitOrder(CommonUtil.getImpactClickId(), mSubmitOrderBody)
        }
    }

    /**
     * A missing result body maps to an empty list, so the merger always gets a value.
     */
    private val getBestCoupons: (Float) -> Observable<List<CouponContent>> = {
        ApiFactory.instance.getBestCoupons(it, mCouponSkus)
            .map { result -> result.data?.content ?: emptyList() }
    }

    private val getAvailableCoupons: (Float) -> Observable<List<CouponContent>> = {
        ApiFactory.instance.getAvailableCoupons(it, mCouponSkus)
            .map { result -> result.data?.content ?: emptyList() }
    }

    /**
     * A new total cancels the coupon query for the previous one.
     */
    private val getCoupons: Observable<Boolean> = mTotalPriceSubject.switchMap {
        queryAllCoupons(it)
    }

    /**
     * combineLatest waits for both best and available coupons, then the merger turns them into the
     * boolean that getCoupons feeds to the refresh chain.
     */
    private val queryAllCoupons: (Float) -> Observable<Boolean> = {
        Observable.combineLatest(getBestCoupons(it), getAvailableCoupons(it), CouponMerger(this))
    }

    //下单过程埋点
    fun getOrderTrackData(): Map<String, String> {
        // Batch ids of all shown coupons and of the selected ones go in as list strings.
        val selectedCoupon = availableCoupons.filter { it.selected }
        val selectedCouponsBatchIds = selectedCoupon.map { it.coupon?.batchId }
        val availableCouponsBatchIds = availableCoupons.map { it.coupon?.batchId }
        val jsonArray = JSONArray()
        // Each sku line is tracked with id, display price, count, gift flag and whether the order
        // is a single-sku order.
        skuItems.forEach {
            val jsonObject = JSONObject()
            jsonObject.put("skuID", it.skuId.toString())
            jsonObject.put("price", it.discountPriceByShow.toString())
            jsonObject.put("num", it.skuNum.toString())
            jsonObject.put("isGift", if (it.gift) "0" else "1")
            jsonObject.put("ypyd", if (mSpecialSkuId != -1L) "true" else "false")
            jsonArray.put(jsonObject)
        }
        // The address and pickup ids come from the submit entries built just before this is
        // called, picked by the fourth-position value 2 or 1.
        return mapOf(
            "sku_num" to mTotalQuantity.toString(),
            "skus" to jsonArray.toString(),
            "total_price" to (checkoutPriceEntity?.totalPrice ?: 0f).toString(),
            "discount_price" to discounts.toString(),
            "coupon_price" to (checkoutPriceEntity?.rePrice ?: 0f).toString(),
            "actual_order_price" to (checkoutPriceEntity?.actualPrice ?: 0f).toString(),
            "pay_type" to mSubmitOrderBody.paymentWay.toString(),
            "batchIds" to availableCouponsBatchIds.toString(),//展示券batchId
            "batchId_select" to selectedCouponsBatchIds.toString(),
            "address" to (mSubmitOrderBody.classifiedSkuIdParamList.filter { it.deliveryType == 2 }.getOrNull(0)?.addressId?.toString()
                ?: "null"),
            "pickupId" to (mSubmitOrderBody.classifiedSkuIdParamList.filter { it.deliveryType == 1 }.getOrNull(0)?.addressId).toString(),
            "shopId" to mShopId.toString(),
            "orderSource" to if (mSpecialSkuId != -1L) "1" else "0"
        )
    }

    //提交订单事件
    private fun trackSubmitFinishBtn(code: Int, msg: String?) {
        // A null discountCode is sent as the text "null".
        val map = mapOf(
            "sku_num" to mTotalQuantity.toString(),
            "skus" to skus.toString(),
            "total_price" to (checkoutPriceEntity?.totalPrice ?: 0f).toString(),
            "discount_price" to discounts.toString(),
            "coupon_price" to (checkoutPriceEntity?.rePrice ?: 0f).toString(),
            "actual_order_price" to (checkoutPriceEntity?.actualPrice ?: 0f).toString(),
            "pay_type" to mSubmitOrderBody.paymentWay.toString(),
            "code" to code.toString(),
            "message" to (msg ?: ""),
            "redeemCode" to mSubmitOrderBody.discountCode.toString()
        )
        JDAnalytics.trackEvent("settle", "mca_settlement_submit_finish_btn", map)
    }

    /**
     * Base price snapshot shared by the page-view and payment-popup events.
     */
    private fun getTrackMap(): Map<String, String> {
        return mapOf(
            "sku_num" to mTotalQuantity.toString(),
            "skus" to skus.toString(),
            "total_price" to (checkoutPriceEntity?.totalPrice ?: 0f).toString(),
            "discount_price" to discounts.toString(),
            "coupon_price" to (checkoutPriceEntity?.rePrice ?: 0f).toString(),
            "actual_order_price" to (checkoutPriceEntity?.actualPrice ?: 0f).toString()
        )
    }

    /**
     * Snapshot for the enter and exit events: skus, coupon availability, shown and selected batch
     * ids, and the redeem code.
     */
    private fun trackEnterAndExitData(): Map<String, String> {
        val selectedCoupon = availableCoupons.filter { it.selected }
        val selectedCouponsBatchIds = selectedCoupon.map { it.coupon?.batchId }
        val availableCouponsBatchIds = availableCoupons.map { it.coupon?.batchId }
        val jsonArray = JSONArray()
        skuItems.forEach {
            val jsonObject = JSONObject()
            jsonObject.put("skuID", it.skuId.toString())
            jsonObject.put("price", it.discountPriceByShow.toString())
            jsonObject.put("num", it.skuNum.toString())
            jsonObject.put("isGift", if (it.gift) "0" else "1")
            jsonObject.put("ypyd", if (mSpecialSkuId != -1L) "true" else "false")
            jsonArray.put(jsonObject)
        }

        return mapOf(
            "skus" to jsonArray.toString(),
            "coupon_available" to if (availableCoupons.isNotEmpty()) "1" else "0",
            "total_price" to (checkoutPriceEntity?.totalPrice ?: 0f).toString(),
            "batchIds" to availableCouponsBatchIds.toString(),
            "batchId_select" to selectedCouponsBatchIds.toString(),
            "redeemCode" to (mRedeemedCode?.code ?: ""),
            "codeEnable" to if (mRedeemedCode != null) "1" else "0",
            "shopId" to mShopId.toString()
        )
    }

    /**
     * 处理提交订单失败
     */
    fun handleSubmitError(code: Int, msg: String?) {
        // Maps a failed submit code to a UI reaction; codes without a case just show the message
        // as a toast.
        when (code) {
            addressInvalidForInstantDelivery -> {
                //地址不合理，非法共配地址
                mInvalidAddress = true
                mBinding.orderScrollview.visibility = GONE
                mBinding.orderBottomLayout.root.visibility = GONE

                instantDeliveryAddressPopupWindow.show()
                JDAnalytics.trackEvent("settle", "mca_settle_show_invalid_address_window", params = mapOf("addressId" to (AddressUtil.getCurrentDeliveryAddress(this)?.id?.toString() ?: "null")))
            }
            // Amount and stock interceptions show the message and close the screen.
            amountIntercept, stockIntercept -> {
                toast(msg)
                finish()
            }
            submitFailForRisk -> {
                // The risk modal cannot be cancelled, and its result is ignored.
                JD.showModal(this, content = msg ?: "", confirmText = getString(R.string.order_confirm_risk_dialog_ok), cancelable = false)
                    .to(RxUtil.autoDispose(this))
                    .subscribe { }
            }
            submitIntercept -> {
                //提示信息框，点击返回购物车，不可取消
                JDAnalytics.trackEvent(pageId, "mca_settlement_country_break", mapOf("type" to "2"))
                // The modal cannot be cancelled; only a confirm result (true) leads to the cart
                // tab.
                JD.showModal(this, content = msg ?: "", confirmText = getString(R.string.order_confirm_pickup_back_to_cart), cancelable = false)
                    .filter { it }
                    .to(RxUtil.autoDispose(this))
                    .subscribe {
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                        startActivity(intent)
                    }
            }
            addressIntercept -> {
                JDAnalytics.trackEvent(pageId, "mca_settlement_country_break", mapOf("type" to "2"))
                JDAnalytics.trackEvent(pageId, "mca_settlement_payment_errorAddress_alertShow")
                // Confirming opens the address editor with the current address, type 1 and the
                // server message; cancelling is only tracked.
                JD.showModal(this, content = msg ?: "", confirmText = getString(R.string.address_edit_title), cancelText = getString(R.string.common_cancel), cancelable = true)
                    .to(RxUtil.autoDispose(this))
                    .subscribe {
                        if (it) {
                            JDAnalytics.trackEvent(pageId, "mca_settlement_payment_errorAddress_click", mapOf("type" to 1))
                            val intent = Intent(this, EditAddressNewActivity::class.java)
                            intent.putExtra("TAG_DATA", AddressUtil.getCurrentDeliveryAddress(this))
                            intent.putExtra("TAG_TYPE", 1)
                            intent.putExtra("TAG_MSG", msg ?: "")
                            startActivity(intent)
                        } else {
                            JDAnalytics.trackEvent(pageId, "mca_settlement_payment_errorAddress_click", mapOf("type" to 0))
                        }
                    }
            }
            else -> toast(msg)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The pickup-station fragment gets the first chance to consume a touch; if it does, the
        // normal dispatch is skipped.
        return onMovePickupStationIfNeeds(event) || super.dispatchTouchEvent(event)
    }

    fun onMovePickupStationIfNeeds(event: MotionEvent?): Boolean {
        // False when there is no event or no pickup-station fragment yet.
        return event != null && mPickupStationFragment?.onMovePickupStationIfNeeds(event) == true
    }

    /**
     * Guards the page-view event so it is sent once per instance, on the first successful checkout
     * with packages.
     */
    private var trackSettlementPage = false
    private fun trackSettlementPage() {
        if (trackSettlementPage) return
        JDAnalytics.trackPage("settle", getTrackMap())
        trackSettlementPage = true
    }

    fun trackPayMethodPopup() {
        JDAnalytics.trackEvent("settle", "mca_paymethodlist_popup", getTrackMap())
    }

    fun trackConfirmBtn(paymentWay: Int) {
        JDAnalytics.trackEvent("settle", "mca_settlement_confirm_btn", mapOf("pay_type" to paymentWay.toString()))
    }

    /**
     * Named result codes; those used here are compared with retCode from checkout and submit
     * responses.
     */
    private companion object {
        const val addressInvalidForInstantDelivery = 1002 // 地址不合理，非法共配地址
        const val addressIntercept = 10006
        const val submitIntercept = 10004
        const val stockIntercept = 1006
        const val amountIntercept = 1004
        const val noGoodsCodeError = 2101
        const val noGoodsCodeError2 = 1013
        const val pickUpSiteCodeError = 2100

        const val submitFailForTimeFull = -1001
        const val submitFailForSelectPickupStationFull = -1002
        const val submitFailForAllPickupStationFullWithFresh = -1003
        const val submitFailForAllPickupStationFullWithoutFresh = -1004
        const val submitFailForRisk = 1027
    }
}
