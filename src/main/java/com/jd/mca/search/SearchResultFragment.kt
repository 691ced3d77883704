/*
 * Shows search results as product cards in a staggered grid or a single-column list, with a tag
 * bar, a promotion header and a recommendation footer. resetInitData reads the values that
 * newInstance stored in the arguments. initView then merges retry, reload, load-more, tag-click
 * and logout events into one stream, and each event is switch-mapped into getSearchResult with a
 * page number. That chain hands this fragment to a series of request and update steps, and
 * makeSearchResult fills mSkus and the adapter. Item clicks, add-to-cart clicks and subscribe
 * clicks each run in their own stream, and every subscription is tied to the fragment through
 * autoDispose. The mutable fields (keyword, page, tag ids, logid, pvid, promotion ids) are state
 * shared between those streams and the analytics calls.
 */
package com.jd.mca.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jd.mca.widget.layoutmanager.SafeStaggeredGridLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.BaseResultEntity
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.ConstructorRecommendParams
import com.jd.mca.api.entity.RecommendResult
import com.jd.mca.api.entity.SearchPromoInfo
import com.jd.mca.api.entity.SearchPromoResult
import com.jd.mca.api.entity.SearchTag
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BasePageFragment
import com.jd.mca.base.RxBaseMultiQuickAdapter
import com.jd.mca.databinding.ActivitySearchResultBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.search.adapter.SearchResultAdapter
import com.jd.mca.search.adapter.SearchTagAdapter
import com.jd.mca.search.widget.SearchRecommendWaterfallView
import com.jd.mca.share.ShareUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SearchUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.analytics.LogReport
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.decorations.searchItemDecoration
import com.jd.mca.widget.layoutmanager.StartLinearLayoutManager
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.text.toLongOrNull
import kotlin.text.trimIndent

/**
 * mCallback is told about keyword changes when the title search box or the clear button is tapped,
 * and it may be null. The page id passed to the base class is the same value the adapter and the
 * analytics events use.
 */
class SearchResultFragment(val mCallback: SearchUtil.KeyWordCallback? = null) : BasePageFragment<ActivitySearchResultBinding>(R.layout.activity_search_result, "searchgoodslist") {

    /**
     * A non-zero value marks a promotion page. Together with mBatchId it decides whether clicks
     * are reported as searchgoodslist or gatherorderpage events, and which marketing type the
     * progress view gets.
     */
    var mPromotionId: Long = 0

    /**
     * Backing list for the result adapter. A refresh replaces it and load more appends to it. It
     * can hold extra elemType 3 copies that makeSearchResult inserts after out-of-stock items.
     */
    private var mSkus: MutableList<AggregateSku> = mutableListOf()

    private val mTagAdapter: SearchTagAdapter by lazy { SearchTagAdapter() }

    /**
     * Inflated against the recycler's parent only to get layout params; it is not attached there.
     * Its hint, correction and promotion views are looked up by updatePromo and getSearchResult.
     */
    val mHeaderView: View by lazy { layoutInflater.inflate(R.layout.search_result_header_layout, mBinding.resultRecyclerview.parent as ViewGroup, false) }

    private val mRecommendHeaderView: View by lazy {
        layoutInflater.inflate(R.layout.search_recommend_header_layout, mBinding.resultRecyclerview.parent as ViewGroup, false)
    }

    /**
     * Created on first access from getRecommend, where it becomes the adapter footer. Its header
     * is set only once, at creation.
     */
    private val recommendRecyclerview: SearchRecommendWaterfallView by lazy {
        SearchRecommendWaterfallView(context = requireContext()).apply {
            setHeader(mRecommendHeaderView)
        }
    }

    /**
     * The span count comes from the stored preference the first time the manager is used. The
     * layout toggle writes the new count back.
     */
    val mLayoutManager: SafeStaggeredGridLayoutManager by lazy { SafeStaggeredGridLayoutManager(CommonUtil.getSearchSpanCount(requireContext()), StaggeredGridLayoutManager.VERTICAL) }

    val mSkuAdapter: SearchResultAdapter by lazy {
        // isGrid starts true when the stored span count is 2. The exposure event name depends on
        // mKeyword at first access. resetInitData sets mKeyword before it first touches the
        // adapter, so the choice follows the argument keyword, and later keyword changes do not
        // switch it.
        SearchResultAdapter(emptyList(), CommonUtil.getSearchSpanCount(requireContext()) == 2, "searchgoodslist", if (mKeyword.isNotEmpty()) "mca_searchgoodslist_Exposure_goods" else "mca_gatherorderpage_Exposure_goods")
                .apply { setHeaderAndEmpty(true) }
    }

    var mCatId: Long = 0
    var mDealsId: Long = 0
    var mKeyword = ""
    var mSource = ""
    var mBatchId: Long = 0
    /**
     * Load-more triggers ask for mPage + 1, and resetInitData puts it back to 1.
     */
    var mPage = 1
    var mSortType: String = ""
    var mFilterCondition = ""
    var mShowFooterIfNeeded = true

    /**
     * mSearchTag is the currently selected tag. makeTagRequest turns it into exactly one of
     * mSecondKey, mTagCatId or mTagBrandId.
     */
    var mTagList: List<SearchTag>? = null
    var mSearchTag: SearchTag? = null
    var mTagCatId: Long? = null
    var mTagBrandId: Long? = null
    var mSecondKey: String? = null

    var searchUUid: String? = null

    var phraseKeyword: String = ""

