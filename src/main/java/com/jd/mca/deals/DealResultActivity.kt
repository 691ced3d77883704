/*
 * Shows a searchable, sortable and filterable product list for a deal pool whose id, title and
 * link come from the launching intent, and lets the user open, add to cart or subscribe to each
 * product. Keyword, sort, filter and page are kept in mutable fields, and each trigger updates
 * them before emitting into one merged RxJava stream. That stream runs getSearchResult through
 * switchMap, which reads the fields when it builds the request. makeSearchResult then writes the
 * results into the shared mSkus list behind the adapter.
 */
package com.jd.mca.deals

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jd.mca.widget.layoutmanager.SafeStaggeredGridLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.view.layoutChanges
import com.jakewharton.rxbinding4.widget.editorActions
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.DealSearchBody
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.main.HomeActivity
import com.jd.mca.search.adapter.SearchResultAdapter
import com.jd.mca.widget.decorations.searchItemDecoration
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_SUCCESS
import com.jd.mca.util.toast
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import com.jd.mca.databinding.ActivityDealsResultBinding
import java.math.BigDecimal

class DealResultActivity : BaseActivity<ActivityDealsResultBinding>(ActivityDealsResultBinding::inflate, BaseActivity.Theme.LIGHT_ONLY, pageId = "deals", traceEnabled = true) {

    /**
     * Read from the "TAG_SKU_POOL_ID" extra and sent with every search; empty string when the
     * extra is missing.
     */
    private var poolId = "" //skupoolId
    private var categoryId:Int? = null // 分类ID
    /**
     * Both price bounds are set only by the filter callback; null means no bound on that side.
     */
    private var priceStart:BigDecimal? = null // 价格筛选起始值
    private var priceEnd:BigDecimal? = null // 价格筛选结束值
    /**
     * resetInitData sets this to an empty list, while the filter callback stores whatever list the
     * sort view supplies.
     */
    private var brandIdList:List<Int>? = null // 品牌筛选

    /**
     * Emits true to force a page-1 search; fed by onNewIntent, keyword submit and the clear
     * button.
     */
    private val resetSearch = PublishSubject.create<Boolean>()
    /**
     * Carry no data: the sort and filter handlers write the new field values first, then emit, so
     * the request built afterwards sees them.
     */
    private val sortTypeChanges = PublishSubject.create<Unit>()
    private val filterConditionChanges = PublishSubject.create<Unit>() //筛选条件发生变化(包括品牌，价格区间发生变化)

    /**
     * Read from the "TAG_URL" extra; passed to the sort view on refresh and sent as "activeID" in
     * analytics and adapter tracking.
     */
    private var urlLink = ""

    /**
     * The span count is the stored search preference, either 1 or 2 as written by the view-type
     * switch.
     */
    private val mLayoutManager by lazy {
        SafeStaggeredGridLayoutManager(CommonUtil.getSearchSpanCount(this), StaggeredGridLayoutManager.VERTICAL)
    }

    private val mSkus = ArrayList<AggregateSku>()
    /**
     * Grid mode is on when the stored span count is 2, so the adapter's layout starts out matching
     * mLayoutManager.
     */
    private val mSkuAdapter : SearchResultAdapter by lazy {
        SearchResultAdapter(mSkus, CommonUtil.getSearchSpanCount(this) == 2,"deals",
            "mca_deals_Exposure_goods"
        ).apply {
            setHeaderAndEmpty(true)
            emptyView = mEmptyView
        }
    }
    /**
     * Created the first time the adapter is built, since the adapter's setup assigns it as
     * emptyView; its retry clicks feed the refresh stream.
     */
    private val mEmptyView  by lazy { StateView(this) }

    private var mKeyword: String = ""
    /**
     * Last page that returned at least one item; load-more asks for mPage + 1.
     */
    private var mPage: Int = 1
    private var mSortType: String = "sort_default"
    private var mShowFooterIfNeeded: Boolean = true

