/*
 * Shows product search results, or a promotion or batch listing when the intent carries those ids,
 * as a staggered grid or a single-column list with a tag bar, a promotion header and a
 * recommendation footer. resetInitData copies intent extras into the keyword and id fields and
 * clears the list; it must run before initSearchTitle and before resetSearch fires, which is the
 * order onNewIntent keeps. In initView, retries, new intents, load-more, tag taps and logout
 * changes merge into one Boolean stream, and switchMap hands each one to getSearchResult with a
 * page number. The public methods makeSearchResult, updateTag, updatePromo and getRecommend put
 * fetched data into the adapter, tag bar, header and footer. Item taps open details or a
 * similar-products screen, add to cart or subscribe, and each sends its own analytics event.
 */
package com.jd.mca.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jd.mca.widget.layoutmanager.SafeStaggeredGridLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ConstructorRecommendParams
import com.jd.mca.api.entity.SearchPromoResult
import com.jd.mca.api.entity.SearchTag
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivitySearchResultBinding
import com.jd.mca.search.adapter.SearchResultAdapter
import com.jd.mca.search.adapter.SearchTagAdapter
import com.jd.mca.search.widget.SearchRecommendWaterfallView
import com.jd.mca.share.ShareUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.analytics.LogReport
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.decorations.searchItemDecoration
import com.jd.mca.widget.layoutmanager.StartLinearLayoutManager
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.text.toLongOrNull
import kotlin.text.trimIndent