    /**
     * Reported in click, gift and load events; they stay empty strings until assigned.
     */
    var logid = ""
    var pvid = ""

    var promotionSubType = 0
    var promotionType = 0

    /**
     * reload() pushes true here, which the merged search stream treats as a restart from page 1.
     */
    private val resetSearch = PublishSubject.create<Boolean>()

    private val searchRequestCode = 10

    private var mLastpage: String? = null

    var shareInfo: ShareInfo? = null

    /**
     * When true, makeSearchResult turns load more off and removes the footers instead of settling
     * the load-more state.
     */
    var needRecommend = false

    /**
     * Falls back to mKeyword when the arguments carry no origin keyword; it is only passed to
     * trackSearchSubmit.
     */
    private var originKey = ""

    companion object {
        /**
         * Every value goes into the arguments bundle under the keys resetInitData reads back. The
         * promotion id is stored as a long under TAG_ACTIVITY_ID.
         */
        fun newInstance(
                keyword: String,
                source: String,
                pageId: String,
                batchId: Long,
                promotionId: Long,
                catId: Long,
                dealsId: Long,
                originKey: String,
                callback: SearchUtil.KeyWordCallback? = null
        ): SearchResultFragment {
            val fragment = SearchResultFragment(callback)
            val bundle = Bundle()
            bundle.putString("TAG_KEYWORD", keyword)
            bundle.putString("TAG_SOURCE", source)
            bundle.putString("TAG_PAGE_ID", pageId)
            bundle.putLong("TAG_BATCH_ID", batchId)
            bundle.putLong("TAG_ACTIVITY_ID", promotionId)
            bundle.putLong("TAG_CAT_ID", catId)
            bundle.putLong("TAG_SKU_DEALS_ID", dealsId)
            bundle.putString("TAG_ORIGIN_KEYWORD", originKey)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs only for keyword searches. It sends the skuIds currently in the adapter along with the
     * keyword. A non-empty answer replaces the footers with the recommendation view. An empty or
     * missing answer shows the empty state, but only if the result list itself has no items.
     * Exceptions thrown while building the request are caught and ignored.
     */
    fun getRecommend() {
        if (mKeyword.isNotEmpty()) {
            try {
                val data = mSkuAdapter.data
                ApiFactory.getInstance().getSkuRecommend(1,mKeyword, data.map { it.skuId })
                    .to(RxUtil.autoDispose<ColorResultEntity<RecommendResult>>(this))
                    .subscribe {
                        // Each recommended item is changed in place and gets
                        // ConstructorRecommendParams only when podID is non-empty. A null pageList
                        // makes the whole list null, which counts as empty below.
                        var aggregateSkuList =
                            it.data?.pageList?.map { skuItem ->
                                if (it.data?.podID?.isNotEmpty() == true) {
                                    skuItem.skuItemVMParams = ConstructorRecommendParams(
                                        it.data.resultID,
                                        it.data.podID,
                                        it.data.strategyID,
                                        it.data.sectionName,
                                        it.data.variationID,
                                        it.data.totalNum,
                                        it.data.page,
                                        it.data.pageSize
                                    )
                                }
                                skuItem
                            }
                        if (aggregateSkuList?.isNotEmpty() == true) {
                            mSkuAdapter.removeAllFooterView()
                            // Removing the footers first keeps the recommendation view as the only
                            // footer when this runs again.
                            mSkuAdapter.setFooterView(recommendRecyclerview)
                            recommendRecyclerview.setData(
                                aggregateSkuList,
                                mKeyword,
                                phraseKeyword,
                                it.data?.abPolicy ?: "",
                                it.data?.rid,
                                it.data?.pvSid
                            )
                            // The recommendation view is only tracked when the response names a
                            // pod; the count sent is the number of recommended items.
                            if (it.data?.podID?.isNotEmpty() == true) {
                                ConstructorUtil.trackRecommendView(
                                    it.data.podID,
                                    aggregateSkuList.size,
                                    it.data.page,
                                    it.data.totalNum,
                                    it.data.resultID,
                                    it.data.sectionName
                                )
                            }
                        } else {
                            if (mSkuAdapter.data.isEmpty()) {
                                // The outer check already guarantees a keyword, so the
                                // keyword-specific hint is the one used here.
                                val hintStr =
                                    if (mKeyword.isNotEmpty()) getString(R.string.search_empty_keyword_hint_v2, mKeyword) else getString(R.string.search_no_results)
                                mBinding.resultState.updateState(State.EmptyState(hintStr, R.drawable.ic_empty_search))
                            }
                        }
                    }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Used by doOnError in getSearchResult to print the error of a failed search chain.
     */
    private val logSearchError = Consumer<Throwable> { it.printStackTrace() }

    // Retry, tag click and logout restart from page 1; load more asks for the page after mPage.
    private val retryMapper = Function<Unit, Boolean> { true }
    private val loadMoreMapper = Function<Unit, Boolean> { false }
    private val tagClickMapper = Function<Int, Boolean> { true }
    private val logoutMapper = Function<Unit, Boolean> { true }
    /**
     * Ignores the emitted list. The results are applied by the doOnNext and switchMap steps inside
     * getSearchResult.
     */
    private val onSearchResult = Consumer<List<AggregateSku>> { }
    /**
     * Matches the add-to-cart icon in both the grid and the list item layouts.
     */
    private val hasClickTarget = Predicate<RxBaseMultiQuickAdapter.ClickItem> { it.view.id == R.id.grid_add_cart_imageview || it.view.id == R.id.linear_add_cart_imageview }
    /**
     * Matches the subscribe control in both item layouts; the grid uses an image and the list uses
     * text.
     */
    private val isSubscribeClick = Predicate<RxBaseMultiQuickAdapter.ClickItem> { it.view.id == R.id.grid_subscribe_iv || it.view.id == R.id.linear_subscribe_textview }
    /**
     * Only a successful registration result continues the subscribe flow.
     */
    private val registerSucceeded = Predicate<Boolean> { it }
    /**
     * Swaps the registration result back for the original click, so the next step still knows the
     * item position.
     */
    private fun registerMapper(click: RxBaseMultiQuickAdapter.ClickItem) = Function<Boolean, RxBaseMultiQuickAdapter.ClickItem> { click }
    /**
     * Pairs the subscribe response with the clicked position, so the subscriber can check that
     * position against the current list.
     */
    private fun subscribeMapper(click: RxBaseMultiQuickAdapter.ClickItem) = Function<BaseResultEntity, Pair<Int, BaseResultEntity>> { Pair(click.position, it) }
    /**
     * Tracks the add only when success is exactly true. The quantity sent is the item's
     * startBuyUnitNum.
     */
    private fun addCartResponse(sku: AggregateSku, fragment: SearchResultFragment) = Consumer<ColorResultEntity<Unit>> {
        if (it.success == true) FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt(), fragment.mKeyword)
    }

    /**
     * Builds one search for requestPage: show loading, run the request, update the title views,
     * map the response to the sku list, then update the header. The view lookups happen each time
     * it runs, so the first search is what inflates mHeaderView.
     */
    private val getSearchResult: (Int) -> Observable<List<AggregateSku>> = { requestPage: Int ->
        val layoutButton = mBinding.searchResultTitleLayout.viewTypeImageview
        val mTitleSearchInputTv = mBinding.searchResultTitleLayout.resultEditLayout
        val mSearchHintFl = mHeaderView.findViewById<TextView>(R.id.search_result_header_msg)
        val mCorrectHintTv = mHeaderView.findViewById<TextView>(R.id.search_result_correction_msg)
        Observable.just(Unit).doOnNext(ShowLoadingConsumer(this))
            .switchMap(SearchRequestFunction(this, requestPage))
            .doOnNext(SearchResultUpdateConsumer(this, layoutButton, mTitleSearchInputTv, requestPage))
            .switchMap(SearchResultSkusFunction(this, requestPage))
            .doOnNext(SearchHeaderConsumer(this, mSearchHintFl, mCorrectHintTv, requestPage)).doOnError(logSearchError)
    }

    /**
     * Rebuilds the promotion header from scratch on each call; a null promo leaves it hidden. With
     * promo_sub_type 302, each full_promos row shows an arrow and opens product detail for
     * info.result when tapped. For example, two full_promos with type 302 give two clickable rows;
     * any other type gives two plain rows.
     */
    fun updatePromo(promo: SearchPromoResult?) {
        var searchPromotionContainer = mHeaderView.findViewById<RelativeLayout>(R.id.search_result_promotion_container)
        var searchPromotionInfoContainer = mHeaderView.findViewById<LinearLayout>(R.id.search_result_promotion_info_container)
        searchPromotionContainer.setVisibility(GONE)
        if (promo != null) {
            searchPromotionContainer.setVisibility(VISIBLE)
            mHeaderView.findViewById<TextView>(R.id.search_result_promotion_end_time_text).text = promo.end_time
            // Clearing the rows first stops repeated calls from stacking duplicates.
            searchPromotionInfoContainer.removeAllViews()
            val isFreeGift = promo.promo_sub_type == 302
            promo.full_promos.forEach { info: SearchPromoInfo ->
                val infoItem: View = layoutInflater.inflate(R.layout.search_result_header_promo_info_item, searchPromotionInfoContainer, false)
                infoItem.findViewById<TextView>(R.id.search_result_header_promo_item_text).text = info.desc
                infoItem.findViewById<ImageView>(R.id.search_result_header_promo_arrow).setVisibility(if (isFreeGift) VISIBLE else GONE)
                if (isFreeGift) {
                    infoItem.setOnClickListener {
                        ProductUtil.jumpProductDetail(info.result)
                        // Zero ids are sent as empty strings, while a zero dealsId becomes null.
                        val eventParams = mapOf(
                                "giftskuid" to info.result.toString(),
                                "promoId" to if (mPromotionId == 0L) "" else mPromotionId.toString(),
                                "promotionSubType" to promotionSubType.toString(),
                                "promotionType" to promotionType.toString(),
                                "logid" to logid,
                                "pvid" to pvid,
                                "promoIdsearch" to mSource,
                                "source" to mSource,
                                "batchId" to if (mBatchId != 0L) mBatchId.toString() else "",
                                "dealsID" to if (mDealsId == 0L) null else mDealsId.toString())
                        // The map plus lets eventParams override any key it shares with the
                        // adapter's trackParams.
                        JDAnalytics.trackEvent(pageId, "mca_gatherorderpage_Click_giftentrance", mSkuAdapter.trackParams + eventParams)
                    }
                }
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                searchPromotionInfoContainer.addView(infoItem, params)
            }
        } else {
            searchPromotionContainer.setVisibility(GONE)
        }
    }

    /**
     * Sets the light status bar theme before building the views.
     */
    override fun init() {
        mStatusBarTheme = Theme.LIGHT
        statusBarTheme = Theme.LIGHT
        initView()
    }

    override fun initBinding(view: View) = ActivitySearchResultBinding.bind(view)

    /**
     * Repeats the search from page 1 with the current fields. It does not re-read the arguments.
     */
    override fun reload() {
        resetSearch.onNext(true)
    }

    /**
     * Restores every argument-driven field and clears the adapter's data, footers and headers
     * before a fresh search. TAG_ACTIVITY_ID is first read as a numeric string. When the key holds
     * a long, getString yields null and the long read supplies the value; for example, a stored
     * string "42" and a stored long 42 both give 42.
     */
    private fun resetInitData() {
        mLastpage = arguments?.getString("TAG_PAGE_ID") ?: ""
        mKeyword = arguments?.getString("TAG_KEYWORD") ?: ""
        mBatchId = arguments?.getLong("TAG_BATCH_ID", 0L) ?: 0L
        mPromotionId = arguments?.getString("TAG_ACTIVITY_ID")?.toLongOrNull()
            ?: (arguments?.getLong("TAG_ACTIVITY_ID", 0L) ?: 0L)
        mCatId = arguments?.getLong("TAG_CAT_ID", 0L) ?: 0L
        mDealsId = arguments?.getLong("TAG_SKU_DEALS_ID", 0L) ?: 0L
        mSource = arguments?.getString("TAG_SOURCE") ?: ""
        mPage = 1
        mFilterCondition = ""
        // Stops scrolling and animations before the adapter data is emptied.
        stopResultRecyclerView()

        searchUUid = null
        mSkuAdapter.setNewData(emptyList())
        mSkuAdapter.removeAllFooterView()
        mSkuAdapter.removeAllHeaderView()
        mSkuAdapter.dealsId = mDealsId
        originKey = arguments?.getString("TAG_ORIGIN_KEYWORD") ?: ""
        if (originKey.isEmpty()) {
            originKey = mKeyword
        }
        // Reports a search submit each time the page initializes, with originKey defaulting to the
        // keyword.
        ConstructorUtil.trackSearchSubmit(mKeyword, originKey)
    }

    /**
     * Shows the tag bar with fresh tracking params, or hides it when the list is empty. It then
     * looks for the tag matching mSearchTag on name, type and keywordId, and scrolls to it if
     * found.
     */
    fun updateTag(tags: List<SearchTag>) {
        val mRecyclerView = mBinding.searchResultTitleLayout.rvTag
        if (tags.isNotEmpty()) {
            mTagAdapter.trackParams = (mapOf(
                    "keywords" to mKeyword,
                    "search_uuid" to searchUUid,
                    "relatekeywords" to phraseKeyword,
                    "relate" to if (phraseKeyword.isNotEmpty()) "1" else "0"
            )as Map<String, String>)
            mRecyclerView.visibility = VISIBLE
            mTagAdapter.setNewData(tags)

            var selectedIndex = -1
            for ((i, tag) in tags.withIndex()) {
                if ((tag.name == mSearchTag?.name)) {
                    if (tag.type == mSearchTag?.type) {
                        if (tag.keywordId == mSearchTag?.keywordId) {
                            selectedIndex = i
                            break
                        }
                    }
                }
            }
            if (selectedIndex > -1) {
                with(mRecyclerView) {
                    // post waits until the RecyclerView has taken the new data before scrolling to
                    // the index.
                    post {
                        mRecyclerView.smoothScrollToPosition(selectedIndex)
                    }
                }
            }

        } else {
            mRecyclerView.visibility = GONE
        }
    }

    /**
     * All three request fields are cleared first, then at most one is set. Type 0 sets the second
     * keyword from the name, 1 the category id and 2 the brand id. Any other type, or no tag,
     * leaves all three null.
     */
    private fun makeTagRequest() {
        mSecondKey = null
        mTagCatId = null
        mTagBrandId = null
        mSearchTag?.let { tag ->
            when (tag.type) {
                0 -> {
                    mSecondKey = tag.name
                }
                1 -> {
                    mTagCatId = tag.keywordId
                }
                2 -> {
                    mTagBrandId = tag.keywordId
                }
            }
        }
    }

    /**
     * validSkus are shown, while skus only decides whether another page may exist. An out-of-stock
     * item with a non-empty similar list gets a deep copy with elemType 3 placed right after it.
     * For example, [A(stock 5), B(stock 0, 3 similar)] becomes [A, B, B-copy]. needRecommend takes
     * priority over the empty-page check.
     */
    fun makeSearchResult(skus: List<AggregateSku>, validSkus: List<AggregateSku>, refresh: Boolean) {
        stopResultRecyclerView()
        val skusList = mutableListOf<AggregateSku>()
        validSkus.forEach {
            skusList.add(it)
            // out-of-stock skus with similar items get an extra "see more" element
            if (!it.skuItemVMList.isNullOrEmpty()){
               if (it.stock <= 0){
                   val noGoodsElem = it.deepCopy()
                   noGoodsElem.elemType = 3
                   skusList.add(noGoodsElem)
               }
            }
        }
        // A refresh replaces the list and jumps back to the top; otherwise the new rows are
        // appended.
        if (refresh) {
            mSkus = skusList
            mBinding.resultRecyclerview.scrollToPosition(0)
        } else {
            mSkus.addAll(skusList)
        }
        mSkuAdapter.setNewData(mSkus)
        if (needRecommend) {
            mSkuAdapter.setEnableLoadMore(false)
            mSkuAdapter.removeAllFooterView()
        } else if (skus.isEmpty()) {
            mSkuAdapter.setEnableLoadMore(false)
            mSkuAdapter.loadMoreEnd()
        } else {
            mSkuAdapter.setEnableLoadMore(true)
            mSkuAdapter.loadMoreComplete()
        }
    }

    private fun initView() {
        resetInitData()
        // Logs page entry with the keyword, batch id and the current grid or list state.
        LogReport.logw(SearchResultActivity::class.java.simpleName) {
            """
                搜索页结果页：页面进入，mKeyword=$mKeyword, mBatchId=$mBatchId, 布局方向 isGrid=${CommonUtil.getSearchSpanCount(requireContext()) == 2}
            """.trimIndent()
        }
        // Pushes the content below the status bar.
        mBinding.actSearchResultRoot.setPadding(0, statusBarHeight, 0, 0)
        mBinding.searchResultTitleLayout.rvTag.apply {
            layoutManager = StartLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = mTagAdapter
        }
        mBinding.resultRecyclerview.apply {
            layoutManager = mLayoutManager
            adapter = mSkuAdapter
            addItemDecoration(searchItemDecoration)
            // A null animator means item changes are applied without change animations.
            itemAnimator = null
            addOnScrollListener(ResultScrollListener())
        }

        // Progress-view tracking entries are merged into the adapter's trackParams, and new values
        // replace old ones for the same key.
        mBinding.promotionProgressView
                .onTrackMapChange()
                .to(RxUtil.autoDispose(this@SearchResultFragment))
                .subscribe {
                    mSkuAdapter.trackParams = mSkuAdapter.trackParams.toMutableMap().apply { putAll(it) }
                }
        // Each source becomes a Boolean: true searches page 1 and false loads the next page.
        // startWithItem(true) fires the first search at once. switchMap drops any search still
        // running when a newer trigger arrives.
        Observable.merge(mutableListOf(
                        mBinding.resultState.onRetrySubject().map(retryMapper),
                        resetSearch,
                        mSkuAdapter.loadMore(mBinding.resultRecyclerview).map(loadMoreMapper),
                        mTagAdapter.itemClicks().compose(RxUtil.singleClick()).filter { mTagAdapter.data.size > it }.doOnNext {
                            val tag = mTagAdapter.data[it]
                            JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_Click_barkeyword",
                                               mapOf(
                                                       "keywords" to mKeyword,
                                                       "relatekeywords" to phraseKeyword,
                                                       "relate" to if (phraseKeyword.isNotEmpty()) "1" else "0",
                                                       "barkeywords" to tag.name,
                                                       "bar_type" to tag.type.toString(),
                                                       "logid" to (tag.logid ?: "-100"),
                                                       "pvid" to (tag.pvid ?: "-100"),
                                                       "firstcid" to (tag.firstcid ?: "-100"),
                                                       "secondcid" to (tag.secondcid ?: "-100"),
                                                       "categoryId" to (tag.categoryId ?: "-100"),
                                                       "fourthcid" to (tag.fourthcid ?: "-100")))
                            // Tapping the selected tag again clears the selection; any other tag
                            // becomes selected. makeTagRequest runs in doOnNext, before the
                            // Boolean reaches switchMap, so the search sees the new tag fields.
                            if (mSearchTag?.name == tag.name && mSearchTag?.type == tag.type && mSearchTag?.keywordId == tag.keywordId) {
                                mTagAdapter.mTag = null
                                mSearchTag = null
                            } else {
                                mTagAdapter.mTag = tag
                                mSearchTag = tag
                            }
                            makeTagRequest()
                        }.map(tagClickMapper),
                        LoginUtil.logoutStateChanged().map(logoutMapper))
        )
                .startWithItem(true)
                .doOnNext { LogReport.logw(SearchResultActivity::class.java.simpleName) {
                    "搜索\n关键词：mKeyword=$mKeyword\nmBatchId=$mBatchId \n            "
                }
                }
                .compose(RxUtil.getSchedulerComposer())
                .switchMap {
                    // For example, when mPage is 3, a load-more trigger requests page 4.
                    getSearchResult(if (it) 1 else mPage + 1)
                }
                .to(RxUtil.autoDispose(this@SearchResultFragment))
                .subscribe(onSearchResult)

        mSkuAdapter.itemClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this@SearchResultFragment))
                .subscribe {
                    // elemType 3 rows open the similar-products page, and all other rows open
                    // product detail. The event type depends on whether both mPromotionId and
                    // mBatchId are zero. Page is position / 10 + 1, so position 23 reports page 3.
                    // mapOf keeps the last value for a repeated key, so the logid and pvid sent
                    // come from the sku (or "-100"), not from the fragment fields.
                    val aggregateSku = mSkuAdapter.data[it]
                    if (aggregateSku.elemType != 3){
                        ConstructorUtil.trackSearchClick(aggregateSku.skuName, aggregateSku.skuId.toString(), mKeyword)
                        ProductUtil.jumpProductDetail(aggregateSku.skuId, aggregateSku.skuName, aggregateSku.thumbnail ?: aggregateSku.midImg, mKeyword)
                        if (mPromotionId == 0L && mBatchId == 0L) {
                            reportProductClickEvent(mSkuAdapter.data[it], it)
                        } else {
                            JDAnalytics.trackEvent(pageId, "mca_gatherorderpage_Click_goods", mSkuAdapter.trackParams + mapOf(
                                    "skuID" to mSkuAdapter.data[it].skuId.toString(),
                                    "source" to mSource,
                                    "promoIdsearch" to mSource,
                                    "promoId" to if (mPromotionId == 0L) "" else mPromotionId.toString(),
                                    "promotionSubType" to promotionSubType.toString(),
                                    "promotionType" to promotionType.toString(),
                                    "page" to ((it / 10) + 1).toString(),
                                    "positionNumber" to it.toString(),
                                    "logid" to logid,
                                    "pvid" to pvid,
                                    "batchId" to if (mBatchId != 0L) mBatchId.toString() else "",
                                    "dealsID" to if (mDealsId == 0L) null else mDealsId.toString(),
                                    "logid" to (aggregateSku.logid ?: "-100"),
                                    "pvid" to (aggregateSku.pvid ?: "-100"),
                                    "firstcid" to (aggregateSku.firstcid ?: "-100"),
                                    "secondcid" to (aggregateSku.secondcid ?: "-100"),
                                    "categoryId" to (aggregateSku.categoryId ?: "-100"),
                                    "fourthcid" to (aggregateSku.fourthcid ?: "-100"),
                                    "firprice" to (aggregateSku.price?.toDouble() ?: -100),
                                    "firpricetype" to "11",
                                    "secprice" to (aggregateSku.basePrice?.toDouble() ?: -100),
                                    "secpricetype" to "83",
                                    "isStock" to if (aggregateSku.stock > 0) "1" else "0"
                            ))
                        }
                    }else{
                        JDAnalytics.trackEvent(pageId, "mca_recommend_nostock_Click_seemore", mapOf<String,String>(
                            "originskuId" to aggregateSku.skuId.toString()
                            ))
                        // In HomeActivity the similar page is opened in place. Otherwise the sku
                        // is handed over through SimilarProductActivity.sku before the activity
                        // starts, and the ids are passed as strings.
                        if (aggregateSku.skuItemVMList != null) {
                            context?.let { mContext ->
                                if (mContext is HomeActivity) {
                                    mContext.jumpSimilarProductPage(aggregateSku.skuId,aggregateSku,mKeyword,phraseKeyword,mBatchId.toString(),mPromotionId.toString())
                                } else {
                                    SimilarProductActivity.sku = aggregateSku
                                    var intent = Intent(mContext, SimilarProductActivity::class.java)
                                    intent.putExtra("TAG_KEYWORD", mKeyword)
                                    intent.putExtra("TAG_BATCH_ID", mBatchId.toString())
                                    intent.putExtra("TAG_ACTIVITY_ID", mPromotionId.toString())
                                    intent.putExtra("TAG_RELATE_KEYWORD", phraseKeyword)
                                    mContext.startActivity(intent)
                                }
                            }
                        }
                    }

                }

        // Add to cart shows loading before tracking and the request. switchMap drops an older
        // pending response when a new click arrives. Loading is dismissed when a response comes,
        // and the toast gets that response.
        mSkuAdapter.itemChildClicks()
                .filter(hasClickTarget)
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .doOnNext { showLoading() }
                .switchMap {
                    val aggregateSku = mSkuAdapter.data[it.position]
                    if (mPromotionId == 0L && mBatchId == 0L) {
                        reportAddSkuToCartEvent(aggregateSku, it.position)
                    } else {
                        JDAnalytics.trackEvent(pageId, "mca_gatherorderpage_Click_addtocart",
                                               mSkuAdapter.trackParams + mapOf(
                                                       "skuID" to (aggregateSku?.skuId?.toString()
                                                                                         ?: "null"),
                                                       "source" to mSource,
                                                       "promoIdsearch" to mSource,
                                                       "promoId" to if (mPromotionId == 0L) "" else mPromotionId.toString(),
                                                       "promotionSubType" to promotionSubType.toString(),
                                                       "promotionType" to promotionType.toString(),
                                                       "page" to ((it.position / 10) + 1).toString(),
                                                       "positionNumber" to it.position.toString(),
                                                       "batchId" to if (mBatchId != 0L) mBatchId.toString() else "",
                                                       "dealsID" to if (mDealsId == 0L) null else mDealsId.toString(),
                                                       "logid" to (aggregateSku?.logid ?: "-100"),
                                                       "pvid" to (aggregateSku?.pvid ?: "-100"),
                                                       "firstcid" to (aggregateSku?.firstcid ?: "-100"),
                                                       "secondcid" to (aggregateSku?.secondcid ?: "-100"),
                                                       "categoryId" to (aggregateSku?.categoryId ?: "-100"),
                                                       "fourthcid" to (aggregateSku?.fourthcid ?: "-100"),
                                                       "firprice" to (aggregateSku?.price?.toDouble() ?: -100),
                                                       "firpricetype" to "11",
                                                       "secprice" to (aggregateSku?.basePrice?.toDouble() ?: -100),
                                                       "secpricetype" to "83",
                                                       "isStock" to if ((aggregateSku?.stock ?: 0) > 0) "1" else "0"
                                               ))
                    }
                    // Adds the item's start-buy quantity, and addCartResponse tracks the add when
                    // the call succeeds.
                    ApiFactory.getInstance().addCart(aggregateSku.skuId, aggregateSku.startBuyUnitNum.toInt()).doOnNext(addCartResponse(aggregateSku, this@SearchResultFragment))
                }
                .doOnNext { dismissLoading() }
                .to(RxUtil.autoDispose(this@SearchResultFragment))
                .subscribe {
                    CartUtil.showAddToast(it, requireContext())
                }

        // Already-subscribed items are filtered out first. The registration request takes only its
        // first result and continues only on true. If that result is not true, nothing is emitted
        // and loading is never shown.
        mSkuAdapter.itemChildClicks()
                .filter(isSubscribeClick)
                .filter {
                    !mSkuAdapter.data[it.position].subscribed
                }
                .compose(RxUtil.singleClick())
                .switchMap {
                    LoginUtil.requestRegister(requireContext())
                            .take(1)
                            .filter(registerSucceeded)
                            .map(registerMapper(it))
                }
                .doOnNext { showLoading() }
                .switchMap {
                    val aggregateSku = mSkuAdapter.data[it.position]
                    // A price that cannot be parsed as a number is tracked as 0.
                    ConstructorUtil.trackNotification(aggregateSku.skuName, aggregateSku.skuId.toString(), aggregateSku.price?.toDoubleOrNull() ?: 0.toDouble(), mKeyword)
                    ApiFactory.getInstance().subscribeSku(aggregateSku.skuId).map(subscribeMapper(it))
                }
                .doOnNext { dismissLoading() }
                .to(RxUtil.autoDispose(this@SearchResultFragment))
                .subscribe {
                    val position = it.first
                    // Checks the position against the current list before marking the item,
                    // because the list may have been reloaded while the request ran.
                    if(position in 0 until mSkuAdapter.data.size) {
                        mSkuAdapter.data[position].subscribed = true
                        mSkuAdapter.refreshNotifyItemChanged(position)
                    }
                }
        initTitleLayout()

        // The id is the promotion id when set, otherwise the batch id. The view is shown only when
        // either id is non-zero; for example, promotion 0 and batch 55 give setData(3, 55, show =
        // true).
        val type = if (mPromotionId != 0L) {
            mPromotionId
        } else {
            mBatchId
        }
        val hasMarketing = mPromotionId != 0L || mBatchId != 0L
        // 2: promotion, 3: batch promotion, -1: none
        val promotionMarketingType = if (mPromotionId != 0L) {
            2
        } else if (mBatchId != 0L) {
            3
        }else{
            -1
        }
        mBinding.promotionProgressView.setData(promotionMarketingType, type, show = hasMarketing)
    }

    /**
     * Wires the title bar. Back emits on mBackClickSubject; the search box and the clear button
     * both go through startSearchActivity, with the keyword or with null; share runs only when
     * shareInfo is set. It also forwards resume events to the progress view.
     */
    private fun initTitleLayout() {
        val layoutButton = mBinding.searchResultTitleLayout.viewTypeImageview
        val createTask = mBinding.searchResultTitleLayout.resultBackImageview
        createTask.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this))
                .subscribe {
                    mBackClickSubject.onNext(this)
                }

