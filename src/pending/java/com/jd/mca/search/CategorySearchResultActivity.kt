/*
 * Shows the products of one category as a paged list, with a horizontal strip of sibling
 * categories and sort, layout and search controls on top. Every reload trigger (retry, load-more,
 * sort change, category tap, logout) is merged into one stream that calls getCategorySkus with a
 * page number. Each response goes through makeSearchResult, which can stop the list at the first
 * out-of-stock item and park the rest in mHiddenSkus behind a footer. mPage, mSortType, mCatId,
 * mSkus, mHiddenSkus and mShowFooterIfNeeded are shared state between these steps, and the click
 * handlers read them.
 */
package com.jd.mca.search

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.TipBody
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.CategoryEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cart.animator.CartAnimation
import com.jd.mca.cart.animator.CartAnimationHelper
import com.jd.mca.category.SmoothCenterLayoutManager
import com.jd.mca.search.adapter.SearchResultAdapter
import com.jd.mca.widget.decorations.gridItemDecoration
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_SUCCESS
import com.jd.mca.util.analytics.LogReport
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import com.jd.mca.databinding.ActivityCategorySearchResultBinding
import com.jd.mca.databinding.ItemSearchResultCategoryBinding
import java.util.concurrent.TimeUnit

class CategorySearchResultActivity : BaseActivity<ActivityCategorySearchResultBinding>(
    ActivityCategorySearchResultBinding::inflate,
    pageId = "goodslist") {

    /**
     * Category whose products are requested; 0 when the intent has no TAG_CAT_ID extra, and
     * replaced when a sibling category is tapped.
     */
    private var mCatId = 0L
    /**
     * Emitting here makes the merged request stream reload from page 1 with the current mSortType.
     */
    private val sortTypeChanges = PublishSubject.create<Unit>()
    /**
     * Same role as sortTypeChanges, but fired after a tap in the category strip has changed
     * mCatId.
     */
    private val categoryChanges = PublishSubject.create<Unit>()
    /**
     * Siblings of the entry category that fill the strip; it stays empty, and the strip is hidden,
     * when no level-2 category lists mCatId as a child.
     */
    private val mCats = arrayListOf<CategoryEntity>()
    private var catLevel2: CategoryEntity? = null
    private var catLevel3: CategoryEntity? = null

    override fun initView() {
        mCatId = intent.getLongExtra("TAG_CAT_ID", 0)
        LogReport.logw(CategorySearchResultActivity::class.java.simpleName ) { """
                搜索结果页：页面进入，mCatId=${mCatId}, 布局方向 isGrid=${CommonUtil.getSearchSpanCount(this@CategorySearchResultActivity) == 2}
            """.trimIndent() }
        // 查找包含当前类目的二级类目，其子类目作为横向类目列表
        CommonUtil.getCategories(this)?.let { categories ->
            val catLevel2s = categories.filter { it.level == 2 }
            // Only the first level-2 category with a matching child is used; if none matches,
            // mCats and catLevel2 stay unset.
            val catLevel2 = catLevel2s.firstOrNull { it.children?.any { it.id == mCatId } == true }
            if (catLevel2 != null) {
                this.catLevel2 = catLevel2
                catLevel2.children?.let { mCats.addAll(it) }
            }
        }

        // The status-bar spacer in the title is resized to statusBarHeight so the title content
        // sits below the system bar.
        val statusBarView = mBinding.searchCategoryResultTitle.vStatusBar
        val layoutParams = statusBarView.layoutParams
        layoutParams.height = statusBarHeight
        statusBarView.layoutParams = layoutParams

        mBinding.resultRecyclerview.layoutManager = mLayoutManager
        mBinding.resultRecyclerview.addItemDecoration(gridItemDecoration)
        mBinding.resultRecyclerview.adapter = mSkuAdapter

        // With no item animator, rebinding after notifyDataSetChanged or notifyItemChanged runs
        // without change animations.
        mBinding.resultRecyclerview.itemAnimator = null

        // The Boolean marks a refresh: retry from the empty view restarts at page 1 (true), while
        // load-more asks for the next page (false).
        val refreshs = Observable.mergeArray(
            mEmptyView.onRetrySubject().map { true },
            mSkuAdapter.loadMore(mBinding.resultRecyclerview).map { false })

        refreshs.mergeWith(sortTypeChanges.map { true })
            .mergeWith(categoryChanges.map { true })
            .mergeWith(LoginUtil.logoutStateChanged().doOnNext {
                // Logout resets mPage before the request, so the reload is built from page 1.
                mPage = 1
            }.map { true })
            .doOnNext { refresh ->
                LogReport.logw(CategorySearchResultActivity::class.java.simpleName ) { """
                    分类结果页：获取数据，请求入参，mCatId=${mCatId}, mPage=$mPage, mSortType=${mSortType}
                """.trimIndent() }
            }
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
            }.switchMap {
                // Example: with mPage 2, a load-more event requests page 3, and any refresh
                // requests page 1. switchMap drops a request still in flight when a newer trigger
                // arrives.
                getCategorySkus(if (!it) mPage + 1 else 1)
            }.to(RxUtil.autoDispose(this))
            .subscribe {
                // Runs only when a page yields a list; the error path in getCategorySkus emits
                // nothing, so it does not reach this point.
                traceStop()
            }
        mSkuAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The click position indexes data directly, with no header offset.
                val sku = mSkuAdapter.data[it]
                ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.midImg)

                reportProductClickEvent(mSkuAdapter.data.getOrNull(it), it)
            }

        // Add-to-cart and buy-now both add the item to the cart; throttleFirst drops repeat taps
        // within 500 ms.
        mSkuAdapter.itemChildClicks()
            .filter { it.view.id == R.id.add_cart_imageview || it.view.id == R.id.buy_now_textview }
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { showLoading() }
            .switchMap { item ->
                mSkuAdapter.getViewByPosition(
                    mBinding.resultRecyclerview, item.position + mSkuAdapter.headerLayoutCount,
                    if (item.view.id == R.id.add_cart_imageview) R.id.add_cart_imageview else R.id.sku_image_cardview)?.let { startView ->
                    CartAnimation.Builder(startView.context as BaseActivity<*>)
                        .withStartPosition(CartAnimationHelper.getCoordinate(startView, true))
                        .withInitialSize(CartAnimationHelper.getViewSize(item.view))
                        .create()
                }

                // data is indexed without the header offset, unlike the view lookup above.
                val sku = mSkuAdapter.data[item.position]
                reportAddSkuToCartEvent(sku, item.position)
                // The quantity added is the item's starting purchase unit.
                ApiFactory.instance.addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                    .doOnNext {
                        if (it.success == true) {
                            // Firebase is told about the add only when the server reports success.
                            FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
                        }
                    }
            }.doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Receives the addCart response, success or failure, and builds the toast from it.
                CartUtil.showAddToast(it, this)
            }

        // Arrival-notification and price taps start a stock-alert subscription; items already
        // subscribed are filtered out.
        mSkuAdapter.itemChildClicks()
            .filter { it.view.id == R.id.arrival_notification_textview || it.view.id == R.id.tv_price }
            .filter { !mSkuAdapter.data[it.position].subscribed }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .switchMap { item ->
                if (CommonUtil.isFirstOpen()) {
                    // On first open the user is asked to register, otherwise to log in;
                    // take(1).filter { it } lets the tap through only if that step succeeds.
                    LoginUtil.requestRegister(this).take(1).filter { it }.map { item }
                } else {
                    LoginUtil.requestLogin(this).take(1).filter{ it }.map { item }
                }
            }
            .switchMap {
                // Uses the position of the original tap, which the register or login step passed
                // through unchanged.
                subscribeSku(it.position) }
            .to(RxUtil.autoDispose(this)).subscribe {  }

        initTitleLayout()
        initFooterView()

        mBinding.productBottomTabView.highLightItemCategory()

        getTips()

    }

    /**
     * Loads the pickup tip into the list header. A null data field hides the whole header, and an
     * empty pickupTime hides only the tip row.
     */
    private fun getTips() {
        Observable.just(Unit)
            .switchMap {
                ApiFactory.instance.getTip(TipBody(1000))
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                    val data = it.data
                    if (data != null) {
                        mHeaderView.isVisible = true
                        val layoutTipCommon: LinearLayout =
                            mHeaderView.findViewById(R.id.layout_common_tips)
                        if (data.pickupTime.isNullOrEmpty()) {
                            layoutTipCommon.isVisible = false
                        } else {
                            layoutTipCommon.isVisible = true
                            data.iconUrl?.let {
                                ImageUtil.loadImage(
                                    mHeaderView.findViewById(R.id.iv_common_tips), it
                                )
                            }
                            // pickupTime is styled by makeTextStyle with the bold data and the
                            // green colour.
                            mHeaderView.findViewById<TextView>(R.id.tv_common_tips).text =
                                CommonUtil.makeTextStyle(
                                    data.pickupTime,
                                    data.bold,
                                    true,
                                    getColor(R.color.color_009432)
                                )
                        }
                    } else {
                        mHeaderView.isVisible = false
                    }

            }

    }

    private fun initTitleLayout() {
        val backImageView = findViewById<ImageView>(R.id.result_back_imageview).apply {
            clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this@CategorySearchResultActivity))
                .subscribe { finish() }
        }

        mBinding.searchCategoryResultTitle.resultEditLayout.apply {
            clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this@CategorySearchResultActivity))
                .subscribe {
                    val intent = Intent(this@CategorySearchResultActivity, SearchActivity::class.java).apply {
                        putExtra("TAG_PAGE_ID", pageId)
                        putExtra("TAG_SOURCE", "categoryResult")
                    }
                    startActivity(intent)

                    reportSearchClickEvent()
                }
        }
        // The icon shows the mode a tap switches to: a grid displays the list icon, and a list
        // displays the grid icon.
        mBinding.searchCategoryResultTitle.viewTypeImageview.setImageResource(if (mSkuAdapter.isGrid) R.drawable.ic_search_list else R.drawable.ic_search_grid)
        mBinding.searchCategoryResultTitle.viewTypeImageview.apply {
            // The new mode is computed on the click as the opposite of the adapter's current
            // isGrid.
            clicks()
                .map { !mSkuAdapter.isGrid }
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this@CategorySearchResultActivity))
                .subscribe { isGrid ->
                    stopResultRecyclerView()
                    LogReport.logi { "切换布局 isGrid=${isGrid}" }
                    if (isGrid) {
                        mBinding.searchCategoryResultTitle.viewTypeImageview.setImageResource(R.drawable.ic_search_list)
                        mLayoutManager.spanCount = 2
                    } else {
                        mBinding.searchCategoryResultTitle.viewTypeImageview.setImageResource(R.drawable.ic_search_grid)
                        mLayoutManager.spanCount = 1
                    }
                    mSkuAdapter.isGrid = isGrid
                    mSkuAdapter.notifyDataSetChanged()
                    // The span count is saved, and it is read again when mLayoutManager and
                    // mSkuAdapter are first created, so the next visit opens in this layout.
                    CommonUtil.setSearchSpanCount(this@CategorySearchResultActivity, mLayoutManager.spanCount)
                }
        }
        mBinding.searchCategoryResultTitle.sortView.apply {
            sortTypeChanges()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this@CategorySearchResultActivity))
                .subscribe { _sortType ->
                    mSortType = _sortType
                    LogReport.logi(CategorySearchResultActivity::class.java.simpleName) { "条件切换：sortType=${mSortType}" }
                    // A sort change always restarts at page 1 and turns load-more off before the
                    // reload is triggered.
                    mPage = 1
                    mSkuAdapter.setEnableLoadMore(false)
                    this@CategorySearchResultActivity.sortTypeChanges.onNext(Unit)
                }
        }

        // categories
        mBinding.searchCategoryResultTitle.categoryRecyclerview.layoutManager = SmoothCenterLayoutManager(this, LinearLayoutManager.HORIZONTAL)
        mBinding.searchCategoryResultTitle.categoryRecyclerview.adapter = mCategoryAdapter
        if (mCats.size > 0) {
            mBinding.searchCategoryResultTitle.categoryLayout.visibility = View.VISIBLE
        } else {
            mBinding.searchCategoryResultTitle.categoryLayout.visibility = View.GONE
        }
        mCategoryAdapter.itemClicks()
            .filter { mCatId != mCats[it].id }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                stopCategoryRecyclerView()
                // The old and new positions are both refreshed so the highlight moves; refreshItem
                // ignores -1.
                mCategoryAdapter.refreshItem(mCategoryAdapter.currentPosition)
                mCategoryAdapter.currentPosition = it
                mCategoryAdapter.refreshItem(mCategoryAdapter.currentPosition)
                mCatId = mCats[it].id

                mPage = 1
                mSkuAdapter.setEnableLoadMore(false)
                categoryChanges.onNext(Unit)

                // catLevel3 is only read by the log line below.
                catLevel3 = mCats[it]

                LogReport.logi(CategorySearchResultActivity::class.java.simpleName) { "类目点击：catid=${mCatId}, catName=${catLevel3?.name}" }

        }
        mBinding.searchCategoryResultTitle.categoryRecyclerview.itemAnimator = null

        // After the strip's first layout, the entry category is highlighted and scrolled into
        // view; take(1) keeps later layouts from resetting the selection.
        mBinding.searchCategoryResultTitle.categoryRecyclerview.apply {
            globalLayouts()
                .take(1)
                .to(RxUtil.autoDispose(this@CategorySearchResultActivity))
                .subscribe {
                    stopCategoryRecyclerView()
                    // -1 when mCatId is not in the strip, so nothing is highlighted or scrolled.
                    val position = mCategoryAdapter.data.indexOfFirst { it.id == mCatId }
                    val oldcat = mCategoryAdapter.currentPosition
                    mCategoryAdapter.currentPosition = position

                    LogReport.logi { "mBinding.searchCategoryResultTitle.categoryRecyclerview globalLayouts 页面进入选中分类， position=$position" }

                    if (oldcat >= 0) {
                        mCategoryAdapter.notifyItemChanged(oldcat)
                    }
                    if (position >= 0) {
                        mCategoryAdapter.notifyItemChanged(position)
                        mBinding.searchCategoryResultTitle.categoryRecyclerview.scrollToPosition(position)
                        LogReport.logi { "mBinding.searchCategoryResultTitle.categoryRecyclerview 页面进入类目滚动到指定位置，position=$position, catid=$mCatId" }
                    }
                }
        }
    }

    /**
     * Stops any fling and running animations before list data or span count is replaced.
     */
    private fun stopResultRecyclerView() {
        mBinding.resultRecyclerview.stopScroll()
        mBinding.resultRecyclerview.itemAnimator?.endAnimations()
    }

    private fun stopCategoryRecyclerView() {
        mBinding.searchCategoryResultTitle.categoryRecyclerview.stopScroll()
        mBinding.searchCategoryResultTitle.categoryRecyclerview.itemAnimator?.endAnimations()
    }

    /**
     * Tapping the footer appends the parked items to mSkus and drops the footer. With
     * mShowFooterIfNeeded false, later pages skip the out-of-stock cut until a page-1 reload sets
     * it back to true.
     */
    private fun initFooterView() {

        mFooterView.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mShowFooterIfNeeded = false
                mSkus.addAll(mHiddenSkus)
                stopResultRecyclerView()
                LogReport.logi(CategorySearchResultActivity::class.java.simpleName) { "更新列表 setNewData" }
                // 设置新数据
                mSkuAdapter.setNewData(mSkus)

                mHiddenSkus.clear()
                mSkuAdapter.removeFooterView(mFooterView)

            }
    }

    private fun getCatLeve1(catLeve3: Long?): CategoryEntity? {
        var relateCat: CategoryEntity? = null
        CommonUtil.getCategories(this)?.let { categories ->
            val catLevel1s = categories.filter { it.level == 1 }
            relateCat = catLevel1s.firstOrNull { catLeve3 != null && it.id == catLeve3 }
        }
        return relateCat
    }

    /**
     * The page field is derived from a page size of 10: position 23 reports page 3.
     */
    private fun reportProductClickEvent(sku: AggregateSku?, position: Int) {
            JDAnalytics.trackEvent(pageId, "mca_Goodslist_Click_goods", mapOf(
                "skuID" to "${sku?.skuId}",
                "skuName" to "${sku?.skuName}",
                "page" to "${position / 10 + 1}",
                "positionNumber" to "${position}",
                "abTest8" to "${sku?.testFlag}"))

    }


    /**
     * currentPosition is the highlighted index; -1 means nothing is selected.
     */
    private class CategoryAdapter(data: MutableList<CategoryEntity>, var currentPosition: Int = -1)
        :RxBaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_search_result_category, data) {
        override fun convert(helper: BaseViewHolder, item: CategoryEntity) {
            // This adapter adds no header, so layoutPosition matches the data index used by
            // currentPosition.
            val position = helper.layoutPosition
            helper.itemView.apply {
                val categoryTextview = ItemSearchResultCategoryBinding.bind(this).categoryTextview
                val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams)
                // The first item gets a 12dp left margin and the others 15dp; only the last item
                // gets a 12dp right margin.
                if (position == 0) {
                    layoutParams.leftMargin = SystemUtil.dip2px(context, 12f)
                } else {
                    layoutParams.leftMargin = SystemUtil.dip2px(context, 15f)
                }
                if (position == data.size - 1) {
                    layoutParams.rightMargin = SystemUtil.dip2px(context, 12f)
                } else {
                    layoutParams.rightMargin = 0
                }
                this.layoutParams = layoutParams
                categoryTextview.text = item.name
                if (position == currentPosition) {
                    categoryTextview.setTextColor(Color.WHITE)
                    categoryTextview.setBackgroundResource(R.drawable.common_primary_corner_background)
                } else {
                    categoryTextview.setTextColor(ContextCompat.getColor(context, R.color.text_33))
                    categoryTextview.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        /**
         * Out-of-range positions, including the -1 of an empty selection, are ignored.
         */
        fun refreshItem(postion: Int) {
            if (postion >= 0 && postion < itemCount) {
                notifyItemChanged(postion)
            }
        }
    }

    /**
     * Inflated against the list's parent for its layout params but not attached; getCategorySkus
     * adds it as the header after the first response.
     */
    private val mHeaderView: View by lazy {
        layoutInflater.inflate(R.layout.search_result_header_layout, mBinding.resultRecyclerview.parent as ViewGroup, false)
    }

    private val mFooterView: View by lazy {
        layoutInflater.inflate(R.layout.search_result_footer_layout, mBinding.resultRecyclerview.parent as ViewGroup, false )
    }
    
    private val mCategoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(mCats)
    }

    private val mLayoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(CommonUtil.getSearchSpanCount(this), StaggeredGridLayoutManager.VERTICAL)
    }

    private val mSkus = arrayListOf<AggregateSku>()

    private val mHiddenSkus = arrayListOf<AggregateSku>()

    /**
     * Starts empty. setHeaderAndEmpty(true) lets the header show together with the state view when
     * there are no items.
     */
    private val mSkuAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter(listOf(), CommonUtil.getSearchSpanCount(this) == 2, "goodslist", "mca_Goodslist_Exposure_goods").apply {
            setHeaderAndEmpty(true)
            setEmptyView(mEmptyView)

        }
    }

    private val mEmptyView: StateView by lazy {
        StateView(this)
    }

    private var mShowFooterIfNeeded = true
    /**
     * Fetches one page for mCatId and mSortType and emits only a non-null product list. Missing
     * data or content shows an error toast and the error state, then completes empty.
     */
    private val getCategorySkus: (Int) -> Observable<List<AggregateSku>> = { page ->
        if (mSkuAdapter.footerLayoutCount >=1) {
            mSkuAdapter.removeFooterView(mFooterView)
            LogReport.logi(CategorySearchResultActivity::class.java.simpleName ) {
                "马上网络请求getCategorySkus：mSkuAdapter.footerLayoutCount=${mSkuAdapter.footerLayoutCount}"
            }
        }
        LogReport.logi { "请求网络 mCatId=$mCatId, mPage=$page, mSortType=${mSortType}" }
        showLoading()
        traceNetworkStart()
        ApiFactory.instance.getCategorySkus(catId = mCatId, page = page, sortType = mSortType)
            .doOnNext {
                dismissLoading()
                traceNetworkStop()
            }
            .doOnNext {
                // The header is attached once, on the first response.
                if (mSkuAdapter.headerLayout == null) {
                    mSkuAdapter.setHeaderView(mHeaderView)
                }
            }
            .switchMap {
                mSkuAdapter.trackParams = mapOf(Pair("catId", "$mCatId"), Pair("sortType", "$mSortType"))

                it.data?.let {data ->
                    data.content?.let {
                        // The response's test flag is saved and copied onto every product, where
                        // the analytics calls send it as abTest8.
                        CommonUtil.setCategoryTestFlag(data.testFlag)
                        it.forEach { sku -> sku.testFlag = data.testFlag }
                        mEmptyView.updateState(State.SuccessState)
                        return@switchMap Observable.just(it)
                    }
                }
                toast(it.error?.title, TOAST_TYPE_ERROR)
                mEmptyView.updateState(State.ErrorState(getString(R.string.error_network_tips), R.drawable.ic_network_error))
                Observable.empty()
            }.doOnNext  { skus ->
                if(skus.isNullOrEmpty()) {
                    // The empty message names the selected category; an empty name falls back to
                    // the generic no-results text.
                    val curCat = mCategoryAdapter.getItem(mCategoryAdapter.currentPosition)
                    val name = curCat?.name ?: ""
                    val desc = if (name.isEmpty()) getString(R.string.search_no_results) else getString(R.string.search_empty_keyword_hint_v2, name)
                    mEmptyView.updateState(State.EmptyState(desc, R.drawable.ic_empty_search))
                } else {
                    // mPage advances only on a non-empty page, so an empty page does not move the
                    // next load-more forward.
                    mPage = page
                }
                // Invalid products are never shown, but the raw list size still decides whether
                // more pages exist.
                val validSkus = skus.filter { sku -> !sku.invalid }
                if (page == 1) {
                    mShowFooterIfNeeded = true
                }
                makeSearchResult(skus, validSkus, page == 1)
            }
    }

    /**
     * Subscribes to an arrival alert for the product at position. On success it marks the item
     * subscribed and redraws; on error it only shows a toast.
     */
    private val subscribeSku: (Int) -> Observable<Unit> = { position ->
        showLoading()
        val sku = mSkuAdapter.data[position]
        ApiFactory.instance.subscribeSku(sku.skuId)
            .doOnNext {
                dismissLoading()
            }
            .doOnNext {
                val error = it.error
                if (error != null) {
                    toast(error.title, TOAST_TYPE_ERROR)
                } else {
                    toast(getString(R.string.toast_arrival_notification_subscribed), TOAST_TYPE_SUCCESS)
                    mSkuAdapter.data[position].subscribed = true
                    mSkuAdapter.notifyDataSetChanged()
                }
            }.map {

            }
    }

    /**
     * Last page loaded successfully; load-more requests mPage + 1.
     */
    private var mPage = 1
    /**
     * Sent empty until the sort view emits a type.
     */
    private var mSortType = ""

    /**
     * Cuts the list at the first out-of-stock item and rounds to an even count. With 10 valid
     * items and the first out-of-stock at index 4, the cut moves to 5: items 0–5 are shown and 6–9
     * are hidden behind the footer. With the cut at 3, items 0–3 are shown and 4–9 are hidden.
     */
    private fun makeSearchResult(skus: List<AggregateSku>, validSkus: List<AggregateSku>, refresh: Boolean) {
        // 查找第一个无货商品索引
        var firstOutofStockPost = validSkus.indexOfFirst { it.stock <= 0 }
        if (refresh) {
            mHiddenSkus.clear()

        }
        if (mShowFooterIfNeeded && firstOutofStockPost >= 0) {
            // 无货索引为偶数时多显示一个商品，保证显示偶数个商品
            if (firstOutofStockPost %2 == 0 && firstOutofStockPost < validSkus.size - 1) {
                firstOutofStockPost++
            }
            // No items are hidden when the cut falls on the last valid item. With fewer than 10
            // raw items the page is then treated as the last one and gets no footer.
            if (firstOutofStockPost < validSkus.size - 1) {
                // 将之后的商品加入隐藏队列
                mHiddenSkus.addAll(validSkus.takeLast(validSkus.size - firstOutofStockPost - 1))
            }
            if (mHiddenSkus.isEmpty() && skus.size < 10) {
                makeSearchResultWithoutFooter(skus, validSkus, refresh)
            } else {
                makeSearchResultWithFooter(validSkus, firstOutofStockPost, refresh)
            }
        } else { // 没有无货商品或无需显示footer
            makeSearchResultWithoutFooter(skus, validSkus, refresh)
        }
    }

    /**
     * Shows the valid items up to and including the cut, attaches the footer, and turns load-more
     * off.
     */
    private fun makeSearchResultWithFooter(skus: List<AggregateSku>,finalNoStockPosition: Int,refresh: Boolean) {
        stopResultRecyclerView()
        if (refresh) {
            mSkus.clear()
            mSkus.addAll(skus.take(finalNoStockPosition + 1))
            mSkuAdapter.run {
                LogReport.logi(CategorySearchResultActivity::class.java.simpleName) { "更新列表 setNewData" }
                setNewData(mSkus)
            }
        } else {
            mSkus.addAll(skus.take(finalNoStockPosition + 1))
            mSkuAdapter.notifyDataSetChanged()
        }
        mSkuAdapter.setFooterView(mFooterView)
        mSkuAdapter.setEnableLoadMore(false)
    }
    /**
     * Shows every valid item. Fewer than 10 raw items ends paging; 10 or more leaves load-more
     * available.
     */
    private fun makeSearchResultWithoutFooter(totalSkuList: List<AggregateSku>, skus: List<AggregateSku>, refresh: Boolean) {
        stopResultRecyclerView()
        if (refresh) {
            mSkus.clear()
            mSkus.addAll(skus)
            mSkuAdapter.run {
                LogReport.logi(CategorySearchResultActivity::class.java.simpleName) { "更新列表 setNewData" }
                setNewData(mSkus)
            }
            // A refresh scrolls back to the top.
            mBinding.resultRecyclerview.scrollToPosition(0)
        } else {
            mSkus.addAll(skus)
            mSkuAdapter.notifyDataSetChanged()
        }
        if (totalSkuList.size < 10) { // 服务器给的单页数据
            mSkuAdapter.loadMoreEnd()
        } else {
            mSkuAdapter.loadMoreComplete()
        }
    }

    /**
     * abTest8 here comes from the stored category test flag rather than from a product.
     */
    private fun reportSearchClickEvent() {
        JDAnalytics.trackEvent(pageId, "mca_Goodslist_Click_search", mapOf(
            "search" to "goodsList", "abTest8" to CommonUtil.getCategoryTestFlag())
        )
    }

    /**
     * Uses the same page and position derivation as reportProductClickEvent.
     */
    private fun reportAddSkuToCartEvent(sku: AggregateSku?, position: Int) {
        JDAnalytics.trackEvent(pageId, "mca_Goodslist_Click_addtocart", mapOf(
            "skuID" to "${sku?.skuId}",
            "skuName" to "${sku?.skuName}",
            "page" to "${position / 10 + 1}",
            "positionNumber" to "${position}",
            "abTest8" to "${sku?.testFlag}"))
    }

}
