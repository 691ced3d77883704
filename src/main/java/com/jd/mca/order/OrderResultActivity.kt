/*
 * Shows the outcome of a payment, and below it a paged waterfall of recommended SKUs. The pay
 * status body and the ordered SKUs arrive as JSON intent extras. When the amount is zero or
 * missing, the page shows success at once and sets nothing else up. Otherwise it either opens the
 * payment URL in a custom tab or, for WeChat or Klarna, skips that step. Every later resume then
 * polls the pay status up to three times until a final status arrives. Recommendation pages,
 * exposure tracking, click tracking and add-to-cart all share mPage, mRid, mPvSid and mPayStatus.
 * A confirmed success sends purchase analytics once per order id and may show a prize animation.
 */
package com.jd.mca.order

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.JDApplication
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.ActivityPrizeBody
import com.jd.mca.api.body.PayStatusBody
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ConstructorRecommendParams
import com.jd.mca.api.entity.LinkDataEntity
import com.jd.mca.api.entity.OrderItemModel
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityOrderResultBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.setting.ChangeAccountActivity
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.OrderUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.ZendeskUtil
import com.jd.mca.util.analytics.AdjustAnalyticsUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.analytics.FacebookAnalyticsUtil
import com.jd.mca.util.analytics.coreapi.CoreApiReport
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.waterfall.ITrackEvent
import com.jd.mca.waterfall.SkuWaterfallAdapter
import com.jd.mca.widget.chromeCustomTabs.CustomTabActivityHelper
import com.jd.mca.widget.chromeCustomTabs.WebviewFallback
import com.jd.mca.widget.decorations.centerRecommendSkuWaterfallDecoration
import com.jd.mca.widget.layoutmanager.SafeStaggeredGridLayoutManager
import com.jd.mca.util.DialogManagerUtil
import com.jd.mca.util.NotificationsUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The pageId "paymentresult" given to BaseActivity is the pageId that the tracking calls below
 * read.
 */