        val mTitleSearchInputTv = mBinding.searchResultTitleLayout.resultEditLayout
        mTitleSearchInputTv.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this@SearchResultFragment))
                .subscribe {
                    startSearchActivity(mKeyword)
                    reportSearchClickEvent()
                }

        mBinding.searchResultTitleLayout.clearImageview.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this))
                .subscribe {
                    startSearchActivity(null)
                    reportSearchClickEvent()
                }

        resumes().to(RxUtil.autoDispose(this@SearchResultFragment))
                .subscribe {
                    mBinding.promotionProgressView.onResume()
                }

        mBinding.searchResultTitleLayout.shareImageview.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    shareInfo?.let {
                        JDAnalytics.trackEvent(pageId, "search_page_share", mapOf("keywords" to mKeyword))
                        ShareUtil.share(it, requireContext(), pageId, "search_sharemenu", mutableMapOf("keywords" to mKeyword))
                    }
                }

        // isGrid changes later when the layout button is clicked
        layoutButton.setImageResource(if (mSkuAdapter.isGrid) R.drawable.ic_search_list else R.drawable.ic_search_grid)

        // The new mode is computed as the opposite of the adapter's isGrid before the click
        // throttle. Switching from list to grid sets the span count to 2 and shows the list icon.
        // The switch is saved through setSearchSpanCount.
        layoutButton.clicks()
                .map { !mSkuAdapter.isGrid }
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe { isGrid ->
                    stopResultRecyclerView()
                    if (isGrid) layoutButton.setImageResource(R.drawable.ic_search_list) else layoutButton.setImageResource(R.drawable.ic_search_grid)
                    mLayoutManager.spanCount = if (isGrid) 2 else 1
                    mSkuAdapter.isGrid = isGrid
                    // Starts at headerLayoutCount so header rows are not rebound.
                    mSkuAdapter.notifyItemRangeChanged(mSkuAdapter.headerLayoutCount, mSkuAdapter.data.size)
                    CommonUtil.setSearchSpanCount(requireContext(), mLayoutManager.spanCount)
                }

        initSearchTitle()
    }

    /**
     * Passes the keyword, or null from the clear button, to mCallback and then emits on
     * mBackClickSubject. It does not start an activity itself.
     */
    private fun startSearchActivity(showKeyword: String?) {
        mCallback?.onKeyWordChange(showKeyword)
        mBackClickSubject.onNext(this)
    }

    /**
     * Shows either the keyword row or the no-keyword placeholder, never both.
     */
    private fun initSearchTitle() {
        val rlTitleKeyword = mBinding.searchResultTitleLayout.resultKeywordLayout
        if (mKeyword.isNotEmpty()) {
            rlTitleKeyword.visibility = VISIBLE
            mBinding.searchResultTitleLayout.resultKeywordTextview.text = mKeyword
        } else {
            rlTitleKeyword.visibility = GONE
        }
        mBinding.searchResultTitleLayout.searchTitleSearchNoKeywordTv.visibility = if (mKeyword.isNotEmpty()) GONE else VISIBLE
    }

    /**
     * Called before data or layout changes so scrolling and running item animations are finished
     * first.
     */
    private fun stopResultRecyclerView() {
        mBinding.resultRecyclerview.stopScroll()
        mBinding.resultRecyclerview.itemAnimator?.endAnimations()
    }

    /**
     * Null fields are sent as "null" or "-100". isStock is "0" when stock is at most 0 or the sku
     * is null. Page groups positions by ten, and fields here override adapter trackParams with the
     * same key.
     */
    private fun reportProductClickEvent(aggregateSku: AggregateSku?, position: Int) {
        val hasRelateKey = if (phraseKeyword.isNotEmpty()) "1" else "0"
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_Click_goods", mSkuAdapter.trackParams + mapOf(
                "skuID" to (aggregateSku?.skuId?.toString() ?: "null"),
                "skuName" to (aggregateSku?.skuName ?: "null"),
                "keywords" to mKeyword,
                "page" to ((position / 10) + 1).toString(),
                "positionNumber" to position.toString(),
                "relatekeywords" to phraseKeyword,
                "column" to if (mSkuAdapter.isGrid) "double" else "single",
                "relate" to hasRelateKey,
                "logid" to (aggregateSku?.logid ?: "-100"),
                "pvid" to (aggregateSku?.pvid ?: "-100"),
                "firstcid" to (aggregateSku?.firstcid ?: "-100"),
                "secondcid" to (aggregateSku?.secondcid ?: "-100"),
                "categoryId" to (aggregateSku?.categoryId ?: "-100"),
                "fourthcid" to (aggregateSku?.fourthcid ?: "-100"),
                "firprice" to (aggregateSku?.price?.toDouble() ?: -100),
                "firpricetype" to "11",
                "secprice" to (aggregateSku?.basePrice?.toDouble() ?: -100),
                "secpricetype" to "83",
                "isStock" to if ((aggregateSku?.stock ?: 0) <= 0) "0" else "1"
        ))
    }

    /**
     * Sends the same fields as the product click event, under the add-to-cart event name.
     */
    private fun reportAddSkuToCartEvent(aggregateSku: AggregateSku?, position: Int) {
        val hasRelateKey = if (phraseKeyword.isNotEmpty()) "1" else "0"
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_Click_addtocart", mSkuAdapter.trackParams + mapOf(
                "skuID" to (aggregateSku?.skuId?.toString() ?: "null"),
                "skuName" to (aggregateSku?.skuName ?: "null"),
                "keywords" to mKeyword,
                "page" to ((position / 10) + 1).toString(),
                "positionNumber" to position.toString(),
                "relatekeywords" to phraseKeyword,
                "column" to if (mSkuAdapter.isGrid) "double" else "single",
                "relate" to hasRelateKey,
                "logid" to (aggregateSku?.logid ?: "-100"),
                "pvid" to (aggregateSku?.pvid ?: "-100"),
                "firstcid" to (aggregateSku?.firstcid ?: "-100"),
                "secondcid" to (aggregateSku?.secondcid ?: "-100"),
                "categoryId" to (aggregateSku?.categoryId ?: "-100"),
                "fourthcid" to (aggregateSku?.fourthcid ?: "-100"),
                "firprice" to (aggregateSku?.price?.toDouble() ?: -100),
                "firpricetype" to "11",
                "secprice" to (aggregateSku?.basePrice?.toDouble() ?: -100),
                "secpricetype" to "83",
                "isStock" to if ((aggregateSku?.stock ?: 0) <= 0) "0" else "1"
        ))
    }

    /**
     * Reports the current mPage together with the keyword.
     */
    private fun reportSearchClickEvent() {
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_Click_search", mapOf(
                "keywords" to mKeyword,
                "page" to mPage.toString(),
                "search" to "searchResultPage"
        ))
    }

    /**
     * Returns without sending anything when the result count is null or empty.
     */
    fun reportLoadSkuNumberEvent(
            resultNumber: String?,
            page : Int
    ) {
        if(resultNumber == null || resultNumber.isEmpty()){
            return
        }
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_loadgoodsnumber", mapOf(
                "keywords" to mKeyword,
                "goodsnumber" to resultNumber.toString(),
                "logid" to logid.toString(),
                "pvid" to pvid.toString(),
                "page" to page.toString(),
                "search" to mSource,
                "relatekeywords" to phraseKeyword,
                "relate" to if (phraseKeyword.isNotEmpty()) "1" else "0"
        ))
    }

    /**
     * The page argument is sent as given, merged over the adapter's trackParams.
     */
    fun reportLoadMoreEvent(page : Int) {
        JDAnalytics.trackEvent(pageId, "mca_searchgoodslist_loadgoods", mSkuAdapter.trackParams + mapOf(
                "keywords" to mKeyword,
                "logid" to logid.toString(),
                "pvid" to pvid.toString(),
                "page" to page.toString(),
                "relatekeywords" to phraseKeyword,
                "relate" to if (phraseKeyword.isNotEmpty()) "1" else "0"
        ))
    }
}
