/*
 * Shows deal search results for one sku pool named in the intent, with keyword search, sort and
 * filter, a grid/list switch, add-to-cart and arrival notifications. Retry, resetSearch,
 * load-more, sort, filter and logout streams merge into one switchMap. A true value reloads page 1
 * and false asks for mPage + 1. getSearchResult sends a DealSearchBody built from the keyword,
 * pool, sort and filter fields at that moment. makeSearchResult then replaces or extends mSkus and
 * closes the load-more state. Because requests read these fields when they fire, every handler
 * updates the fields before it signals a reload.
 */
package com.jd.mca.deals

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityDealsResultBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.search.adapter.SearchResultAdapter
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_SUCCESS
import com.jd.mca.util.toast
import com.jd.mca.widget.decorations.searchItemDecoration
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigDecimal

class DealsResultActivity : BaseActivity<ActivityDealsResultBinding>(
    ActivityDealsResultBinding::inflate,
    statusBarThemeForDayMode = BaseActivity.Theme.LIGHT_ONLY,
    pageId = "dealsResult",
    traceEnabled = true,
) {

    /**
     * Brand filter from the sort view; resetInitData sets it to an empty list, not null.
     */
    var brandIdList: List<Int>? = null

    /**
     * Sent in every search body; no code in this class assigns it, and resetInitData leaves it
     * unchanged.
     */
    var categoryId: Int? = null

    /**
     * Upper price bound from the filter; null sends no bound.
     */
    var priceEnd: BigDecimal? = null

    var priceStart: BigDecimal? = null

    /**
     * Pool id from the TAG_SKU_POOL_ID extra, written only by resetInitData.
     */
    var poolId: String = ""
        private set

    /**
     * Emits true to restart the search at page 1; fed by the keyword search, the clear button and
     * onNewIntent.
     */
    private val resetSearch = PublishSubject.create<Boolean>()

    /**
     * Mapped to true in the merged stream, so a sort change always reloads from page 1.
     */
    private val sortTypeChanges = PublishSubject.create<Unit>()

    /**
     * Mapped to true in the merged stream, so a filter change always reloads from page 1.
     */
    private val filterConditionChanges = PublishSubject.create<Unit>()

    /**
     * Read from TAG_URL; sent as activeID in tracking and passed to the sort view on each reset.
     */
    var urlLink: String = ""

    /**
     * Starts with the span count saved by the grid/list switch.
     */
    private val mLayoutManager: SafeStaggeredGridLayoutManager by lazy {
        SafeStaggeredGridLayoutManager(CommonUtil.getSearchSpanCount(this), StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * makeSearchResult clears and refills this list, then hands it to the adapter.
     */
    private val mSkus = arrayListOf<AggregateSku>()

    /**
     * Grid mode starts on when the saved span count is 2.
     */
    val mSkuAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter(
            mSkus, CommonUtil.getSearchSpanCount(this) == 2,
            pageId = "deals",
            exposed_eventId = "mca_deals_Exposure_goods"
        ).apply {
            setHeaderAndEmpty(true)
            emptyView = mEmptyView
        }
    }

    val mEmptyView: StateView by lazy { StateView(this) }

    var mKeyword: String = ""

    /**
     * Last page that returned items; a load-more asks for mPage + 1, and an empty page leaves it
     * unchanged.
     */
    var mPage: Int = 1

    /**
     * Sort key from the sort view; changeSortType turns it into a number at request time.
     */
    var mSortType = "sort_default"

    var mShowFooterIfNeeded = true

    /**
     * setIntent must come before resetInitData, which reads the extras from intent. After that the
     * sort view is reset, and a true on resetSearch reloads page 1.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        resetInitData()
        initSearchTitle()
        mBinding.layoutDealsTitle.sortView.resetSortType()
        resetSearch.onNext(true)
    }

    override fun initView() {
        // Runs before pageParams is set so activeID gets this intent's urlLink.
        resetInitData()
        pageParams["activeID"] = urlLink
        mBinding.actSearchResultRoot.setPadding(0, statusBarHeight, 0, 0)
        mBinding.resultRecyclerview.layoutManager = mLayoutManager

        mBinding.resultRecyclerview.addItemDecoration(searchItemDecoration)
        mBinding.resultRecyclerview.adapter = mSkuAdapter
        mBinding.resultRecyclerview.itemAnimator = null

        // take(1) lets the cart button act only once: it opens HomeActivity on the cart tab and
        // closes this screen.
        mBinding.rlDealsCart.clicks()
            .take(1L)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent(pageId, "mca_deals_Click_cart")
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                startActivity(intent)
                finish()
            }
        CartUtil.cartCountChanges()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe { count ->
                mBinding.tvTitleCartCount.isVisible = count > 0
                // A count of 0 hides the badge; above 99 it reads "99+", e.g. 120 shows "99+".
                mBinding.tvTitleCartCount.text = if (count > 99) "99+" else count.toString()
            }

        // switchMap drops a request still in flight when any new trigger arrives; for example, a
        // sort change during a load-more discards the load-more result.
        Observable.mergeArray(
            mEmptyView.onRetrySubject().map { true },
            resetSearch,
            mSkuAdapter.loadMore(mBinding.resultRecyclerview).map { false },
            sortTypeChanges.map { true },
            filterConditionChanges.map { true },
            LoginUtil.logoutStateChanged().map { true }
        ).compose(RxUtil.getSchedulerComposer())
            .switchMap { reset ->
                if (reset) {
                    // On a reset the sort view receives the current keyword, pool and link before
                    // the request.
                    mBinding.layoutDealsTitle.sortView.setSearchKeyAndPoolId(mKeyword, poolId, urlLink)
                }
                // With mPage = 3 a load-more requests page 4; a reset always requests page 1.
                val page = if (reset) 1 else mPage + 1
                getSearchResult(page)
            }
            .to(RxUtil.autoDispose(this))
            .subscribe()

        mSkuAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe { position ->
                with(mSkuAdapter.data[position]) {
                    // Uses midImg when the sku has no thumbnail.
                    ProductUtil.jumpProductDetail(skuId, skuName, thumbnail ?: midImg)
                }
                reportProductClickEvent(mSkuAdapter.data[position], position)
            }

        // Only the grid and list add-cart icons pass; loading shows before the request and hides
        // when its response arrives.
        mSkuAdapter.itemChildClicks()
            .filter { it.view.id == R.id.grid_add_cart_imageview
                    || it.view.id == R.id.linear_add_cart_imageview
            }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { showLoading() }
            .switchMap {
                val sku = mSkuAdapter.data[it.position]
                reportAddSkuToCartEvent(mSkuAdapter.data[it.position], it.position)
                // Adds the sku's minimum buy unit count; the Firebase add-to-cart event is sent
                // only when success is true.
                ApiFactory.getInstance().addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                    .doOnNext { result ->
                        if (result.success == true) {
                            FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
                        }
                    }
            }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe { result: ColorResultEntity<Unit> ->
                CartUtil.showAddToast(result, this)
            }

        // Only items not yet subscribed pass. The register prompt's first value must be true to
        // continue, so a false result ends that click.
        mSkuAdapter.itemChildClicks()
            .filter { it.view.id == R.id.grid_subscribe_iv
                    || it.view.id == R.id.linear_subscribe_textview }
            .filter {
                !mSkuAdapter.data[it.position].subscribed
            }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .switchMap { clickItem ->
                LoginUtil.requestRegister(this@DealsResultActivity)
                    .take(1L)
                    .filter { it }
                    .map { clickItem }
            }
            .switchMap { item -> subscribeSku(item.position) }
            .to(RxUtil.autoDispose(this))
            .subscribe()

        initTitleLayout()
    }

    /**
     * Builds the request for one page. When the paragraph is missing, it shows an error toast and
     * error state and completes empty, so makeSearchResult never runs. Page 1 replaces the list,
     * and later pages are appended and reported as load-more events.
     */
    private val getSearchResult: (Int) -> Observable<Pair<List<AggregateSku>, Int>> = { pageIndex ->
        Observable.just(Unit)
            .doOnNext { showLoading() }
            .switchMap {
                traceNetworkStart()
                ApiFactory.getInstance().dealSearch(
                    DealSearchBody(
                    keyword = mKeyword,
                    poolId = poolId,
                    sortType = changeSortType(mSortType),
                    page = pageIndex,
                    categoryId = categoryId,
                    brandIdList = brandIdList,
                    priceEnd = priceEnd,
                    priceStart = priceStart
                )
                )
            }
            .doOnNext {
                dismissLoading()
                traceNetworkStop()
            }
            .switchMap { dealSearchAggregate ->
                mSkuAdapter.trackParams = (mapOf(
                    "keywords" to mKeyword,
                    "activeID" to urlLink
                ))
                // A null paragraph is the only failure signal checked, whatever totalNum holds.
                if (dealSearchAggregate.data?.paragraph != null) {
                    mEmptyView.updateState(State.SuccessState)
                    // The total hit count, not the page size, goes to the sort view's result
                    // label.
                    mBinding.layoutDealsTitle.sortView.setResultCount(dealSearchAggregate.data.totalNum.toString())
                    Observable.just<Pair<List<AggregateSku>, Int>>(dealSearchAggregate.data.paragraph to dealSearchAggregate.data.totalNum)
                } else {
                    toast(dealSearchAggregate.error?.title, TOAST_TYPE_ERROR)
                    mEmptyView.updateState(State.ErrorState(
                        getString(R.string.error_network_tips),
                        imgResId = R.drawable.ic_network_error
                    ))
                    Observable.empty()
                }
            }
            .doOnNext { (paragraph, totalCount) ->
                if (pageIndex == 1) {
                    mShowFooterIfNeeded = true
                } else {
                    reportLoadMoreEvent(pageIndex)
                }

                if (paragraph.isNotEmpty()) {
                    // mPage advances only for a non-empty page, so after an empty page the next
                    // load-more asks for the same page number.
                    mPage = pageIndex
                }
                makeSearchResult(paragraph, pageIndex == 1, totalCount)
                traceStop()
            }
            .doOnError { it.printStackTrace() }
    }

    /**
     * Reads pool id, title and link from the current intent and clears keyword, page, price and
     * brand filters, sort and loaded results. The title falls back to the deals tab name when
     * TAG_TITLE is missing or empty.
     */
    private fun resetInitData() {
        poolId = intent?.getStringExtra("TAG_SKU_POOL_ID").orEmpty()
        val defaultTitle = getString(R.string.bottom_tab_deals)
        val title = intent?.getStringExtra("TAG_TITLE").orEmpty()
        mBinding.tvDealsTitle.text = title.ifEmpty { defaultTitle }
        urlLink = intent?.getStringExtra("TAG_URL").orEmpty()
        mPage = 1
        mKeyword = ""
        priceStart = null
        priceEnd = null
        brandIdList = emptyList()
        mSortType = "sort_default"
        mSkus.clear()
        // Notifies at once so stale rows from the earlier search don't stay on screen until the
        // first page arrives.
        mSkuAdapter.notifyDataSetChanged()
        mBinding.resultRecyclerview.visibility = View.VISIBLE
        mBinding.tvResultEmpty.visibility = View.GONE
        mBinding.layoutDealsTitle.resultKeywordLayout.visibility = View.GONE
        // Undoes the transparent text color that a keyword search sets.
        mBinding.layoutDealsTitle.dealSearchEdittext.setTextColor(ContextCompat.getColor(this, R.color.text_33))
        mBinding.layoutDealsTitle.dealSearchEdittext.setText("")
    }

    private fun initTitleLayout() {
        mBinding.backImageview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }
        // The icon shows the mode a click would switch to, not the current one.
        mBinding.viewTypeSwitch.setImageResource(if (mSkuAdapter.isGrid) R.drawable.ic_search_list else R.drawable.ic_search_grid)
        // Each click flips the mode: grid uses 2 spans and list uses 1. The span count is saved,
        // so the next screen opens in the same mode.
        mBinding.viewTypeSwitch.clicks()
            .map { !mSkuAdapter.isGrid }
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
                // Redraws only the sku rows, starting after the adapter's header rows.
                mSkuAdapter.notifyItemRangeChanged(mSkuAdapter.headerLayoutCount, mSkus.size)
                CommonUtil.setSearchSpanCount(this, mLayoutManager.spanCount)
            }

        // Resets the page and turns off load-more before signalling, so the page-1 reload reads
        // the new sort key.
        mBinding.layoutDealsTitle.sortView.sortTypeChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe { sortType ->
                mSortType = sortType
                mPage = 1
                mSkuAdapter.setEnableLoadMore(false)
                sortTypeChanges.onNext(Unit)
            }
        // first is an optional price range whose min and max go through their string form into
        // BigDecimal; with no range both bounds become null. second holds the brand ids.
        mBinding.layoutDealsTitle.sortView.filterConditionChanges()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe { condition ->
                priceStart = condition.first?.let { BigDecimal(it.min.toString()) }
                priceEnd = condition.first?.let { BigDecimal(it.max.toString()) }
                brandIdList = condition.second
                mPage = 1
                mSkuAdapter.setEnableLoadMore(false)
                filterConditionChanges.onNext(Unit)
            }
        initSearchTitle()
    }

    /**
     * On the keyboard's search action, the trimmed text becomes mKeyword. A non-empty keyword
     * shows in the keyword chip, and the edit text turns transparent so only the chip is visible;
     * an empty keyword hides the chip. Either way the search restarts at page 1.
     */
    private fun initSearchTitle() {
        val searchTextColor = ContextCompat.getColor(this, R.color.text_33)
        mBinding.layoutDealsTitle.dealSearchEdittext.editorActions { true }
            .filter { actionId -> actionId == EditorInfo.IME_ACTION_SEARCH }
            .doOnNext { SystemUtil.hideSoftInput(mBinding.layoutDealsTitle.dealSearchEdittext) }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mKeyword = mBinding.layoutDealsTitle.dealSearchEdittext.text.toString().trim()
                if (mKeyword.isNotEmpty()) {
                    mBinding.layoutDealsTitle.resultKeywordLayout.visibility = View.VISIBLE
                    mBinding.layoutDealsTitle.resultKeywordTextview.text = mKeyword
                    mBinding.layoutDealsTitle.dealSearchEdittext.setTextColor(Color.TRANSPARENT)
                } else {
                    mBinding.layoutDealsTitle.resultKeywordLayout.visibility = View.GONE
                    mBinding.layoutDealsTitle.dealSearchEdittext.setTextColor(searchTextColor)
                }
                JDAnalytics.trackEvent(pageId, eventId = "mca_searchpage_Click_searchbutton",
                    params = mapOf("keywords" to mKeyword))
                resetSearch.onNext(true)
            }

        // Focusing the field hides the chip and restores the text color so the keyword can be
        // edited.
        mBinding.layoutDealsTitle.dealSearchEdittext.focusChanges()
            .filter { hasFocus -> hasFocus }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.layoutDealsTitle.resultKeywordLayout.visibility = View.GONE
                mBinding.layoutDealsTitle.dealSearchEdittext.setTextColor(searchTextColor)
            }
        // Clears both the field and mKeyword before signalling, so the reload searches the whole
        // pool.
        mBinding.layoutDealsTitle.clearImageview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.layoutDealsTitle.resultKeywordLayout.visibility = View.GONE
                mBinding.layoutDealsTitle.dealSearchEdittext.setTextColor(searchTextColor)
                mBinding.layoutDealsTitle.dealSearchEdittext.setText("")
                mKeyword = ""
                resetSearch.onNext(true)
            }
        // After the first layout, it measures the hint at 14sp; if the field is narrower than
        // that, the text drops to 12sp. For example, a 300px hint in a 250px field triggers the
        // smaller size.
        mBinding.layoutDealsTitle.dealSearchEdittext.layoutChanges()
            .take(1L)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val paint = Paint()
                paint.textSize = SystemUtil.sp2px(this, 14f)
                val hintText = resources.getString(R.string.common_search_hint)
                val hintWidth = paint.measureText(hintText)
                if (mBinding.layoutDealsTitle.dealSearchEdittext.width < hintWidth) {
                    mBinding.layoutDealsTitle.dealSearchEdittext.textSize = 12f
                }
            }
    }

    /**
     * Called before the data or span count changes, so no scroll or item animation runs across the
     * change.
     */
    private fun stopResultRecyclerView() {
        mBinding.resultRecyclerview.stopScroll()
        mBinding.resultRecyclerview.itemAnimator?.endAnimations()
    }

    /**
     * With refresh true, it replaces the list and scrolls to the top. When the list ends up empty,
     * the recycler is hidden and a message is shown: the HTML text naming the keyword if there is
     * one, otherwise the generic no-results text. Otherwise it appends. A page with items
     * completes load-more, and an empty page ends it.
     */
    fun makeSearchResult(skus: List<AggregateSku>, refresh: Boolean, total: Int) {
        stopResultRecyclerView()

        if (refresh) {
            mSkus.clear()
            mSkus.addAll(skus)
            val resultTips: CharSequence? = if (mKeyword.isNotEmpty()) {
                Html.fromHtml(getString(R.string.deal_search_result_empty, mKeyword))
            } else {
                getString(R.string.search_no_results)
            }
            if (mSkus.isEmpty()) {
                mBinding.resultRecyclerview.visibility = View.GONE
                mBinding.tvResultEmpty.text = resultTips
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

        if (skus.isNotEmpty()) {
            mSkuAdapter.loadMoreComplete()
        } else {
            mSkuAdapter.loadMoreEnd()
        }
    }

    /**
     * Sends the sku to ConstructorUtil with its price parsed as a Double, or 0.0 when the price is
     * missing or unparsable. On success it marks the item subscribed, which the click filter then
     * blocks; on error it shows the error title. It emits Unit for each response.
     */
    private fun subscribeSku(position: Int): Observable<Unit> {
        showLoading()
        val sku = mSkuAdapter.data[position]
        ConstructorUtil.trackNotification(
            sku.skuName, sku.skuId.toString(), sku.price?.toDoubleOrNull() ?: 0.0
        )
        return ApiFactory.getInstance().subscribeSku(sku.skuId)
            .doOnNext { dismissLoading() }
            .doOnNext {  result ->
                if (result.error != null){
                    toast(result.error?.title, TOAST_TYPE_ERROR)
                }else{
                    toast(getString(R.string.toast_arrival_notification_subscribed), TOAST_TYPE_SUCCESS)
                    mSkuAdapter.data[position].subscribed = true
                    mSkuAdapter.notifyDataSetChanged()
                }
            }
            .map { }
    }

    // region Analytics

    private fun reportProductClickEvent(sku: AggregateSku?, position: Int) {
        // A null sku makes skuID and skuName the string "null".
        JDAnalytics.trackEvent(pageId, eventId = "mca_deals_Click_goods",
            params = mapOf(
                "skuID" to sku?.skuId.toString(),
                "skuName" to sku?.skuName.toString(),
                "keywords" to mKeyword,
                "activeID" to urlLink,
                "positionNumber" to position.toString()
            ))
    }

    private fun reportAddSkuToCartEvent(sku: AggregateSku?, position: Int) {
        JDAnalytics.trackEvent(pageId, eventId = "mca_deals_Click_addtocart",
            params = mapOf(
                "skuID" to sku?.skuId.toString(),
                "skuName" to sku?.skuName.toString(),
                "keywords" to mKeyword,
                "activeID" to urlLink,
                "positionNumber" to position.toString()
            ))
    }

    private fun reportSearchClickEvent() {
        JDAnalytics.trackEvent(pageId, eventId = "mca_searchgoodslist_Click_search",
            params = mapOf(
                "keywords" to mKeyword,
                "page" to mPage.toString(),
                "search" to "searchResultPage")
        )
    }

    private fun reportFilterClickEvent(sortType: String, page: Int) {
        val tabType = when (sortType) {
            "sort_unit_price_asc", "sort_unit_price_desc" -> "price"
            "sort_sale_15d_qtty_asc", "sort_sale_15d_qtty_desc" -> "sale"
            "sort_default" -> "relevance"
            else -> sortType
        }
        JDAnalytics.trackEvent(pageId, eventId = "mca_searchgoodslist_$tabType",
            params = mapOf(
                "keywords" to mKeyword,
                "tabtype" to tabType,
                "page" to page.toString()
            )
        )
    }

    private fun reportLoadSkuNumberEvent(count: String?, page: Int) {
        if (!count.isNullOrEmpty()) {
            JDAnalytics.trackEvent(pageId, eventId = "mca_searchgoodslist_loadgoodsnumber",
                params = mapOf(
                    "keywords" to mKeyword,
                    "goodsnumber" to count,
                    "page" to page.toString()
                )
            )
        }
    }

    /**
     * Called for every page after the first, with the page that was requested.
     */
    fun reportLoadMoreEvent(page: Int) {
        JDAnalytics.trackEvent(pageId, eventId = "mca_searchgoodslist_loadgoods",
            params = mapOf(
                "keywords" to mKeyword,
                "page" to page.toString()
            )
        )
    }

    // endregion
}


/**
 * Maps the sort view's key to the number the search body sends. sort_default and any key not
 * listed, e.g. "sort_sale_15d_qtty_desc", give 0.
 */
internal fun changeSortType(type: String): Int {
    return when (type) {
        "sort_default" -> 0
        "sort_unit_price_desc" -> 1
        "sort_unit_price_asc" -> 2
        else -> 0
    }
}