    /**
     * setIntent must come before resetInitData, which reads the extras from intent; otherwise the
     * old pool id, title and URL would be reused.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        resetInitData()
        initSearchTitle()
        mBinding.layoutDealsTitle.sortView.resetSortType()
        resetSearch.onNext(true)
    }

    /**
     * resetInitData runs first so poolId and urlLink are filled in before any stream can issue a
     * request.
     */
    override fun initView() {
        resetInitData()
        mBinding.actSearchResultRoot.setPadding(0, statusBarHeight, 0, 0)
        mBinding.resultRecyclerview.layoutManager = mLayoutManager
        mBinding.resultRecyclerview.addItemDecoration(searchItemDecoration)
        mBinding.resultRecyclerview.adapter = mSkuAdapter
        // With no item animator, rows are not animated when pages are replaced or the grid and
        // list modes switch.
        mBinding.resultRecyclerview.itemAnimator = null

        // take(1) handles only the first tap, because this screen finishes right after opening the
        // cart tab.
        mBinding.rlDealsCart.clicks().take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent(pageId, "mca_deals_Click_cart")
                val intent = Intent(this, HomeActivity::class.java)
                    .putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                startActivity(intent)
                finish()
            }
        CartUtil.cartCountChanges().compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The badge is hidden at zero, and counts above 99 are capped, e.g. 120 shows
                // "99+" while 42 shows "42".
                mBinding.tvTitleCartCount.visibility = if (it > 0) View.VISIBLE else View.GONE
                mBinding.tvTitleCartCount.text = if (it <= 99) it.toString() else "99+"
            }
        //重刷数据
        Observable.mergeArray(
            mEmptyView.onRetrySubject().map {true},
            resetSearch,
            mSkuAdapter.loadMore(mBinding.resultRecyclerview).map {false},
            sortTypeChanges.map { true },
            filterConditionChanges.map { true },
            LoginUtil.logoutStateChanged().map {true} // 退出登录后刷新列表数据
        ).compose(RxUtil.getSchedulerComposer())
            .switchMap {isRefresh ->
                if (isRefresh) {
                    // Every source except load-more is mapped to true (refresh). On refresh the
                    // sort view gets the current keyword, pool and link before the request goes
                    // out.
                    mBinding.layoutDealsTitle.sortView.setSearchKeyAndPoolId(mKeyword, poolId,urlLink)
                }
                // switchMap disposes an in-flight request when a new trigger arrives. For example,
                // with mPage = 3 load-more requests page 4, and any refresh requests page 1.
                // Results are applied in getSearchResult, so the subscriber does nothing.
                getSearchResult(if (isRefresh) 1 else mPage + 1)
            }
            .to(RxUtil.autoDispose(this))
            .subscribe{
            }
        //点击商品
        mSkuAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The click value is a data index; thumbnail falls back to midImg when it is null.
                mSkuAdapter.data[it].let {
                    ProductUtil.jumpProductDetail(it.skuId, it.skuName, it.thumbnail ?: it.midImg)
                }
                reportProductClickEvent(mSkuAdapter.data[it], it)
            }
        //加入购物车
        mSkuAdapter.itemChildClicks()
            .filter { it.view.id == R.id.img_add || it.view.id == R.id.tv_sku_add}
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { showLoading() }
            .switchMap {
                // The quantity sent is startBuyUnitNum truncated to Int, and Firebase records the
                // add only when the result's success is exactly true.
                mSkuAdapter.data[it.position].let { sku ->
                    reportAddSkuToCartEvent(sku, it.position)
                    ApiFactory.instance.addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                        .doOnNext { httpResult ->
                            if (httpResult.success == true) {
                                FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt()) // firebase统计
                            }
                        }
                }
            }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The toast is chosen from the raw add-cart result, so failures are reported here
                // as well.
                CartUtil.showAddToast(it,this)
            }
        //订阅商品
        mSkuAdapter.itemChildClicks().filter { it.view.id == R.id.img_subscribe || it.view.id == R.id.tv_sku_subscribe }
            .filter { !mSkuAdapter.data[it.position].subscribed }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .switchMap { item ->
                LoginUtil.requestRegister(this).take(1).filter { it }.map { item }
            }
            .switchMap { subscribeSku(it.position) }
            .to(RxUtil.autoDispose(this))
            .subscribe {
            }
        //title区域配置
        initTitleLayout()
    }

    /**
     * Wires the back button, the grid/list toggle and the sort view's sort and filter callbacks,
     * then the search box.
     */
    private fun initTitleLayout(){
        mBinding.backImageview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }
        // The icon shows the mode the user would switch to: the list icon while in grid mode.
        mBinding.viewTypeSwitch.setImageResource(if (mSkuAdapter.isGrid) R.drawable.ic_search_list else R.drawable.ic_search_grid)
        // The target mode is computed from the adapter's current flag at click time, before the
        // single-click throttle.
        mBinding.viewTypeSwitch.clicks()
            .map { !mSkuAdapter.isGrid}
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe { isGrid ->
                stopResultRecyclerView()
                if (isGrid) {
                    mBinding.viewTypeSwitch.setImageResource(R.drawable.ic_search_list)
                    mLayoutManager.spanCount = 2
                } else {
                    mBinding.viewTypeSwitch.setImageResource(R.drawable.ic_search_grid)
                    mLayoutManager.spanCount = 1
                }
                mSkuAdapter.isGrid = isGrid
                // Rebinds only the product rows, starting after any headers, so they pick up the
                // new item layout.
                mSkuAdapter.notifyItemRangeChanged(mSkuAdapter.headerLayoutCount, mSkus.size)
                // Persisting the span count makes the next screen that reads the preference start
                // in the same mode.
                CommonUtil.setSearchSpanCount(this, mLayoutManager.spanCount)
            }
        // topbar 排序及筛选变化回调处理
        mBinding.layoutDealsTitle.sortView.sortTypeChanges().to(RxUtil.autoDispose(this)).subscribe {
            // The page is reset and load-more is disabled so a late scroll cannot request page 2
            // of the old sort while page 1 of the new one loads.
            mSortType = it
            mPage = 1
            mSkuAdapter.setEnableLoadMore(false)
            sortTypeChanges.onNext(Unit)
        }
        mBinding.layoutDealsTitle.sortView.filterConditionChanges()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Min and max are turned into BigDecimal through their string form, e.g. 10
                // becomes BigDecimal("10"); a null side clears that bound.
                priceStart = it.first?.min?.let { min ->
                    BigDecimal("$min")
                }
                priceEnd = it.first?.max?.let { max ->
                    BigDecimal("$max")
                }
                brandIdList = it.second
                mPage = 1
                mSkuAdapter.setEnableLoadMore(false)
                filterConditionChanges.onNext(Unit)
            }
        initSearchTitle()
    }

    private fun initSearchTitle(){
        val grayColor = getColor(R.color.text_33)
        // The editor-action handler returns true for every action, consuming them all, and only
        // the search action continues.
        mBinding.layoutDealsTitle.dealSearchEdittext.editorActions {
            true
        }.filter{
            it==EditorInfo.IME_ACTION_SEARCH
        }.doOnNext {
            SystemUtil.hideSoftInput(mBinding.layoutDealsTitle.dealSearchEdittext)
        }
            .to(RxUtil.autoDispose(this))
            .subscribe{
                // The trimmed keyword is shown in an overlay chip while the field's text goes
                // transparent. An empty keyword hides the chip and restores the gray text, but the
                // search still runs.
                mKeyword = mBinding.layoutDealsTitle.dealSearchEdittext.text.toString().trim()
                if (mKeyword.isNotEmpty()){
                    mBinding.layoutDealsTitle.resultKeywordLayout.visibility = View.VISIBLE
                    mBinding.layoutDealsTitle.resultKeywordTextview.text =  mKeyword
                    mBinding.layoutDealsTitle.dealSearchEdittext.setTextColor(Color.TRANSPARENT)
                }else{
                    mBinding.layoutDealsTitle.resultKeywordLayout.visibility = View.GONE
                    mBinding.layoutDealsTitle.dealSearchEdittext.setTextColor(grayColor)
                }
                JDAnalytics.trackEvent(pageId, "mca_searchpage_Click_searchbutton", mapOf(
                    "keywords" to mKeyword
                ))
                resetSearch.onNext(true)
            }
        //输入框焦点状态变化
        mBinding.layoutDealsTitle.dealSearchEdittext.focusChanges()
            .filter { it }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Gaining focus hides the chip and makes the typed text visible again for editing.
                mBinding.layoutDealsTitle.resultKeywordLayout.visibility = View.GONE
                mBinding.layoutDealsTitle.dealSearchEdittext.setTextColor(grayColor)
            }
        mBinding.layoutDealsTitle.clearImageview.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.layoutDealsTitle.resultKeywordLayout.visibility = View.GONE
                mBinding.layoutDealsTitle.dealSearchEdittext.setTextColor(grayColor)
                mBinding.layoutDealsTitle.dealSearchEdittext.setText("")
                // Clearing drops the keyword and reruns the search from page 1 without it.
                mKeyword=""
                resetSearch.onNext(true)
            }
        // On the first layout only, the hint is measured at 14sp (Paint works in pixels, hence
        // sp2px). If the field is narrower than that, the text drops to 12sp.
        mBinding.layoutDealsTitle.dealSearchEdittext.layoutChanges().take(1).to(RxUtil.autoDispose(this)).subscribe {
            val paint = Paint()
            paint.textSize = SystemUtil.sp2px(this,14f)
            val hintWidth = paint.measureText(resources.getString(R.string.common_search_hint))
            if (mBinding.layoutDealsTitle.dealSearchEdittext.width<hintWidth){
                mBinding.layoutDealsTitle.dealSearchEdittext.textSize = 12f
            }
        }
    }
    /**
     * Resets every search field to its default and clears the list, so a new intent starts from a
     * blank page-1 state.
     */
    private fun resetInitData(){
        poolId = intent?.getStringExtra("TAG_SKU_POOL_ID") ?: ""
        val defaultTitle = getString(R.string.bottom_tab_deals)
        val titleTmp = intent.getStringExtra("TAG_TITLE")
        // A missing or empty "TAG_TITLE" falls back to the deals tab title.
        val showTitle = if (titleTmp.isNullOrEmpty()) defaultTitle else titleTmp
        mBinding.tvDealsTitle.text = showTitle
        urlLink = intent.getStringExtra("TAG_URL") ?: ""
        mPage = 1
        mKeyword = ""
        priceStart = null
        priceEnd = null
        brandIdList = emptyList()
        mSortType = "sort_default"
        mSkus.clear()
        mSkuAdapter.notifyDataSetChanged()
        mBinding.resultRecyclerview.visibility = View.VISIBLE
        mBinding.tvResultEmpty.visibility = View.GONE
        mBinding.layoutDealsTitle.dealSearchEdittext.setText("")
        mBinding.layoutDealsTitle.resultKeywordLayout.visibility = View.GONE
        mBinding.layoutDealsTitle.dealSearchEdittext.setTextColor(getColor(R.color.text_33))
    }
    /**
     * Called before layout or data changes so an ongoing fling or item animation does not run
     * against the changed list.
     */
    private fun stopResultRecyclerView() {
        mBinding.resultRecyclerview.stopScroll()
        mBinding.resultRecyclerview.itemAnimator?.endAnimations()
    }

    // 列表数据
    private fun getSearchResult(page: Int): Observable<Pair<List<AggregateSku>, Int>> {
        // Starting from just(Unit) delays showLoading and the request until subscription, so each
        // switchMap call shows its own loader.
        return Observable.just(Unit)
            .doOnNext { showLoading() }
            .switchMap {
                traceNetworkStart()
                // The body is built inside switchMap, so it captures the keyword, sort, filters
                // and pool as they are when the request starts.
                ApiFactory.instance.dealSearch(
                    DealSearchBody(
                        keyword = mKeyword,
                        poolId = poolId,
                        sortType = changeSortType(mSortType),
                        page = page,
                        categoryId = categoryId,
                        brandIdList = brandIdList,
                        priceStart = priceStart,
                        priceEnd= priceEnd
                    )
                )
            }
            .doOnNext {
                dismissLoading()
                traceNetworkStop()
            }
            .switchMap {
                mSkuAdapter.trackParams = mapOf("keywords" to mKeyword,"activeID" to urlLink)
                // A null paragraph counts as failure: an error toast and the network error state
                // are shown, and empty() emits nothing, so mPage and the list stay unchanged.
                if (it.data?.paragraph == null){
                    toast(it.error?.title, TOAST_TYPE_ERROR)
                    mEmptyView.updateState(State.ErrorState(getString(R.string.error_network_tips), R.drawable.ic_network_error))
                    Observable.empty()
                }else{
                    mEmptyView.updateState(State.SuccessState)
                    mBinding.layoutDealsTitle.sortView.setResultCount(it.data?.totalNum.toString())
                    Observable.just<Pair<List<AggregateSku>, Int>>(it.data.paragraph!! to it.data.totalNum)
                }
            }
            .doOnNext {
                // Page 1 resets the footer flag; any later page is reported as a load-more event.
                if (page == 1) mShowFooterIfNeeded = true else reportLoadMoreEvent(page)
                // mPage advances only when the page has items. For example, if page 3 comes back
                // empty, mPage stays 2.
                if (it.first.isNotEmpty()) mPage = page
                makeSearchResult(it.first, page == 1, it.second)
                traceStop()
            }.doOnError { it.printStackTrace() }
    }

    /**
     * A refresh replaces the list and scrolls to the top, while any other page is appended. Either
     * way, load-more ends once the loaded count reaches the total.
     */
    private fun makeSearchResult(skus: List<AggregateSku>, refresh: Boolean, total: Int){
        stopResultRecyclerView()
        if (refresh) {
            mSkus.clear()
            mSkus.addAll(skus)
            if (mSkus.isEmpty()) {
                // The keyword message is HTML-formatted, so markup in the string resource is
                // rendered.
                val tipMsg : CharSequence = if (mKeyword.isNotEmpty()){
                    Html.fromHtml(getString(R.string.deal_search_result_empty, mKeyword))
                }else{
                    getString(R.string.search_no_results)
                }
                mBinding.resultRecyclerview.visibility = View.GONE
                mBinding.tvResultEmpty.text =tipMsg
                mBinding.tvResultEmpty.visibility = View.VISIBLE
            } else {
                mBinding.resultRecyclerview.visibility = View.VISIBLE
                mBinding.tvResultEmpty.visibility = View.GONE
            }
            mSkuAdapter.setNewData(mSkus)
            mBinding.resultRecyclerview.scrollToPosition(0)
        } else {
            mSkus.addAll(skus)
            mSkuAdapter.notifyDataSetChanged()
        }
        // For example, with total 40 and 40 items loaded, load-more ends; with 20 of 40 loaded,
        // the footer waits for the next page.
        if (mSkus.size >= total) mSkuAdapter.loadMoreEnd() else mSkuAdapter.loadMoreComplete()
    }
    /**
     * The reported page is derived from the index, e.g. position 23 gives page 23 / 10 + 1 = 3,
     * while positionNumber is the raw index.
     */
    private fun reportProductClickEvent(sku: AggregateSku?, position: Int) {
        JDAnalytics.trackEvent(pageId, "mca_deals_Click_goods", mapOf(
            "skuID" to "${sku?.skuId}",
            "skuName" to "${sku?.skuName}",
            "keywords" to mKeyword,
            "activeID" to urlLink,
            "page" to "${(position / 10) + 1}",
            "positionNumber" to "${(position)}")
        )
    }

    /**
     * Uses the same page and position derivation as the product-click event, here for add-to-cart
     * taps.
     */
    private fun reportAddSkuToCartEvent(sku: AggregateSku?, position: Int) {
        JDAnalytics.trackEvent(pageId, "mca_deals_Click_addtocart", mapOf(
            "skuID" to "${sku?.skuId}",
            "skuName" to "${sku?.skuName}",
            "keywords" to mKeyword,
            "activeID" to urlLink,
            "page" to "${(position / 10) + 1}",
            "positionNumber" to "${(position)}")
        )
    }

    private fun reportSearchClickEvent() {
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_Click_search", mapOf(
            "keywords" to mKeyword,
            "page" to "${mPage}",
            "search" to "searchResultPage")
        )
    }

    private fun reportFilterClickEvent(sortId: String, page: Int) {
        val analyticsSortType = when (sortId) {
            "sort_default" -> "relevance"
            "sort_sale_15d_qtty_desc" -> "sale"
            "sort_sale_15d_qtty_asc" -> "sale"
            "sort_unit_price_asc" -> "price"
            "sort_unit_price_desc" -> "price"
            else -> sortId
        }
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_$analyticsSortType", mapOf(
            "keywords" to "$mKeyword",
            "tabtype" to "$analyticsSortType",
            "page" to "$page"))
    }

    private fun reportLoadSkuNumberEvent(skuNumber: String?, page: Int) {
        if (skuNumber.isNullOrEmpty())
            return
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_loadgoodsnumber", mapOf(
            "keywords" to "$mKeyword",
            "goodsnumber" to "$skuNumber",
            "page" to "$page"
        ))
    }

    /**
     * Sent from getSearchResult for every page after the first, with the requested page number.
     */
    private fun reportLoadMoreEvent(page: Int) {
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_loadgoods", mapOf(
            "keywords" to "$mKeyword",
            "page" to "$page"
        ))
    }

    /**
     * The loader is shown as soon as switchMap calls this, and dismissed when the response
     * arrives.
     */
    private fun subscribeSku(position: Int): Observable<Unit> {
        showLoading()
        val sku = mSkuAdapter.data[position]
        return ApiFactory.instance.subscribeSku(sku.skuId).doOnNext { dismissLoading() }
            .doOnNext {
                val error = it.error
                if (error != null) {
                    toast(error.title, TOAST_TYPE_ERROR)
                } else {
                    toast(getString(R.string.toast_arrival_notification_subscribed), TOAST_TYPE_SUCCESS)
                    // Marking the item subscribed makes the subscribe-click filter in initView
                    // ignore further taps on it.
                    mSkuAdapter.data[position].subscribed = true
                    mSkuAdapter.notifyDataSetChanged()
                }
            }.map { }
    }

}