class OrderResultActivity :
    BaseActivity<ActivityOrderResultBinding>(ActivityOrderResultBinding::inflate, pageId = "paymentresult") {

    /**
     * Parsed lazily on first access from the TAG_DATA extra. Any exception thrown while parsing
     * yields null, and the rest of the class treats null as "no order to check".
     */
    private val mStatusBody: PayStatusBody? by lazy {
        try {
            Gson().fromJson(
                intent.getStringExtra("TAG_DATA"),
                PayStatusBody::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parsed lazily from TAG_SKU_LIST as a list of OrderItemModel. A parsing exception falls back
     * to an empty list. The list only feeds purchase analytics and the extras re-sent when the
     * page is restarted from the event bus.
     */
    private val orderSkus: List<OrderItemModel> by lazy {
        try {
            Gson().fromJson(
                intent.getStringExtra("TAG_SKU_LIST") ?: "",
                object : TypeToken<List<OrderItemModel>>() {}.type
            )
        } catch (e: Exception) {
            listOf()
        }
    }

    /**
     * Holds -1 until a status response arrives, then the latest payStatus. It is sent as a string
     * in every tracking map and is recorded when polling ends.
     */
    private var mPayStatus = -1
    /**
     * Becomes true only on the terminal statuses 3, -1 and 4. After that the resume trigger no
     * longer starts polling, and ticks still pending in a running poll send no request.
     */
    private var mPayDone = false
    /**
     * Blocks polling on the first resume right after the custom tab is launched, so the status is
     * only checked once the user comes back. It is cleared in onStop or at once for WeChat and
     * Klarna payments.
     */
    private var mIsFirst = true

    /**
     * Page index for the next recommendation request. It starts at 1 and advances only after a
     * non-empty page. mRid and mPvSid come from the last response and are sent back with the next
     * request.
     */
    var mPage = 1
    val mSkus = arrayListOf<AggregateSku>()
    var mPvSid: String? = null
    var mRid: String? = null

    /**
     * mSkus is the adapter's backing list, so appending to it in getRecommendSkus is what puts new
     * items in front of the user.
     */
    val mAdapter = SkuWaterfallAdapter(
        mSkus,
        true,
        object : ITrackEvent {
            // The innerExportExposedData flag on the item itself makes each item report its
            // exposure once, however often it scrolls back into view.
            override fun trackViewExposed(data: AggregateSku, position: Int, map: Map<String, Any>) {
                if (!data.innerExportExposedData) {
                    data.innerExportExposedData = true
                    val dataMap = mutableMapOf<String, Any?>()
                    dataMap["positionNumber"] = position.toString()
                    dataMap["orderId"] = mStatusBody?.orderId.toString()
                    dataMap["payStatus"] = mPayStatus.toString()
                    // Type 1 items send SKU, price and stock fields; type 2 items send only their
                    // ad link and image. Missing prices, rid and pv_sid are sent as the sentinel
                    // -100. The page is derived from the position, e.g. position 23 gives 23/10+1
                    // = page 3.
                    when(data.itemType){
                        1 -> {
                            dataMap["skuID"] = data.skuId.toString()
                            dataMap["skuName"] = data.skuName
                            //每页有10个
                            dataMap["page"] = ((position/10)+1).toString()
                            dataMap["firprice"] = data.price?.toDoubleOrNull() ?: -100.0
                            dataMap["firpricetype"] = "11"
                            dataMap["secprice"] = data.basePrice?.toDoubleOrNull() ?: -100.0
                            dataMap["secpricetype"] = "83"
                            dataMap["rid"] = mRid ?: "-100"
                            dataMap["pv_sid"] = mPvSid ?: "-100"
                            dataMap["isStock"] = if (data.stock > 0 ) "1" else "0"
                            dataMap["broker_info"] = data.brokerInfo4Analytics
                        }
                        2 ->{
                            dataMap["adLink"] = data.adLink.toString()
                            dataMap["adImg"] = data.adImg.toString()
                        }
                    }
                    JDAnalytics.trackEvent(
                        "paymentresult",
                        "mca_paymentresult_recommend_Exposure_goods", dataMap
                    )
                }
            }
        }
    )
    /**
     * Inflated against the RecyclerView's parent so layout params resolve, but with attachToRoot
     * false. The adapter attaches it through setHeaderView in initView. Its title is shown only
     * once a non-empty page has arrived.
     */
    private val mHeaderView by lazy {
        layoutInflater.inflate(
            R.layout.activity_order_result_recommend_title,
            mBinding.orderResultRecyclerview.parent as ViewGroup,
            false
        )
    }

    /**
     * Loads one recommendation page for the current order and returns its items. Along the way it
     * updates the shared paging state, mSkus and the adapter's load-more state. Without an order
     * id it opens the order list, finishes and emits nothing.
     */
    private val getRecommendSkus: () -> Observable<List<AggregateSku>> = {
        mStatusBody?.orderId?.let { orderId ->
            ApiFactory.instance.getOrderRecommend(
                mPage, orderId,
                mRid,
                mPvSid
            )
                .compose(RxUtil.getSchedulerComposer())
                .map {
                    // These values are saved before the items are built, so the next request from
                    // load-more sends this response's rid and pvSid.
                    mRid = it.data?.rid
                    mPvSid = it.data?.pvSid

                    // When the response carries a podID, each item gets its own
                    // ConstructorRecommendParams copied from the page metadata. The item-click
                    // handler later reads these. A null pageList becomes an empty list.
                    it.data?.pageList?.map { item ->
                        if (it.data?.podID?.isNotEmpty() == true) {
                            item.skuItemVMParams = ConstructorRecommendParams(
                                resultID = it.data!!.resultID,
                                podID = it.data!!.podID,
                                strategyID = it.data!!.strategyID,
                                sectionName = it.data!!.sectionName,
                                variationID = it.data!!.variationID,
                                totalNum = it.data!!.totalNum,
                                page = it.data!!.page,
                                pageSize = it.data!!.pageSize
                            )
                        }
                        return@map item
                    } ?: listOf()
                }
                .doOnNext {
                    // The position sent to trackRecommendView is the list size after appending.
                    // For example, 10 loaded items plus a 10-item page gives position 20.
                    mSkus.addAll(it)
                    val params = it.firstOrNull()?.skuItemVMParams
                    if (params?.podID?.isNotEmpty() == true) {
                        ConstructorUtil.trackRecommendView(
                            podID = params.podID!!,
                            position = mSkus.size,
                            page = params.page,
                            totalNum = params.totalNum,
                            resultID = params.resultID,
                            sectionName = params.sectionName
                        )
                    }
                    // An empty page ends load-more for good. A non-empty one reveals the header
                    // title, re-arms load-more and moves to the next page.
                    if (it.isEmpty()) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mHeaderView.findViewById<TextView>(R.id.order_result_recommend_title)
                            .visibility =
                            View.VISIBLE
                        mAdapter.loadMoreComplete()
                        mPage++
                    }
                }
        } ?: let {
            // Returning Observable.empty() lets the flatMap in initView finish quietly after the
            // activity has moved on.
            startActivity(Intent(this, OrderListActivity::class.java))
            finish()
            return@let Observable.empty()
        }
    }

    companion object {
        /**
         * With takeUntil(it >= CHECK_RESULT_COUNT - 1), the poll ticks at 0, 1.5 and 3 seconds and
         * then stops: three requests at most.
         */
        private const val CHECK_RESULT_COUNT = 3L
    }

    /**
     * When an "openapp.ochama" link event with des "paymentResult" arrives, the page starts a
     * fresh instance of itself. The new instance gets the same status body and SKU list
     * re-serialized as extras, but no TAG_URL.
     */
    override fun initData() {
        super.initData()
        LiveEventBus.get("openapp.ochama", LinkDataEntity::class.java)
            .observe(this@OrderResultActivity) { event ->
                event?.let { entity ->
                    if (entity.des == "paymentResult") {
                        val intent = Intent(this, OrderResultActivity::class.java)
                        mStatusBody?.let { data ->
                            intent.putExtra("TAG_DATA", Gson().toJson(data)) }
                        if (orderSkus.isNotEmpty()) {
                            intent.putExtra(
                                "TAG_SKU_LIST", Gson().toJson(orderSkus)) }
                        startActivity(intent)
                    }
                }
            }
    }

    override fun initView() {
        // Any emission of closeAfterSalePagesSubject closes this page; autoDispose ends the
        // subscription with the activity.
        CommonUtil.closeAfterSalePagesSubject.to(
            RxUtil.autoDispose(this)
        ).subscribe {
            finish()
        }
        // Two-column vertical staggered grid. The item animator is removed, and the shared center
        // decoration spaces the waterfall.
        mBinding.orderResultRecyclerview.layoutManager =
            SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.orderResultRecyclerview.adapter = mAdapter
        mBinding.orderResultRecyclerview.addItemDecoration(centerRecommendSkuWaterfallDecoration)
        mBinding.orderResultRecyclerview.itemAnimator = null
        mAdapter.setHeaderView(mHeaderView)
        mAdapter.showStock = true
        // take(1) lets each of these navigation buttons act at most once, so a double tap cannot
        // start two activities.
        mBinding.backImageview.clicks().take(1).to(RxUtil.autoDispose(this)).subscribe {
            onBackPressed()
        }

        mBinding.tvGoOrderList.clicks().take(1).to(RxUtil.autoDispose(this)).subscribe {
            JDAnalytics.trackEvent(pageId,
                "mca_settlement_payment_Click_orderlist", mapOf("orderId" to mStatusBody?.orderId, "paymethod" to mStatusBody?.payChannel)
            )
            startActivity(
                Intent(
                    this@OrderResultActivity,
                    OrderListActivity::class.java
                )
            )
            finish()
        }

        mBinding.tvGoHome.clicks().take(1).to(RxUtil.autoDispose(this)).subscribe {
            JDAnalytics.trackEvent(pageId,
                "mca_settlement_payment_Click_continueshopping", mapOf("orderId" to mStatusBody?.orderId, "paymethod" to mStatusBody?.payChannel)
            )
            val intent = Intent(this@OrderResultActivity, HomeActivity::class.java)
            intent.putExtra("TAG_NAV_TAB", "TAB_TAG_HOME")
            // The home-order refresh event is posted before HomeActivity starts, with the home tab
            // selected through TAG_NAV_TAB.
            LiveEventBus.get<Any>("event_refresh_home_order").post("")
            startActivity(intent)
            finish()
        }

        // Without a status body or with nothing to pay the order counts as paid
        if ((mStatusBody?.amount ?: 0.0) <= 0.0) {
            mBinding.ivResult.setImageResource(R.drawable.ic_pay_success_new)
            mBinding.tvResult.text = getString(R.string.order_result_success)
            // Returning here skips everything below: status polling, recommendations,
            // scroll-to-top, customer service, account binding and the custom back handler.
            return
        }

        // Past the amount check, a null body is only possible if amount defaulted to 0.0, so this
        // block runs whenever an amount above zero was parsed.
        mStatusBody?.let {
            // WeChat and Klarna open no URL here. Clearing mIsFirst lets the very first resume
            // start polling.
            if (isWeChatPay() || isKlarnaPay()) {
                mIsFirst = false
            } else if (intent.hasExtra("TAG_URL")) {
                // Card payments and similar channels open TAG_URL in a Chrome custom tab with a
                // dark back icon and sharing off. WebviewFallback handles devices that cannot show
                // a custom tab.
                val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder()
                    .setCloseButtonIcon(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.ic_back_dark
                        )
                    )
                    .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                    .build()
                intent.getStringExtra("TAG_URL")?.let {url ->
                    CustomTabActivityHelper.openCustomTab(
                        this,
                        mStatusBody?.payChannel,
                        customTabsIntent,
                        Uri.parse(url),
                        WebviewFallback())
                }
            } else {
                // must be translate pay channel url
                Timber.e("Must be translate pay channel url")
                // Neither a known in-app channel nor a URL: the page closes before any listener is
                // attached.
                finish()
                return
            }

            // Each resume emission that passes both filters starts a new getPayResult poll.
            // Returning from the custom tab twice therefore runs two separate polls.
            resumes()
                .filter { !mIsFirst }
                .filter { !mPayDone }
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    getPayResult()
                }

            // startWithItem(Unit) asks for the first page at once; later pages follow each
            // load-more trigger from the adapter. The empty subscribe is enough, because
            // getRecommendSkus does its work in doOnNext.
            mAdapter.loadMore(mBinding.orderResultRecyclerview)
                .startWithItem(Unit)
                .compose(RxUtil.getSchedulerComposer())
                .flatMap { getRecommendSkus() }
                .to(RxUtil.autoDispose(this))
                .subscribe { }

            mBinding.orderResultRecyclerview.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is StaggeredGridLayoutManager) {
                        val firstVisibleItemPositions =
                            layoutManager.findFirstVisibleItemPositions(IntArray(layoutManager.spanCount))
                        // Only the first span's first visible position is checked. The button
                        // shows from position 9 onward and hides again when scrolled back to 8 or
                        // less.
                        if (firstVisibleItemPositions[0] > 8) {
                            mBinding.ivBackToTop.visibility = View.VISIBLE
                        } else {
                            mBinding.ivBackToTop.visibility = View.GONE
                        }
                    }
                }
            })
            mBinding.ivBackToTop.clicks().compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this)).subscribe {
                    JDAnalytics.trackEvent(pageId,
                        "mca_paymentresult_Click_backToTop"
                    )
                    // Jumps without animation and hides the button at once instead of waiting for
                    // the next onScrolled.
                    mBinding.orderResultRecyclerview.scrollToPosition(0)
                    mBinding.ivBackToTop.visibility = View.GONE
                }

            mBinding.customerServiceImageview.clicks().compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this)).subscribe {
                    JDAnalytics.trackEvent(pageId, "mca_click_chatOnline",
                        mapOf("orderId" to mStatusBody?.orderId.toString(), "payStatus" to mPayStatus.toString(), "entry" to pageId)
                    )
                    // The order id is passed as a string, so a missing one arrives as "null".
                    ZendeskUtil.openZendeskChat(this@OrderResultActivity, orderId = mStatusBody?.orderId.toString())
                }

            // The click position indexes mAdapter.data directly. Items tagged with a podID also
            // report to ConstructorUtil before the page-level click event.
            mAdapter.itemClicks().compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe { position: Int ->
                    val skuItem: AggregateSku = mAdapter.data[position]
                    val params = skuItem.skuItemVMParams
                    if (params?.podID?.isNotEmpty() == true) {
                        ConstructorUtil.trackRecommendClick(
                            podID = params.podID!!,
                            strategyID = params.strategyID,
                            articleID = skuItem.skuId.toString(),
                            variationID = params.variationID,
                            sectionName = params.sectionName,
                            resultID = params.resultID,
                            pageSize = params.pageSize,
                            page = params.page,
                            totalNum = params.totalNum,
                            position = position
                        )
                    }
                    val dataMap = mutableMapOf<String, Any?>()
                    dataMap["positionNumber"] = position.toString()
                    dataMap["orderId"] = mStatusBody?.orderId.toString()
                    dataMap["payStatus"] = mPayStatus.toString()
                    // Type 1 opens product detail, preferring the thumbnail over the mid image.
                    // Type 2 opens the ad link in a webview. Ad fields are tracked only when the
                    // link exists.
                    when(skuItem.itemType){
                        1 -> {
                            ProductUtil.jumpProductDetail(
                                skuItem.skuId, skuItem.skuName,
                                skuItem.thumbnail ?: skuItem.midImg
                            )
                            dataMap["skuID"] = skuItem.skuId.toString()
                            dataMap["skuName"] = skuItem.skuName
                            //每页有10个
                            dataMap["page"] = ((position/10)+1).toString()
                            dataMap["firprice"] = skuItem.price?.toDoubleOrNull() ?: -100.0
                            dataMap["firpricetype"] = "11"
                            dataMap["secprice"] = skuItem.basePrice?.toDoubleOrNull() ?: -100.0
                            dataMap["secpricetype"] = "83"
                            dataMap["rid"] = mRid ?: "-100"
                            dataMap["pv_sid"] = mPvSid ?: "-100"
                            dataMap["isStock"] = if (skuItem.stock > 0 ) "1" else "0"
                            dataMap["broker_info"] = skuItem.brokerInfo4Analytics
                        }
                        2 ->{
                            skuItem.adLink?.let { url ->
                                RouterUtil.goWebview(url)
                                dataMap["adLink"] = url
                                dataMap["adImg"] = skuItem.adImg.toString()
                            }
                        }
                    }
                    JDAnalytics.trackEvent(
                        "paymentresult",
                        "mca_paymentresult_recommend_Click_goods", dataMap
                    )
                }

            // Only taps on the add-to-cart icon of SKU items (type 1) pass. switchMap drops the
            // result of an earlier add still in flight when a new tap arrives. Loading is shown
            // before the request and dismissed when a result comes back.
            mAdapter.itemChildClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer())
                .filter { c -> c.view.id == R.id.add_cart_imageview }
                .filter { c ->
                    mAdapter.data[c.position].itemType == 1
                }
                .doOnNext { showLoading() }
                .switchMap { c ->
                    val sku = mAdapter.data[c.position]
                    JDAnalytics.trackEvent(
                        "paymentresult",
                        "mca_paymentresult_recommend_Click_addtocart",
                        mapOf(
                            "positionNumber" to c.position.toString(),
                            "skuID" to sku.skuId.toString(),
                            "skuName" to sku.skuName,
                            "payStatus" to mPayStatus.toString(),
                            "orderId" to mStatusBody?.orderId.toString(),
                            "page" to ((c.position/10)+1).toString(),
                            "firprice" to (sku.price?.toDoubleOrNull() ?: -100.0),
                            "firpricetype" to "11",
                            "secprice" to (sku.basePrice?.toDoubleOrNull() ?: -100.0),
                            "secpricetype" to "83",
                            "rid" to (mRid ?: "-100"),
                            "pv_sid" to (mPvSid ?: "-100"),
                            "isStock" to if (sku.stock > 0 ) "1" else "0",
                            "broker_info" to sku.brokerInfo4Analytics
                        ))
                    // Adds the SKU's start-buy unit quantity. The Firebase add-to-cart event fires
                    // only when the response reports success, while the toast shows for every
                    // result.
                    ApiFactory.instance.addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                        .doOnNext {
                            if (it.success == true) {
                                FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
                            }
                        }
                }
                .doOnNext { dismissLoading() }
                .to(RxUtil.autoDispose(this))
                .subscribe { result ->
                    CartUtil.showAddToast(result, this@OrderResultActivity)
                }

            // Email taps map to 1 and mobile taps to 2. The value is tracked and passed as
            // accountType to ChangeAccountActivity, which opens at step 2 in bind mode; this page
            // then finishes.
            Observable.merge(
                mBinding.tvEmail.clicks().map { 1 },
                mBinding.tvMobile.clicks().map { 2 }
            ).to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(pageId,
                    "mca_paymentresult_recommend_Click_bind",
                    mapOf("type" to it)
                )
                val intent = Intent(this, ChangeAccountActivity::class.java)
                intent.putExtra("accountType", it)
                intent.putExtra("isBindNewMedium", true)
                intent.putExtra("TAG_CHANGE_ACCOUNT_STEP", 2)
                startActivity(intent)
                finish()
            }
            // The binding row starts hidden and is shown if either email or mobile is missing. A
            // missing field shows a blue, clickable bind prompt and logs an exposure. A present
            // field shows the value in grey and is not clickable. With no user info the row stays
            // hidden.
            CommonUtil.getUserInfo(this)?.let { user ->
                mBinding.llUpdateAccount.visibility = View.GONE
                if (user.email.isNullOrEmpty()) {
                    mBinding.llUpdateAccount.visibility = View.VISIBLE
                    mBinding.tvEmail.text = getString(R.string.payment_result_bind_account)
                    mBinding.tvEmail.setTextColor(ContextCompat.getColor(this, R.color.color_316eed))
                    mBinding.tvEmail.isClickable = true
                    JDAnalytics.trackEvent(pageId,
                        "mca_paymentresult_recommend_Exposure_bind",
                        mapOf("type" to 2)
                    )
                } else{
                    mBinding.tvEmail.setTextColor(ContextCompat.getColor(this, R.color.text_66))
                    mBinding.tvEmail.text = user.email
                    mBinding.tvEmail.isClickable = false
                }
                if (user.mobile.isNullOrEmpty()) {
                    mBinding.llUpdateAccount.visibility = View.VISIBLE
                    mBinding.tvMobile.text = getString(R.string.payment_result_bind_account)
                    mBinding.tvMobile.setTextColor(ContextCompat.getColor(this, R.color.color_316eed))
                    mBinding.tvMobile.isClickable = true
                    JDAnalytics.trackEvent(pageId,
                        "mca_paymentresult_recommend_Exposure_bind",
                        mapOf("type" to 1)
                    )
                } else {
                    mBinding.tvMobile.setTextColor(ContextCompat.getColor(this, R.color.text_66))
                    mBinding.tvMobile.text = user.mobile
                    mBinding.tvMobile.isClickable = false
                }
            } ?: let {
                mBinding.llUpdateAccount.visibility = View.GONE
            }
            // While activityPrizeView is attached to a parent, back only logs type 2 and leaves
            // the page open. Otherwise it logs type 1 and finishes.
            onBackPressedDispatcher.addCallback(this@OrderResultActivity) {
                if (activityPrizeView?.parent == null) {
                    JDAnalytics.trackEvent(
                        pageId,
                        "PayResultBack",
                        mapOf(
                            "orderID" to mStatusBody?.orderId,
                            "payChannel" to (mStatusBody?.payChannel ?: null),
                            "type" to 1
                        )
                    )
                    finish()
                } else {
                    JDAnalytics.trackEvent(
                        pageId,
                        "PayResultBack",
                        mapOf(
                            "orderID" to mStatusBody?.orderId,
                            "payChannel" to (mStatusBody?.payChannel ?: null),
                            "type" to 2
                        )
                    )
                }
            }

        }
    }

    /**
     * Matches either of the two WeChat channel constants; a null body gives false.
     */
    private fun isWeChatPay(): Boolean {
        mStatusBody?.let {
            if (mStatusBody?.payChannel == PaymentConstants.PAYMENT_WAY_WECHAT ||
                mStatusBody?.payChannel == PaymentConstants.PAYMENT_WAY_WECHAT_YABANDPAY
            ) {
                return true
            }
        }
        return false
    }

    private fun isKlarnaPay(): Boolean {
        mStatusBody?.let {
            if (mStatusBody?.payChannel == PaymentConstants.PAYMENT_WAY_KLARNA) {
                return true
            }
        }
        return false
    }

    /**
     * Polls the payment status on a 1.5-second interval, up to CHECK_RESULT_COUNT requests. Each
     * tick shows loading and each response hides it. The first terminal status sets mPayDone, and
     * the filter then skips the remaining ticks.
     */
    private fun getPayResult() {
        Observable.interval(0, 1500L, TimeUnit.MILLISECONDS)
            .compose(RxUtil.getSchedulerComposer())
            .takeUntil { it >= CHECK_RESULT_COUNT - 1 }
            .filter { !mPayDone }
            .doOnNext { showLoading() }
            .flatMap {
                // A missing body sends the user to the order list and emits nothing for this tick.
                mStatusBody?.let { payStatusBody ->
                    ApiFactory.instance.getPayStatus(payStatusBody)
                }
                    ?: let {
                        startActivity(
                            Intent(
                                this,
                                OrderListActivity::class.java
                            )
                        )
                        finish()
                        Observable.empty()
                    }
            }
            .doOnNext {
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe({ result ->
                result.data?.let {
                    mPayStatus = it.payStatus
                    // 1, 2 and 5 count as in progress and show the tips line. 3 is success. -1 and
                    // 4 are failure. Any other value is also treated as in progress. Only success
                    // and failure set mPayDone.
                    when (mPayStatus) {
                        1, 2, 5 -> {
                            mBinding.ivResult.setImageResource(R.drawable.ic_pay_process_new)
                            mBinding.tvResult.text = getString(R.string.order_result_ongoing)
                            mBinding.tvResultTips.visibility = View.VISIBLE
                        }

                        3 -> {
                            mPayDone = true
                            mBinding.ivResult.setImageResource(R.drawable.ic_pay_success_new)
                            mBinding.tvResult.text = getString(R.string.order_result_success)
                            mBinding.tvResultTips.visibility = View.GONE
                            val orderId = mStatusBody?.orderId
                            // CommonUtil.reportOrderId keeps one order from reporting its purchase
                            // twice, e.g. when success is seen again after the page is reopened
                            // for the same order.
                            if (orderId != null && CommonUtil.reportOrderId != orderId) {
                                CommonUtil.setReportOrderId(orderId)
                                JDAnalytics.trackEvent(
                                    pageId,
                                    "PayResultSuccess",
                                    mapOf(
                                        "orderID" to orderId,
                                        "payChannel" to (mStatusBody?.payChannel ?: null),
                                    )
                                )

                                sendFirebaseEvent()
                                ActivityPrizeBody(1, 0L, orderId, mStatusBody?.payChannel)
                                    .run {
                                        ApiFactory.instance.getActivityPrizeList(this)
                                    }.to(
                                        RxUtil.autoDispose(this)
                                    ).subscribe {
                                        // More than four prize sections trigger the prize
                                        // animation. Otherwise, if notifications are disabled, the
                                        // permission dialog is shown instead.
                                        if ((it.data?.sections?.size ?: 0) > 4) {
                                            showActivityPrizeAnimation(it.data!!, 1, orderId, mStatusBody?.payChannel)
                                        } else if (!NotificationsUtils.isNotificationEnabled(this)) {
                                            DialogManagerUtil.showPermissionDialog(this, 2)
                                        }
                                    }

                            }
                        }

                        -1, 4 -> {
                            mPayDone = true
                            mBinding.ivResult.setImageResource(R.drawable.ic_pay_fail_new)
                            mBinding.tvResult.text = getString(R.string.order_result_fail)
                            mBinding.tvResultTips.visibility = View.GONE
                        }

                        else -> {
                            mBinding.ivResult.setImageResource(R.drawable.ic_pay_process_new)
                            mBinding.tvResult.text = getString(R.string.order_result_ongoing)
                            mBinding.tvResultTips.visibility = View.VISIBLE
                        }
                    }
                }
            }, {
                // On error, loading is dismissed and the last known status is recorded. On
                // completion, the status is recorded without dismissing, because each response
                // already did that.
                dismissLoading()
                CoreApiReport.recordPayStatus(mPayStatus)
            }, {
                CoreApiReport.recordPayStatus(mPayStatus)
            })
    }

    /**
     * Sends the purchase to Firebase, Constructor, Facebook and Adjust, with one item bundle per
     * ordered SKU. The currency is fixed to EUR, tax and shipping are zero, and a missing amount
     * becomes 0.0.
     */
    private fun sendFirebaseEvent() {
        val itemList = arrayListOf<Bundle>()
        orderSkus.map {
            itemList.add(
                bundleOf(
                    FirebaseAnalytics.Param.ITEM_ID to it.skuId.toString(),
                    FirebaseAnalytics.Param.ITEM_NAME to it.name,
                    FirebaseAnalytics.Param.QUANTITY to it.oriBuyAmount.toInt(),
                    FirebaseAnalytics.Param.PRICE to it.price,
                )
            )
        }
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.PURCHASE) {
            param("pin", CommonUtil.getPin(JDApplication.instance))
            param(FirebaseAnalytics.Param.CURRENCY, "EUR")
            param(FirebaseAnalytics.Param.TRANSACTION_ID, mStatusBody?.orderId.toString())
            param(FirebaseAnalytics.Param.VALUE, mStatusBody?.amount ?: 0.0)
            param(FirebaseAnalytics.Param.TAX, 0L)
            param(FirebaseAnalytics.Param.SHIPPING, 0L)
            param(
                FirebaseAnalytics.Param.ITEMS,
                itemList.toTypedArray()
            )
        }
        ConstructorUtil.trackPurchase(
            items = orderSkus,
            orderId = mStatusBody?.orderId.toString(),
            value = mStatusBody?.amount ?: 0.0
        )
        FacebookAnalyticsUtil.trackPurchaseEvent(this,mStatusBody?.orderId.toString(),orderSkus, mStatusBody?.amount ?: 0.0)
        AdjustAnalyticsUtil.trackPurchaseEventSuccess(mStatusBody?.orderId.toString(),orderSkus, mStatusBody?.amount ?: 0.0)
    }

    override fun onStop() {
        super.onStop()
        // After the page has gone to the background (e.g. behind the custom tab), the next resume
        // passes the mIsFirst filter and polls.
        mIsFirst = false
    }

    override fun onDestroy() {
        JDAnalytics.trackEvent(pageId,
            "PayResultDestroy",
            mapOf(
                "orderID" to mStatusBody?.orderId,
                "payChannel" to (mStatusBody?.payChannel ?: null)
            )
        )
        super.onDestroy()
        // The order-state change is emitted after super.onDestroy, so listeners hear of it once
        // this page is torn down.
        OrderUtil.emitOrderStateChanged()
    }

}