class SearchResultActivity : BaseActivity<ActivitySearchResultBinding>(ActivitySearchResultBinding::inflate,
    pageId = "searchgoodslist",
    fullScreen = true
) {

    /**
     * Backing list handed to mSkuAdapter.setNewData. makeSearchResult either replaces it with a
     * fresh mutableListOf or appends to it in place through a MutableList cast, so every value
     * assigned to it must be mutable.
     */
    private var mSkus: List<AggregateSku> = ArrayList()
    /**
     * When true, makeSearchResult turns off load-more and removes footers instead of updating
     * paging state.
     */
    var needRecommend: Boolean = false

    /**
     * Emits true from onNewIntent, so the search pipeline restarts from page 1 with the new
     * extras.
     */
    private val resetSearch = PublishSubject.create<Boolean>()
    val shareView: ImageView by lazy { findViewById(R.id.share_imageview) }
    /**
     * The share button does nothing while this is null.
     */
    var shareInfo: ShareInfo? = null
    /**
     * 如果有二级关键词搜索会在这里显示
     */
    private val mTagAdapter: SearchTagAdapter by lazy { SearchTagAdapter() }
    /**
     * Inflated with the result list's parent only for layout params and not attached. updatePromo
     * and getSearchResult read the promotion container and message views from it.
     */
    val mHeaderView: View by lazy { layoutInflater.inflate(R.layout.search_result_header_layout, mBinding.resultRecyclerview.parent as ViewGroup, false) }
    private val mRecommendHeaderView: View by lazy { layoutInflater.inflate(R.layout.search_recommend_header_layout, mBinding.resultRecyclerview.parent as ViewGroup, false) }
    /**
     * Lazily built waterfall that getRecommend attaches as the adapter footer, with
     * mRecommendHeaderView on top.
     */
    private val recommendRecyclerview by lazy {
        SearchRecommendWaterfallView(this).apply {
            setHeader(mRecommendHeaderView)
        }
    }
    /**
     * Starts with the span count stored by CommonUtil (2 for grid, 1 for list), and the view-type
     * toggle changes it.
     */
    val mLayoutManager by lazy {
        SafeStaggeredGridLayoutManager(CommonUtil.getSearchSpanCount(this), StaggeredGridLayoutManager.VERTICAL)
    }
    /**
     * Built on first access, which happens in resetInitData after mKeyword is read from the
     * launching intent. The exposure event name therefore follows that first keyword, and later
     * intents do not change it.
     */
    val mSkuAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter(emptyList(), CommonUtil.getSearchSpanCount(this) == 2, "searchgoodslist",
            if (mKeyword.isNotEmpty()) "mca_searchgoodslist_Exposure_goods" else "mca_gatherorderpage_Exposure_goods").apply {
            setHeaderAndEmpty(true)
        }
    }

    var mKeyword: String = ""
    /**
     * mSecondKey, mTagCatId and mTagBrandId come from mSearchTag through makeTagRequest, and at
     * most one of them is non-null at a time.
     */
    var mSecondKey: String? = null
    var mTagCatId: Long? = null
    var mTagBrandId: Long? = null
    private var mLastpage: String? = null
    var mSearchTag : SearchTag?=null
    var mTagList : List<SearchTag>? =null
    var phraseKeyword = "" //搜索关键词的联想词
    var mSource: String = ""
    /**
     * Reset to 1 by resetInitData. A false trigger in the search pipeline asks for mPage + 1.
     */
    var mPage: Int = 1
    var searchUUid: String? = null
    var mSortType = ""
    var mFilterCondition = ""
    var mCatId = 0L
    var mPromotionId = 0L
    var mDealsId = 0L
    var mShowFooterIfNeeded = true
    var mBatchId = 0L
    var logid="" //精准搜索日志id
    var pvid="" //精准搜索的pvid

    /**
     * Only copied as strings into the gather-order analytics maps.
     */
    internal var promotionSubType = 0
    internal var promotionType = 0

    /**
     * Request code for SearchActivity. onActivityResult matches on it.
     */
    private val searchRequestCode = 10

    /**
     * Registers mReceiver so that an account registration broadcast closes this screen. API 26 and
     * above use the overload that takes a flag and pass RECEIVER_NOT_EXPORTED.
     */
    override fun initData() {
        super.initData()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mReceiver, IntentFilter().apply {
                addAction("ACTION_ACCOUNT_REGISTERED")
            }, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mReceiver, IntentFilter().apply {
                addAction("ACTION_ACCOUNT_REGISTERED")
            })
        }
    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
        // any failure is swallowed and super.onDestroy still runs.
        try {
            unregisterReceiver(mReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "ACTION_ACCOUNT_REGISTERED" -> {
                    this@SearchResultActivity.finish()
                }
            }
        }
    }

    /**
     * A RESULT_OK reply from the search screen started with searchRequestCode is replayed as a new
     * intent, which re-reads extras and restarts the search.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == searchRequestCode && data != null) {
            onNewIntent(data)
        }
    }

    /**
     * Pulls the search inputs from the current intent and clears paging, filter, uuid and adapter
     * contents. mSortType and the selected tag mSearchTag are not touched here.
     */
    private fun resetInitData() {
        mLastpage = intent?.getStringExtra("TAG_PAGE_ID") ?: ""
        mKeyword = intent?.getStringExtra("TAG_KEYWORD") ?: ""
        mBatchId = intent?.getLongExtra("TAG_BATCH_ID",0) ?: 0L
        // TAG_ACTIVITY_ID may arrive as a numeric string or as a long. For example, "123" gives
        // 123. A missing or unparsable string falls back to the long extra, and that falls back to
        // 0.
        mPromotionId = intent?.getStringExtra("TAG_ACTIVITY_ID")?.toLongOrNull()?:intent?.getLongExtra("TAG_ACTIVITY_ID",0)?:0L
        mCatId= intent?.getLongExtra("TAG_CAT_ID",0) ?: 0L
        mDealsId = intent?.getLongExtra("TAG_SKU_DEALS_ID",0) ?: 0L
        mSource = intent?.getStringExtra("TAG_SOURCE") ?: ""
        mPage = 1
        mFilterCondition = ""
        // Stops any fling or animation before the adapter data is cleared below.
        stopResultRecyclerView()
        searchUUid = null

        // Empties data, footers and headers so results from the previous keyword do not stay on
        // screen.
        mSkuAdapter.setNewData(emptyList())
        mSkuAdapter.removeAllFooterView()
        mSkuAdapter.removeAllHeaderView()
        mSkuAdapter.dealsId=mDealsId

        val phrase = intent?.getStringExtra("TAG_ORIGIN_KEYWORD")
        // Reports the original typed phrase when the intent has a non-empty one, otherwise the
        // keyword itself.
        ConstructorUtil.trackSearchSubmit(mKeyword, if (phrase != null && phrase.isNotEmpty()) phrase else mKeyword)
    }

    /**
     * setIntent must come first, because resetInitData reads from getIntent().
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        resetInitData()
        initSearchTitle()
        resetSearch.onNext(true)
    }

    /**
     * Maps the selected tag onto one request field. Type 0 sets mSecondKey to the tag name, 1 sets
     * mTagCatId and 2 sets mTagBrandId, both from keywordId. A null tag or any other type leaves
     * all three null.
     */
    private fun makeTagRequest() {
        mSecondKey = null
        mTagCatId = null
        mTagBrandId = null

        when (mSearchTag?.type) {
            0 -> {
                mSecondKey = mSearchTag?.name
            }
            1 -> {
                mTagCatId = mSearchTag?.keywordId
            }
            2 -> {
                mTagBrandId = mSearchTag?.keywordId
            }
        }
    }

    override fun initView() {
        resetInitData()
        LogReport.logw(SearchResultActivity::class.java.simpleName) {
            """
                搜索页结果页：页面进入，mKeyword=$mKeyword, mBatchId=$mBatchId, 布局方向 isGrid=${CommonUtil.getSearchSpanCount(this) == 2}
            """.trimIndent()
        }
        // The activity is full screen, so the root is pushed down by the status bar height.
        mBinding.actSearchResultRoot.setPadding(0, statusBarHeight, 0, 0)
        mBinding.searchResultTitleLayout.rvTag.layoutManager = StartLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.searchResultTitleLayout.rvTag.adapter = mTagAdapter
        mBinding.resultRecyclerview.layoutManager = mLayoutManager
        mBinding.resultRecyclerview.adapter = mSkuAdapter
        mBinding.resultRecyclerview.addItemDecoration(searchItemDecoration)
        // With no item animator, rebinds from notifyItemRangeChanged are not animated, and
        // endAnimations in stopResultRecyclerView has nothing to act on.
        mBinding.resultRecyclerview.itemAnimator = null
        mBinding.resultRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Rebalance the staggered columns once the list is back at the top
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    (recyclerView.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
                }
            }
        })

        // Promotion tracking keys are merged into the adapter's trackParams, and incoming keys
        // overwrite existing ones of the same name.
        mBinding.promotionProgressView.onTrackMapChange()
            .to(RxUtil.autoDispose(this))
            .subscribe{
                mSkuAdapter.trackParams = mSkuAdapter.trackParams.toMutableMap().apply { putAll(it) }
            }

        // Each emission says whether to start over. Retry, resetSearch and tag taps map to true
        // (page 1). Load-more and logout changes map to false (the page after mPage).
        Observable.mergeArray(
            mBinding.resultState.onRetrySubject().map {
                true
            },
            resetSearch,
            mSkuAdapter.loadMore(mBinding.resultRecyclerview).map { false },
            mTagAdapter.itemClicks()
                .compose(RxUtil.singleClick())
                .filter {
                    // Drops taps whose index is no longer inside the tag list.
                    mTagAdapter.data.size > it
                }
                .doOnNext {
                    val data = mTagAdapter.data[it]
                    JDAnalytics.trackEvent(pageId,
                        "mca_searchgoodslist_Click_barkeyword",
                        mapOf("keywords" to mKeyword,
                            "relatekeywords"  to  phraseKeyword,
                            "relate" to if (phraseKeyword.isNotEmpty()) "1" else "0",
                            "barkeywords" to data.name,"bar_type" to "${data.type}",
                            "logid" to (data.logid?:"-100"),
                            "pvid" to (data.pvid?:"-100"),
                            "firstcid" to (data.firstcid?:"-100"),
                            "secondcid" to (data.secondcid?:"-100"),
                            "categoryId" to (data.categoryId?:"-100"),
                            "fourthcid" to (data.fourthcid?:"-100")))

                    // Tapping the selected tag again, matched on name, type and keywordId, clears
                    // the selection; any other tap selects the tapped tag.
                    if (mSearchTag?.name == data.name && mSearchTag?.type == data.type && mSearchTag?.keywordId == data.keywordId) {
                        mTagAdapter.mTag = null
                        mSearchTag = null
                    } else {
                        mTagAdapter.mTag = data
                        mSearchTag = data
                    }
                    makeTagRequest()
                }
                .map {
                    true
                },
            LoginUtil.logoutStateChanged()
                .map {
                    false
                }
        )
            .startWithItem(true)
            .doOnNext {
                LogReport.logw(SearchResultActivity::class.java.simpleName, {
                    """日精准搜日志，Keyword=${mKeyword}，phraseKeyword=${phraseKeyword}，logid=$logid，pvid = $pvid
                    """.trimIndent()
                })
            }
            .compose(RxUtil.getSchedulerComposer())
            .switchMap {
                val keepPage = it as Boolean
                // With mPage = 3, a false trigger requests page 4 and a true trigger requests page
                // 1.
                getSearchResult(if (!keepPage) mPage + 1 else 1)
            }
            .to(RxUtil.autoDispose(this))
            .subscribe(Consumer {
            })

        mSkuAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val sku = mSkuAdapter.data[it]
                // elemType 3 marks the extra "see similar" row that makeSearchResult inserts after
                // an out-of-stock product. It passes the product to SimilarProductActivity through
                // a static field, and only if a similar list exists.
                if (sku.elemType==3){
                    JDAnalytics.trackEvent(pageId, "mca_recommend_nostock_Click_seemore", mapOf("originskuId" to sku.skuId.toString()))
                    if (sku.skuItemVMList!=null) {
                        SimilarProductActivity.sku = sku
                        Intent(this, SimilarProductActivity::class.java).run {
                            putExtra("TAG_KEYWORD", mKeyword)
                            putExtra("TAG_BATCH_ID", mBatchId.toString())
                            putExtra("TAG_ACTIVITY_ID", mPromotionId.toString())
                            putExtra("TAG_RELATE_KEYWORD", phraseKeyword)
                            startActivity(this)
                        }
                    }

                    // Returns so the similar row never opens product detail or sends the
                    // goods-click event.
                    return@subscribe
                }
                ConstructorUtil.trackSearchClick(sku.skuName, sku.skuId.toString(), mKeyword)
                ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.thumbnail?: sku.midImg, mKeyword)
                // When both ids are 0 this is a plain keyword search and gets the search-list
                // event. Otherwise the promotion or batch gather-order event is sent.
                if (mPromotionId == 0L && mBatchId == 0L) {
                    reportProductClickEvent(mSkuAdapter.data[it], it)
                } else {
                    // page assumes 10 items per page, so position 25 reports page 3. The map
                    // repeats logid and pvid, and mapOf keeps the last value, so the product-level
                    // values win over the activity-level ones.
                    JDAnalytics.trackEvent(
                        pageId, "mca_gatherorderpage_Click_goods", mSkuAdapter.trackParams + mapOf(
                            "skuID" to mSkuAdapter.data[it].skuId.toString(),
                            "source" to mSource,
                            "promoIdsearch" to mSource,
                            "promoId" to if (mPromotionId == 0L) "" else "$mPromotionId",
                            "promotionSubType" to promotionSubType.toString(),
                            "promotionType" to promotionType.toString(),
                            "page" to "${it / 10 + 1}",
                            "positionNumber" to "$it",
                            "logid" to logid,
                            "pvid" to pvid,
                            "batchId" to if (mBatchId == 0L) "" else "${mBatchId}",
                            "dealsID" to if (mDealsId == 0L) null else "$mDealsId",
                            "logid" to (sku.logid ?: "-100"),
                            "pvid" to (sku.pvid ?: "-100"),
                            "firstcid" to (sku.firstcid ?: "-100"),
                            "secondcid" to (sku.secondcid ?: "-100"),
                            "categoryId" to (sku.categoryId ?: "-100"),
                            "fourthcid" to (sku.fourthcid ?: "-100"),
                            "firprice" to (sku.price?.toDouble() ?: -100),
                            "firpricetype" to "11",
                            "secprice" to (sku.basePrice?.toDouble() ?: -100),
                            "secpricetype" to "83",
                            "isStock" to if (sku.stock ?: 0 > 0) "1" else "0"
                        )
                    )
                }
            }

        mSkuAdapter.itemChildClicks()
            .filter {
                // Only the grid and list add-to-cart icons go down this chain.
                it.view.id == R.id.grid_add_cart_imageview || it.view.id == R.id.linear_add_cart_imageview
            }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                showLoading()
            }
            .switchMap {
                // Analytics are sent before the cart request. The request asks for the product's
                // minimum purchase quantity.
                val sku = mSkuAdapter.data[it.position]

                if (mPromotionId == 0L && mBatchId == 0L) {
                    reportAddSkuToCartEvent(sku, it.position)
                } else {
                    JDAnalytics.trackEvent(
                        pageId, "mca_gatherorderpage_Click_addtocart", mSkuAdapter.trackParams + mapOf(
                            "skuID" to (if (sku != null) "${sku.skuId}" else "null"),
                            "source" to mSource,
                            "promoIdsearch" to mSource,
                            "promoId" to if (mPromotionId == 0L) "" else "$mPromotionId",
                            "promotionSubType" to promotionSubType.toString(),
                            "promotionType" to promotionType.toString(),
                            "page" to "${it.position / 10 + 1}",
                            "positionNumber" to "${it.position}",
                            "batchId" to if (mBatchId == 0L) "" else "${mBatchId}",
                            "dealsID" to if (mDealsId == 0L) null else "$mDealsId",
                            "logid" to (sku?.logid ?: "-100"),
                            "pvid" to (sku?.pvid ?: "-100"),
                            "firstcid" to (sku?.firstcid ?: "-100"),
                            "secondcid" to (sku?.secondcid ?: "-100"),
                            "categoryId" to (sku?.categoryId ?: "-100"),
                            "fourthcid" to (sku?.fourthcid ?: "-100"),
                            "firprice" to (sku?.price?.toDouble() ?: -100),
                            "firpricetype" to "11",
                            "secprice" to (sku?.basePrice?.toDouble() ?: -100),
                            "secpricetype" to "83",
                            "isStock" to if (sku?.stock ?: 0 > 0) "1" else "0"
                        ))
                }

                ApiFactory.getInstance().addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                    .doOnNext { result ->
                        if (result.success == true) {
                            // The Firebase add-to-cart event is logged only when the response
                            // reports success.
                            FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt(), mKeyword)
                        }
                    }
            }
            .doOnNext {
                // Hides the loading indicator shown before the request once its response arrives.
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe(Consumer {
                CartUtil.showAddToast(it, this)
            })

        mSkuAdapter.itemChildClicks()
            .filter {
                it.view.id == R.id.grid_subscribe_iv || it.view.id == R.id.linear_subscribe_textview
            }
            .filter {
                // Already-subscribed products are ignored before the login check.
                !mSkuAdapter.data[it.position].subscribed
            }
            .compose(RxUtil.singleClick())
            .switchMap {
                // Waits for the first result of the register or login flow and continues only if
                // it is true, keeping the original click event.
                LoginUtil.requestRegister(this)
                    .take(1)
                    .filter { call -> call }
                    .map { _ ->
                        it
                    }
            }
            .doOnNext {
                showLoading()
            }
            .switchMap {
                val sku = mSkuAdapter.data[it.position]
                ConstructorUtil.trackNotification(sku.skuName, sku.skuId.toString(), sku.price?.toDoubleOrNull() ?: 0.0, mKeyword)
                // The click position is paired with the response, so the row can be updated after
                // the async call.
                ApiFactory.getInstance().subscribeSku(sku.skuId)
                    .map { result ->
                        Pair(it.position, result)
                    }
            }
            .doOnNext {
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe(Consumer {
                // The list may have been replaced or shortened while the request ran, so the
                // position is checked against the current size.
                if (it.first in 0 until mSkuAdapter.data.size) {
                    mSkuAdapter.data[it.first].subscribed = true
                    mSkuAdapter.refreshNotifyItemChanged(it.first)
                }
            })

        // The promotion id takes precedence over the batch id. Promotion gives tab type 2, batch
        // gives 3, and neither gives -1 with id 0. For example, promotion 0 and batch 88 give type
        // 3 and id 88. The last argument is true only when an id is present.
        initTitleLayout()
        val promotionIdOrBatchId: Long
        val tabType = when {
            mPromotionId != 0L -> {
                promotionIdOrBatchId = mPromotionId
                2
            }
            mBatchId != 0L -> {
                promotionIdOrBatchId = mBatchId
                3
            }
            else -> {
                promotionIdOrBatchId = 0L
                -1
            }
        }
        mBinding.promotionProgressView.setData(tabType, promotionIdOrBatchId, null, null, promotionIdOrBatchId != 0L)
    }

    /**
     * Wires the title bar. Back finishes the screen; the keyword box reopens search with the
     * current keyword; the clear icon reopens it without one. It also hooks up share, the
     * grid/list toggle and the progress view's resume.
     */
    private fun initTitleLayout() {
        val resultTypeView = mBinding.searchResultTitleLayout.viewTypeImageview
        val backView = mBinding.searchResultTitleLayout.resultBackImageview
        backView.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            finish()
        }
        mBinding.searchResultTitleLayout.resultEditLayout.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            startSearchActivity(true, mKeyword)
            reportSearchClickEvent()
        }

        mBinding.searchResultTitleLayout.clearImageview.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            startSearchActivity(true)
            reportSearchClickEvent()
        }

        resumes().to(RxUtil.autoDispose(this)).subscribe {
            mBinding.promotionProgressView.onResume()
        }

        shareView.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this))
            .subscribe {
                shareInfo?.let { info ->
                    JDAnalytics.trackEvent(pageId, "search_page_share", mapOf(
                        "keywords" to mKeyword
                    ))
                    ShareUtil.share(
                        info,
                        this,
                        pageId,
                        "search_sharemenu",
                        mutableMapOf("keywords" to mKeyword)
                    )
                }
            }

        resultTypeView.setImageResource(if (mSkuAdapter.isGrid) R.drawable.ic_search_list else R.drawable.ic_search_grid)

        // The new mode is read from isGrid at tap time, before single-click throttling.
        resultTypeView.clicks()
            .map { !mSkuAdapter.isGrid }
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Scrolling and animations are stopped before the span count changes under the
                // layout manager.
                stopResultRecyclerView()
                if (it) {
                    resultTypeView.setImageResource(R.drawable.ic_search_list)
                    mLayoutManager.spanCount = 2

                } else {
                    resultTypeView.setImageResource(R.drawable.ic_search_grid)
                    mLayoutManager.spanCount = 1
                }
                mSkuAdapter.isGrid = it
                // Rebinds only the data rows, which start after the header count, so the cells
                // redraw in the new layout. The span count is then stored so the next launch opens
                // in the same mode.
                mSkuAdapter.notifyItemRangeChanged(mSkuAdapter.headerLayoutCount, mSkuAdapter.data.size)
                CommonUtil.setSearchSpanCount(this@SearchResultActivity, mLayoutManager.spanCount)
            }
        initSearchTitle()
    }

    /**
     * If this screen was opened from search, it hands its state back as a result and finishes.
     * Otherwise it starts the search screen for a result, which comes back through
     * onActivityResult. Only whether showKeyword is null matters; the extra always carries
     * mKeyword.
     */
    private fun startSearchActivity(tagFromSearchResult: Boolean, showKeyword: String? = null) {
        if (intent.getBooleanExtra("TAG_FROM_SEARCH", false)) {
            Intent().apply {
                putExtra("TAG_FROM_SEARCH_RESULT", tagFromSearchResult)
                putExtra("TAG_PAGE_ID", pageId)
                putExtra("TAG_SOURCE", mSource)
                putExtra("TAG_BATCH_ID", mBatchId)
                putExtra("TAG_ACTIVITY_ID", mPromotionId)
                putExtra("TAG_CAT_ID", mCatId)
                putExtra("TAG_SKU_DEALS_ID", mDealsId)
                if (showKeyword!=null) {
                    putExtra("TAG_KEYWORD", mKeyword)
                }
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        } else {
            Intent(this, SearchActivity::class.java).apply {
                putExtra("TAG_FROM_SEARCH_RESULT", tagFromSearchResult)
                putExtra("TAG_PAGE_ID", pageId)
                putExtra("TAG_SOURCE", mSource)
                putExtra("TAG_BATCH_ID", mBatchId)
                putExtra("TAG_ACTIVITY_ID", mPromotionId)
                putExtra("TAG_CAT_ID", mCatId)
                putExtra("TAG_SKU_DEALS_ID", mDealsId)
                if (showKeyword!=null) {
                    putExtra("TAG_KEYWORD", mKeyword)
                }
                startActivityIfNeeded(this, searchRequestCode)
            }
        }
    }

    /**
     * Shows the keyword chip when there is a keyword and the no-keyword hint otherwise. The two
     * are never visible together.
     */
    private fun initSearchTitle() {
        if (mKeyword.isNotEmpty()) {
            mBinding.searchResultTitleLayout.resultKeywordLayout.visibility = View.VISIBLE
            mBinding.searchResultTitleLayout.resultKeywordTextview.text = mKeyword
        } else {
            mBinding.searchResultTitleLayout.resultKeywordLayout.visibility = View.GONE
        }
        mBinding.searchResultTitleLayout.searchTitleSearchNoKeywordTv.visibility = if (mKeyword.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Asks for recommendations only when there is a keyword, sending the ids already listed. A
     * non-empty reply replaces the footer with the waterfall. An empty reply with no results
     * switches the state view to the empty hint. The try block covers only setting up the request.
     */
    fun getRecommend() {
        if (mKeyword.isNotEmpty()){
            try {
                ApiFactory.getInstance().getSkuRecommend(1, mKeyword,mSkuAdapter.data.map { it.skuId }).to(RxUtil.autoDispose(this)).subscribe {
                    val resultList = it.data?.pageList?.map { sku ->
                        if (!it.data?.podID.isNullOrEmpty()) {
                            sku.skuItemVMParams = ConstructorRecommendParams(it.data?.resultID, it.data?.podID, it.data?.strategyID, it.data?.sectionName, it.data?.variationID, it.data?.totalNum, it.data?.page, it.data?.pageSize)
                        }
                        sku
                    }
                    if (!resultList.isNullOrEmpty()) {
                        mSkuAdapter.removeAllFooterView()
                        mSkuAdapter.setFooterView(recommendRecyclerview)
                        recommendRecyclerview.setData(resultList, mKeyword,phraseKeyword,it.data.abPolicy?:"",it.data.rid,it.data.pvSid)
                        if (!it.data?.podID.isNullOrEmpty()) {
                            ConstructorUtil.trackRecommendView(
                                it.data?.podID, resultList.size, it.data?.page, it.data?.totalNum, it.data?.resultID, it.data?.sectionName)
                        }
                    } else if (mSkuAdapter.data.isEmpty()){
                        val content = if (mKeyword.isNotEmpty()){
                             getString(R.string.search_empty_keyword_hint_v2, mKeyword)
                        }else{
                             getString(R.string.search_no_results)
                        }
                        mBinding.resultState.updateState(State.EmptyState(content,R.drawable.ic_empty_search))
                    }
                }
            }catch (e:Exception){}
        }
    }
    /**
     * 显示二级筛选标签，并滚动到当前选中的标签
     */
    fun updateTag(tags : List<SearchTag>) {
        // Fills the horizontal tag bar and hides it for an empty list. The tags' trackParams are
        // taken from the current keyword, logid, pvid and search uuid at the time of the call.
        val tagRecyclerView = mBinding.searchResultTitleLayout.rvTag
        if (tags.isNotEmpty()){
            mTagAdapter.trackParams = (mapOf("keywords" to mKeyword,
                "logid" to logid.toString(),
                "pvid" to pvid.toString(),
                "search_uuid" to searchUUid ,
                "relatekeywords"  to  phraseKeyword,
                "relate" to if (phraseKeyword.isNotEmpty()) "1" else "0",))
            tagRecyclerView.visibility=View.VISIBLE
            mTagAdapter.setNewData(tags)
            // Holds the index of the selected tag in the new list, not a size. It is -1 when
            // nothing is selected or the selection is not among the new tags.
            val size = tags.indexOfFirst { it.name==mSearchTag?.name && it.type==mSearchTag?.type && it.keywordId==mSearchTag?.keywordId }
            if (size>-1){
                // Posting delays the scroll until the new tag data has been laid out.
                tagRecyclerView.post {//滑动到选择的标签所在
                    tagRecyclerView.smoothScrollToPosition(size)
                }
            }
        }else{
            tagRecyclerView.visibility=View.GONE
        }
    }

    /**
     * 更新促销信息
     */
    fun updatePromo(promo: SearchPromoResult?) {
        // Rebuilds the promotion header on each call. The container is hidden first and shown only
        // for a non-null promo, and old info rows are removed before new ones are added.
        val promotionRoot = mHeaderView.findViewById<RelativeLayout>(R.id.search_result_promotion_container)
        val infoRoot = mHeaderView.findViewById<LinearLayout>(R.id.search_result_promotion_info_container)
        promotionRoot.visibility = View.GONE
        if (promo != null) {
            promotionRoot.visibility = View.VISIBLE
            mHeaderView.findViewById<TextView>(R.id.search_result_promotion_end_time_text).text = promo.end_time
            infoRoot.removeAllViews()

            // Only sub type 302 shows the arrow and makes each row open the gift product in
            // info.result and send the gift-entrance event.
            val enableStyle = promo.promo_sub_type == 302
            promo.full_promos.forEach { info ->
                val infoView = layoutInflater.inflate(R.layout.search_result_header_promo_info_item, infoRoot, false)
                infoView.findViewById<TextView>(R.id.search_result_header_promo_item_text).text = info.desc
                infoView.findViewById<ImageView>(R.id.search_result_header_promo_arrow).visibility = if (enableStyle) View.VISIBLE else View.GONE
                if (enableStyle) {
                    infoView.setOnClickListener {
                        ProductUtil.jumpProductDetail(info.result)
                        JDAnalytics.trackEvent(pageId, "mca_gatherorderpage_Click_giftentrance", mSkuAdapter.trackParams + mapOf(
                            "skuID" to info.result.toString(),
                            "promoId" to if (mPromotionId == 0L) "" else "$mPromotionId",
                            "promotionSubType" to promotionSubType.toString(),
                            "promotionType" to promotionType.toString(),
                            "logid" to logid,
                            "pvid" to pvid,
                            "promoIdsearch" to mSource,
                            "source" to mSource,
                            "batchId" to if (mBatchId == 0L) "" else "$mBatchId",
                            "dealsID" to if (mDealsId == 0L) null else "$mDealsId"
                        ))
                    }
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width.
                infoRoot.addView(infoView, LinearLayout.LayoutParams(-1, -2))
            }
        } else {
            promotionRoot.visibility = View.GONE
        }
    }

    /**
     * 更新商品信息
     */
    fun makeSearchResult(skus: List<AggregateSku>, validSkus: List<AggregateSku>, refreshData: Boolean) {
        // Builds rows from validSkus, adding a deep copy with elemType 3 after each product that
        // has a similar list and no stock. For example, [A (stock 0, similar list), B] becomes [A,
        // A-copy, B]. A refresh replaces the list and scrolls to the top; otherwise rows are
        // appended.
        stopResultRecyclerView()
        val newList = mutableListOf<AggregateSku>().apply {
            validSkus.forEach { model ->
                add(model)
                if (!model.skuItemVMList.isNullOrEmpty() && model.stock <= 0){
                    val deepCopy=model.deepCopy()
                    deepCopy.elemType=3
                    add(deepCopy)
                }
            }
        }
        if (refreshData) {
            mSkus = newList
            mBinding.resultRecyclerview.scrollToPosition(0)
        } else {
            (mSkus as MutableList).addAll(newList)
        }
        mSkuAdapter.setNewData(mSkus)

        // Paging state follows the raw skus list, not validSkus. A page whose items were all
        // filtered out still leaves load-more on, and only an empty raw page ends it.
        if (needRecommend){
            mSkuAdapter.setEnableLoadMore(false)
            mSkuAdapter.removeAllFooterView()
        }else if (skus.isEmpty()) {
            mSkuAdapter.setEnableLoadMore(false)
            mSkuAdapter.loadMoreEnd()
        }else{
            mSkuAdapter.setEnableLoadMore(true)
            mSkuAdapter.loadMoreComplete()
        }
    }

    /**
     * A function-typed property that builds a fresh five-stage chain for one page on each call. It
     * starts with a single Unit, and each stage gets this activity; most also get the page. The
     * header and title views are looked up once per call and passed to the consumers that need
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("CheckResult")
    private val getSearchResult: (page: Int) -> Observable<List<AggregateSku>> = { page ->

        val viewTypeImageview = mBinding.searchResultTitleLayout.viewTypeImageview
        val resultEditLayout = mBinding.searchResultTitleLayout.resultEditLayout
        val headerTitle = mHeaderView.findViewById<TextView>(R.id.search_result_header_msg)
        val headerCorrection = mHeaderView.findViewById<TextView>(R.id.search_result_correction_msg)

        Observable.just(Unit).doOnNext(SearchResultLoadingConsumer(this))
            .switchMap(SearchResultRequestFunction(this, page))
            .doOnNext(SearchResultDataConsumer(this, viewTypeImageview, resultEditLayout, page))
            .switchMap(SearchResultToSkusFunction(this, page))
            .doOnNext(SearchResultSkusConsumer(this, headerTitle, headerCorrection, page))
    }

    /**
     * Stops any fling. When an item animator is set it also ends running animations, so the list
     * is not moving while its data or span count changes.
     */
    private fun stopResultRecyclerView() {
        mBinding.resultRecyclerview.stopScroll()
        val animator = mBinding.resultRecyclerview.itemAnimator
        animator?.endAnimations()
    }

    private fun reportSearchClickEvent() {
        // page here is mPage, the current paging position, not the position of a tapped item.
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_Click_search", mapOf(
            "keywords" to mKeyword,
            "page" to mPage.toString(),
            "search" to "searchResultPage"
        ))
    }

    private fun reportProductClickEvent(sku: AggregateSku?, position: Int) {
        // Positions map to 1-based pages of 10, and missing product fields are reported as -100 or
        // "null". column reports the current grid or list mode.
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_Click_goods", mSkuAdapter.trackParams + mapOf(
            "skuID" to (if (sku != null) "${sku.skuId}" else "null"),
            "skuName" to (sku?.skuName ?: "null"),
            "keywords" to mKeyword,
            "source" to mSource,
            "page" to "${position / 10 + 1}",
            "positionNumber" to "${position}",
            "relatekeywords"  to phraseKeyword,
            "column" to if (mSkuAdapter.isGrid) "double" else "single",
            "relate" to if (phraseKeyword.isNotEmpty()) "1" else "0",
            "logid" to (sku?.logid ?: "-100"),
            "pvid" to (sku?.pvid ?: "-100"),
            "firstcid" to (sku?.firstcid ?: "-100"),
            "secondcid" to (sku?.secondcid ?: "-100"),
            "categoryId" to (sku?.categoryId ?: "-100"),
            "fourthcid" to (sku?.fourthcid ?: "-100"),
            "firprice" to (sku?.price?.toDouble() ?: -100),
            "firpricetype" to "11",
            "secprice" to (sku?.basePrice?.toDouble() ?: -100),
            "secpricetype" to "83",
            "isStock" to if (sku?.stock ?: 0 > 0) "1" else "0"
        ))
    }

    private fun reportAddSkuToCartEvent(sku: AggregateSku?, position: Int) {
        // Uses the same fields and fallbacks as the goods-click event, without source, under the
        // add-to-cart event name.
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_Click_addtocart", mSkuAdapter.trackParams + mapOf(
            "skuID" to (if (sku != null) "${sku.skuId}" else "null"),
            "skuName" to (sku?.skuName ?: "null"),
            "keywords" to mKeyword,
            "page" to "${position / 10 + 1}",
            "positionNumber" to "${position}",
            "relatekeywords"  to phraseKeyword,
            "column" to if (mSkuAdapter.isGrid) "double" else "single",
            "relate" to if (phraseKeyword.isNotEmpty()) "1" else "0",
            "logid" to (sku?.logid ?: "-100"),
            "pvid" to (sku?.pvid ?: "-100"),
            "firstcid" to (sku?.firstcid ?: "-100"),
            "secondcid" to (sku?.secondcid ?: "-100"),
            "categoryId" to (sku?.categoryId ?: "-100"),
            "fourthcid" to (sku?.fourthcid ?: "-100"),
            "firprice" to (sku?.price?.toDouble() ?: -100),
            "firpricetype" to "11",
            "secprice" to (sku?.basePrice?.toDouble() ?: -100),
            "secpricetype" to "83",
            "isStock" to if (sku?.stock ?: 0 > 0) "1" else "0"
        ))
    }

    fun reportLoadMoreEvent(page: Int) {
        // Merges the adapter's trackParams with the current keyword, logid, pvid and the given
        // page.
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_loadgoods", mSkuAdapter.trackParams + mapOf(
            "keywords" to mKeyword,
            "logid" to logid.toString(),
            "pvid" to pvid.toString(),
            "page" to page.toString(),
            "relatekeywords" to phraseKeyword,
            "relate" to if (phraseKeyword.isNotEmpty()) "1" else "0",
        ))
    }

    fun reportLoadSkuNumberEvent(count: String?, page: Int) {
        // Sends nothing when the count is null or empty.
        if (!count.isNullOrEmpty()) {
            JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_loadgoodsnumber", mapOf(
                "keywords" to mKeyword,
                "goodsnumber" to count.toString(),
                "logid" to logid.toString(),
                "pvid" to pvid.toString(),
                "page" to page.toString(),
                "search" to mSource,
                "relatekeywords" to phraseKeyword,
                "relate" to if (phraseKeyword.isNotEmpty()) "1" else "0",
            ))
        }
    }
}
