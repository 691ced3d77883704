/*
 * Drives the home tab by merging several triggers into one reactive pipeline: start, new-user and
 * logout changes, pull-to-refresh, retry, countdown expiry, resume or show, and tab changes. Each
 * trigger fetches the CMS home page, picks one tab's floor list, falls back to cached data when
 * that is empty, flattens and filters the floors, and renders them through CMSAdapter in a
 * two-span grid. The fields cmsPageId, needPostDelayRefresh and the stored warehouse id link these
 * triggers to the fetch and to reload(). A recommendation request can then replace or append the
 * waterfall floor and render again. homeFloorViewMore lets the view model insert, change or remove
 * adapter rows in place.
 */
package com.jd.mca.home.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SuspendedBody
import com.jd.mca.api.body.TipBody
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ConstructorRecommendParams
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseNavigationFragment
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.HomeFloorPageViewModel
import com.jd.mca.cms.adapter.CMSAdapter
import com.jd.mca.cms.adapter.HomeAdapterRefreshTime
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.CMSValue
import com.jd.mca.databinding.FragmentTabHomeBinding
import com.jd.mca.home.widget.HomeRefreshMockHeaderView
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.HomeUtil
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.toast
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.analytics.FirebaseTrace
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * The fragment passes "index" as its pageId, and that value is the page id sent with every
 * JDAnalytics event fired from this class.
 */
class HomeFragment : BaseNavigationFragment<FragmentTabHomeBinding>(
        R.layout.fragment_tab_home,
        R.id.home_fragment_wrap,
        pageId = "index",
        mStatusBarTheme = BaseNavigationFragment.Theme.LIGHT,
        mStatusBarColor = -1) {

    companion object {

        /**
         * Holds the abTest value from the most recent APP_PAGE_GLOBAL floor. Because it lives in
         * the companion, the value outlives this instance and all instances share it.
         */
        var abTest: String? = null

        /**
         * Holds the background colour string from the latest APP_PAGE_GLOBAL floor. It is applied
         * to the root view only when Color.parseColor accepts it.
         */
        var bgColor: String? = null

        fun newInstance() = HomeFragment()
    }

    override fun initBinding(view: View): FragmentTabHomeBinding {
        return FragmentTabHomeBinding.bind(view)
    }

    /**
     * Makes the home location lookup run at most once per fragment instance, and only after login
     * when it is not the first app open.
     */
    private var lbsConfigChecked = false

    /**
     * Built lazily because it needs views from mBinding, so it must not be touched before the
     * binding exists. It shares homeAdapterRefreshTime, whose lastRefreshTime is rewritten on each
     * pull-to-refresh.
     */
    private val homeAdapter by lazy {
        CMSAdapter(childFragmentManager, mBinding.homeFloorView, mBinding.homeContainerLayout, homeAdapterRefreshTime)
    }

    /**
     * Cold source that reads the cached home list again on each subscription and emits an empty
     * list if there is none. It never completes, and the downstream switchMap drops it when the
     * next trigger arrives.
     */
    private val getCache by lazy {
        Observable.create<List<CMSEntity>> {
            it.onNext(CMSUtil.getHomeData(requireContext()) ?: emptyList())
        }
    }

    /**
     * Scoped to the activity, so every fragment using the same activity and class gets this same
     * instance and its paging state.
     */
    private val homeFloorPageViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeFloorPageViewModel::class.java)
    }

    /**
     * Starts empty and is set to the current epoch milliseconds, as a string, on each
     * pull-to-refresh.
     */
    private val homeAdapterRefreshTime = HomeAdapterRefreshTime("")

    private var firstFloorName = ""

    /**
     * The page id sent to getHomeData. Null requests the default page. Tab changes and reload()
     * set it, and a single-tab response or an empty result clears it back to null.
     */
    private var cmsPageId: String? = null

    /**
     * Set when a countdown fires while the fragment is hidden or not resumed. The next resume or
     * show then runs a full fetch instead of only onHomeResume. It is cleared in updateHomeFloor
     * once data renders while visible and resumed.
     */
    private var needPostDelayRefresh = false

    @SuppressLint("CheckResult")
    override fun init() {
        // The floating suspended view is loaded once per init, separately from the floor pipeline.
        getHomeSuspended()

        mBinding.vStatusBar.updateLayoutParams { height = statusBarHeight }

        // The mock header attached to the refresh layout forwards its refresh state to the real
        // header view inside the top bar holder.
        mBinding.homeRefreshLayout.setRefreshHeader(HomeRefreshMockHeaderView(requireContext()).apply {
            setRealRefreshHeader(mBinding.homeTopBarHolder.findViewById(R.id.refresh_header_view))
        })

        // One StateView is shown by the adapter, and its retry subject is also one of the fetch
        // triggers below.
        val stateView = StateView(requireContext())
        homeAdapter.setStateView(stateView)
        // The back-to-top button is visible exactly when the adapter's waterfall subject last
        // emitted true.
        homeAdapter.waterfallBackTopSubject
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    mBinding.ivHomeBackToTop.isVisible = it
                }

        // Debounced by singleClick. It tracks the current waterfall position before jumping to the
        // top and hiding the button.
        mBinding.ivHomeBackToTop.clicks().compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    JDAnalytics.trackEvent(
                            pageId,
                            "mca_index_Click_backToTop",
                            mapOf("positionNumber" to homeAdapter.getWaterfallPosition().toString())
                    )
                    mBinding.homeFloorView.scrollToPosition(0)
                    mBinding.ivHomeBackToTop.isVisible = false
                }

        mBinding.homeFloorView.adapter = homeAdapter
        // Two spans per row, so full-width floors return 2 and half-width cells return 1.
        mBinding.homeFloorView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 12 takes one of the two spans, all others the full row
                    return if (homeAdapter.getItemViewType(position) == 12) 1 else 2
                }
            }
        }
        // Every trigger maps to a flag. True shows the loading dialog. Pull-to-refresh maps to
        // false because the refresh header already shows progress, but the dialog still appears
        // when the adapter is empty.
        Observable.mergeArray(
                // Listen for new user state changes
                HomeUtil.newUserStateChanged().map { true },
                // Listen for exit login
                LoginUtil.logoutStateChanged().map { true },
                mBinding.homeRefreshLayout.refreshes().map { false }
                        .doOnNext {
                            // Stamped before the fetch so the adapter can tell items from this
                            // refresh apart from older ones.
                            homeAdapterRefreshTime.lastRefreshTime = System.currentTimeMillis().toString()
                        },
                stateView.onRetrySubject().map { true },
                homeAdapter.countDownPublish().filter {
                    //tabs are switched or current page is not resumed-> need post refresh
                    needPostDelayRefresh = !isVisible || !isResumed
                    // Countdowns that fire while the tab is hidden or paused are dropped here and
                    // remembered in needPostDelayRefresh instead of fetching now.
                    return@filter !needPostDelayRefresh
                },
                Observable.merge(resumes(), onShowSelf()).doOnNext {
                    // Runs on every resume and on every show of this tab, whether or not a fetch
                    // follows.
                    val isLogin = CommonUtil.isLogin(context)
                    // Requests location from home only once: after login, not on the first app
                    // open, and guarded by lbsConfigChecked.
                    if (isLogin && !lbsConfigChecked && !CommonUtil.isFirstOpen) {
                        lbsConfigChecked = true
                        LocationUtil.getLocationFromHome(requireContext())
                    }
                    mBinding.homeLoginView.updateLayout(isLogin)
                    // tab switch, not refresh data
                    if (!needPostDelayRefresh) {
                        // A plain tab switch or resume only notifies the adapter. A deferred
                        // refresh skips this because a full reload follows.
                        homeAdapter.onHomeResume()
                    }
                }.filter {
                    // Only a pending deferred refresh lets a resume or show reach the fetch. The
                    // flag is not cleared here but in updateHomeFloor.
                    needPostDelayRefresh
                }.map { true },
                mBinding.fragTabHomeTopView.onTabChanged().map {
                    // Scroll position belongs to the previous tab, so the button is hidden before
                    // the new page loads.
                    mBinding.ivHomeBackToTop.isVisible = false
                    // An empty tab id maps to null so the default page is requested.
                    cmsPageId = if (it.isEmpty()) null else it

                    true
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .startWithItem(true)
                .doOnNext {
                    // startWithItem(true) triggers the first fetch as soon as init subscribes. The
                    // state is reset to success so an earlier error view clears before the new
                    // request.
                    homeAdapter.updateState(State.SuccessState)
                    if (it || homeAdapter.isEmpty()) {
                        (context as BaseActivity<*>).showLoading()
                    }

                    FirebaseTrace.homeDataFetchTimeStart()
                    traceNetworkStart()
                }
                .switchMap {
                    // switchMap discards any in-flight request when a newer trigger arrives, so
                    // only the latest response reaches the adapter.
                    ApiFactory.getInstance().getHomeData(cmsPageId)
                }
                .map { result ->
                    return@map (result.data?.homePageList?.let { tabs ->
                        val nonnullList = emptyList<CMSEntity>()
                        // These (pageId, warehouseId) pairs are what reload() later searches to
                        // map a warehouse back to its page id.
                        mBinding.fragTabHomeTopView.setTabName(tabs.map { it.title })
                        mBinding.fragTabHomeTopView.setTab(tabs.map { Pair(it.pageId, it.warehouseId) })
                        // 取前两个tab中第一个有数据的楼层列表
                        if (tabs.size > 1) {
                            // With two or more tabs, only tabs 0 and 1 are considered: the first
                            // with floors is selected and its warehouse id is stored both here and
                            // in CommonUtil. For example, tabs [A empty, B with 5 floors, C]
                            // selects index 1 with B's warehouse and 5 floors. If both are empty,
                            // an empty list is returned and the cache is used later.
                            if (!tabs[0].cmsFloorList.isNullOrEmpty()) {
                                mBinding.fragTabHomeTopView.setCurrTabIndex(0)
                                setMWarehouseId(tabs[0].warehouseId)
                                CommonUtil.setWarehouseId(getMWarehouseId())
                                return@let tabs[0].cmsFloorList
                            } else if (!tabs[1].cmsFloorList.isNullOrEmpty()) {
                                mBinding.fragTabHomeTopView.setCurrTabIndex(1)
                                setMWarehouseId(tabs[1].warehouseId)
                                CommonUtil.setWarehouseId(getMWarehouseId())
                                return@let tabs[1].cmsFloorList
                            } else {
                                return@let nonnullList
                            }
                        } else if (tabs.isNotEmpty() && !tabs[0].cmsFloorList.isNullOrEmpty()) {
                            // A single tab with floors clears the warehouse and page id so later
                            // loads use the default page. Zero tabs, or one empty tab, yields an
                            // empty list.
                            setMWarehouseId(null)
                            CommonUtil.setWarehouseId(null)
                            cmsPageId = null
                            return@let tabs[0].cmsFloorList
                        } else {
                            return@let nonnullList
                        }
                    }) ?: emptyList()
                }
                .doOnNext {
                    // Runs for every response, including empty ones, so timing traces and the
                    // refresh header always close.
                    traceNetworkStop()

                    // The adapter receives the time this response arrived.
                    homeAdapter.refreshTime = System.currentTimeMillis()

                    FirebaseTrace.homeDataFetchTimeEnd()
                    mBinding.homeRefreshLayout.finishRefresh()
                }
                .switchMap { list ->
                    if (list.isNotEmpty()) {
                        // Only default-warehouse data is written to the cache, so a warehouse tab
                        // never overwrites it.
                        if (getMWarehouseId() == null) {
                            CMSUtil.setHomeData(requireContext(), list)
                        }

                        Observable.just(list)
                    } else {
                        // An empty result resets the page and warehouse to the default and shows
                        // the cached list. If the cache is also empty, updateHomeFloor shows the
                        // error state when nothing is displayed yet.
                        cmsPageId = null
                        setMWarehouseId(null)
                        CommonUtil.setWarehouseId(null)
                        getCache
                    }
                }
                .map {
                    // Fetch notice and default search word
                    getHomeNotice()
                    // The notice and default search word are fired on every load as independent
                    // requests. Their results only update the top view.
                    getHomeSearchDefaultWord()

                    // reset view model
                    homeFloorPageViewModel.resetData()

                    // Resolve and save display parameters such as abTest
                    it.firstOrNull {
                        // The APP_PAGE_GLOBAL floor carries page-wide settings. Only the first
                        // match is read, and it is removed later by the filter because its name
                        // has no case there.
                        it.name == "APP_PAGE_GLOBAL"
                    }?.let { global ->
                        abTest = global.value?.abTest

                        bgColor = global.value?.backgroundColor
                        bgColor?.let { color ->
                            if (color.isNotEmpty()) {
                                // parseColor throws on strings it cannot parse. The exception is
                                // swallowed, so the previous background stays.
                                try {
                                    mBinding.root.setBackgroundColor(Color.parseColor(color))
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }

                    if (it.isNotEmpty()) {
                        val bannerCategoryItems = arrayListOf<CMSEntity>()
                        // 记录吸顶搜索楼层
                        var searchFakeFloorEntity: CMSEntity? = null
                        // Flattens the floor list into adapter items. innerIndex is each floor's
                        // index in the original list, not its position in the flattened output.
                        it.forEachIndexed { index, cmsEntity ->
                            var innerIndex = index
                            // Process request category waterfall,
                            if (cmsEntity.name == "APP_SKU_ONE_ROW_TWO_SCROLL") {
                                // Each sku of a one-row-two scroll floor becomes its own entity
                                // holding that sku and its index. The parent floor itself is never
                                // added.
                                cmsEntity.value?.skus?.forEachIndexed { skuIndex, aggregateSku ->
                                    bannerCategoryItems.add(
                                            CMSEntity(cmsEntity.name, null, innerIndex, aggregateSku, skuIndex, true,
                                                    cmsEntity.id, cmsEntity.showPromotion, cmsEntity.floorName)
                                    )
                                }

                                // A load-more item is added only when the floor id is positive,
                                // the value exists and totalPage is above 1. For example, id 42
                                // with totalPage 3 and 6 skus appends one load-more item and
                                // initialises paging with 3 pages and 6 loaded skus.
                                val validEntity = if (cmsEntity.id <= 0 || cmsEntity.value == null || (cmsEntity.value?.totalPage ?: 0) <= 1) {
                                    null
                                } else {
                                    cmsEntity
                                }

                                // Available floor_id, add loadMore item
                                validEntity?.also { entity ->
                                    bannerCategoryItems.add(homeFloorPageViewModel.create1row2LoadMoreHomeEntity(entity, innerIndex))

                                    // Reset floor info
                                    homeFloorPageViewModel.initFloorInfo(entity.id, entity.value?.totalPage ?: 0, innerIndex, cmsEntity.value?.skus?.size ?: 0)
                                }
                            } else {
                                // Remembers the search floor for top-bar tracking. If several
                                // exist, the last one wins.
                                if (cmsEntity.name == "APP_SEARCH") {
                                    searchFakeFloorEntity = cmsEntity
                                }
                                // The entity is marked as changed so the adapter rebinds it after
                                // each load.
                                cmsEntity.innerIndex = innerIndex
                                cmsEntity.innerIsDataChanged = true
                                bannerCategoryItems.add(cmsEntity)
                            }
                        }

                        // 更新吸顶楼层信息
                        mBinding.fragTabHomeTopView.setTrackParams(
                            mapOf(
                                "floorId" to ((searchFakeFloorEntity?.id ?: 0).toString()),
                                "floorNameSelfSet" to (searchFakeFloorEntity?.floorName ?: "")
                            )
                        )

                        // Acts as an allowlist. Names without a case are dropped, and listed
                        // floors stay only when the content they display is non-empty. Flattened
                        // sku items pass on innerSkuItem being present.
                        val validEntities = bannerCategoryItems.filter { entity ->
                            val minPicType = entity.value?.images ?: emptyList()
                            when (entity.name) {
                                "APP_BANNER" ->
                                    // Picture list not empty is valid
                                    minPicType.isNotEmpty()

                                "APP_SKU_POOL_ONE_ROW_TWO_WATERFALL" ->
                                    // Sku pool collection, not empty is valid
                                    entity.value?.skuPoolList?.isNotEmpty() ?: false

                                "APP_CATEGORY",
                                "APP_CATEGORY_NEW" ->
                                    // Category collection and display pictures, not empty is valid
                                    entity.value?.catList?.isNotEmpty() == true && minPicType.isNotEmpty()

                                "APP_CATEGORY_NEW_THREE",
                                "APP_CATEGORY_NEW_FOUR" ->
                                    // Category list, not empty is valid
                                    entity.value?.categoryList?.isNotEmpty() == true

                                "APP_CAT_ONE_ROW_TWO",
                                "APP_CAT_ONE_ROW_THREE" ->
                                    // Category at minPicType null is not valid
                                    minPicType.isNotEmpty()

                                "APP_SKU_ONE_ROW_SCROLL_NEW" ->
                                    entity.value?.bestCateList?.isNotEmpty() == true

                                "APP_SKU_ONE_ROW_SCROLL" ->
                                    // Single line slide commodity, not empty is valid
                                    entity.value?.skus?.isNotEmpty() ?: false

                                "APP_IMAGE_ONE_ROW_THREE",
                                "APP_IMAGE_ONE_ROW_TWO",
                                "APP_IMAGE_ONE_ROW_ONE_SMALL",
                                "APP_IMAGE_ONE_ROW_ONE_MEDIUM",
                                "APP_IMAGE_ONE_ROW_ONE_LARGE" ->
                                    // In pictures, at minPicType null is not valid
                                    minPicType.isNotEmpty()

                                "APP_FLASH_ONE_ROW_NEW" ->
                                    // New limited time purchase, not empty is valid
                                    entity.value?.flashSales?.isNotEmpty() ?: false

                                "APP_ORDER_AGAIN" ->
                                    // At least one order again is valid
                                    entity.value?.skus?.isNotEmpty() ?: false

                                "TEXT_ONE_ROW_ONE_NEW",
                                "TEXT_ONE_ROW_ONE" ->
                                    entity.value?.textContent?.run { length > 0 } ?: false

                                "APP_ONE_ROW_TWO" -> {
                                    entity.value?.channels?.isNotEmpty() ?: false
                                }
                                "APP_ONE_ROW_SCROLL_BLOCK",
                                "APP_ONE_ROW_SCROLL_RECTANGLE" -> {
                                    entity.value?.dealContents?.isNotEmpty() ?: false
                                }

                                "APP_PAGE_ONE_ROW_SCROLL_WITH_BACK" -> {
                                    entity.value?.dealContents?.isNotEmpty() ?: false
                                }
                                "APP_ONE_ROW_SCROLL_PROMOTION" -> {
                                    entity.value?.dealContents?.isNotEmpty() ?: false
                                }
                                "APP_SKU_ONE_ROW_TWO_MORE" -> {
                                    true
                                }
                                "APP_SKU_ONE_ROW_TWO_SCROLL" -> {
                                    entity.innerSkuItem != null
                                }
                                "APP_SKU_ONE_ROW_TWO_WATERFALL" -> {
                                    true
                                }
                                "APP_MEMBER_BANNER" -> {
                                    if (minPicType.isNotEmpty()) {
                                        // This check updates MemberUtil with the first banner
                                        // image as a side effect, and it runs once per
                                        // member-banner floor.
                                        MemberUtil.setMemberBannerImage(null, minPicType[0]?.imgUrl)
                                    }

                                    minPicType.isNotEmpty()
                                }
                                else -> false
                            }
                        }

                        // Only the filtered list continues. Floors that failed validation never
                        // reach the adapter.
                        return@map validEntities
                    }

                    // An empty list passes through unchanged, which leads updateHomeFloor into its
                    // empty branch.
                    return@map it
                }
                .to(RxUtil.autoDispose(this))
                .subscribe { homes ->
                    // Perform interface DATA rendering
                    val filterHomeList = homes.toMutableList()
                    val skuPoolFloorEntity = filterHomeList.firstOrNull { it.name == "APP_SKU_ONE_ROW_TWO_WATERFALL" }
                    if (skuPoolFloorEntity?.value?.skus.isNullOrEmpty()) {
                        // When the waterfall floor is missing or has no skus, page 1 of common
                        // recommendations is requested. The list is rendered at the end of this
                        // block without waiting, and a non-empty result renders again.
                        ApiFactory.getInstance().getCommonRecommend(1)
                                .to(RxUtil.autoDispose(context as LifecycleOwner))
                                .subscribe { result ->
                                    if (result?.data?.pageList != null && result.data?.pageList!!.isNotEmpty()) {
                                        val recommendAggSkuList = mutableListOf<AggregateSku>()
                                        result.data?.pageList?.forEach { aggregateSku ->
                                            if (!result.data?.podID.isNullOrEmpty()) {
                                                // Recommendation tracking parameters are attached to
                                                // each sku only when the response has a podID.
                                                aggregateSku.skuItemVMParams = ConstructorRecommendParams(
                                                   resultID = result.data?.resultID, podID = result.data?.podID,
                                                    strategyID = result.data?.strategyID, sectionName = result.data?.sectionName, variationID = result.data?.variationID,
                                                    totalNum = result.data?.totalNum, page = result.data?.page, pageSize = result.data?.pageSize
                                                )
                                            }
                                            recommendAggSkuList.add(aggregateSku)
                                        }
                                        val recommendCmsEntity = CMSValue(skus = recommendAggSkuList,
                                            abTest = skuPoolFloorEntity?.value?.abTest ?: "",
                                            rid = result.data?.rid, pvSid = result.data?.pvSid , abPolicy = result.data?.abPolicy,
                                            spaceId = 0, imgUrl = null, images = null, catList = null, bestCateList = null, channels = null, remainingTime = null, remainBeginTimes = null,
                                            flashSales = null, textContent = null, dealContents = null, skuPool = null, couponList = null, categoryList = null)
                                        // An existing waterfall floor is removed, given the
                                        // recommendation value and re-added, so it moves to the
                                        // end. Otherwise a new floor is created with innerIndex
                                        // equal to the current list size.
                                        val recommendFloorEntity = if (skuPoolFloorEntity != null) {
                                            filterHomeList.remove(skuPoolFloorEntity)
                                            skuPoolFloorEntity.value = recommendCmsEntity
                                            skuPoolFloorEntity.floorName = "APP_RECOMMEND"
                                            skuPoolFloorEntity
                                        } else {
                                            CMSEntity("APP_SKU_ONE_ROW_TWO_WATERFALL", recommendCmsEntity, filterHomeList.size, null, 0,
                                                floorName = "APP_RECOMMEND")
                                        }
                                        filterHomeList.add(recommendFloorEntity)
                                        updateHomeFloor(filterHomeList)
                                        // recommend贴源追踪
                                        if (!result.data?.podID.isNullOrEmpty()) {
                                            // Reports a recommendation view only when a podID is
                                            // present, using the page size as the position.
                                            ConstructorUtil.trackRecommendView(podID = result.data?.podID,
                                                position = result.data!!.pageList!!.size, page = result.data!!.page,
                                                totalNum = result.data?.totalNum, resultID = result.data?.resultID, sectionName = result.data?.sectionName)
                                        }
                                    }
                            }
                    }
                    // Renders the filtered floors immediately, and this also hides the loading
                    // dialog.
                    updateHomeFloor(filterHomeList)
                    traceStop()
                }

        homeFloorViewMore()
    }

    /**
     * Maps the stored warehouse id back to its tab's page id, or to null when no tab matches. For
     * example, tabs [("p1","w1"),("p2","w2")] with warehouse w2 gives cmsPageId "p2". autoRefresh
     * then reloads through the pull-to-refresh trigger.
     */
    override fun reload() {
        val warehouseId = CommonUtil.getWarehouseId()
        val warehouseIndex = mBinding.fragTabHomeTopView.mTabs.indexOfFirst {
            it.second == warehouseId
        }
        cmsPageId = if (warehouseIndex == -1) null else mBinding.fragTabHomeTopView.mTabs[warehouseIndex].first

        mBinding.homeRefreshLayout.autoRefresh()
    }

    /**
     * Called by the pipeline and again by the recommendation callback. A non-empty list replaces
     * the adapter data. An empty list shows the network error only when nothing is displayed yet,
     * and otherwise keeps the current floors. Either way, the loading dialog is dismissed.
     */
    fun updateHomeFloor(homes: List<CMSEntity>?) {
        initHomeViewPortBottom()
        FirebaseTrace.homeFragmentApiDataEnd()

        if (!homes.isNullOrEmpty()) {
            firstFloorName = homes[0].name
            homeAdapter.updateState(State.SuccessState)
            // The deferred-refresh flag is cleared only when the user can actually see this fresh
            // data.
            if (isVisible && isResumed) {
                this.needPostDelayRefresh = false
            }
            homeAdapter.setDataSet(homes)
        } else {
            if (homeAdapter.isEmpty()) {
                homeAdapter.updateState(State.ErrorState(getString(R.string.error_network_tips)), true)
            } else {
                homeAdapter.updateState(State.SuccessState)
            }
        }
        (context as BaseActivity<*>).dismissLoading()
    }

    /**
     * The refresh layout's bottom edge is recorded once. While the layout has no size yet, it
     * stays 0 and is retried on the next update. Any exception is ignored.
     */
    private fun initHomeViewPortBottom() {
        try {
            if (homeAdapter.viewPortBottom == 0) {
                homeAdapter.viewPortBottom = mBinding.homeRefreshLayout.bottom
            }
        } catch (e: Throwable) {
        }
    }

    @SuppressLint("CheckResult")
    private fun getHomeSuspended() {
        ApiFactory.getInstance().getSuspendedInfo(SuspendedBody(1))
                .to(RxUtil.autoDispose(this))
                .subscribe({ resultEntity ->
                    val entity = resultEntity?.data
                    if (null != entity) {
                        mBinding.homeSuspendedView.show(entity.imgUrl, entity.jumpUrl)
                    } else {
                        mBinding.homeSuspendedView.isVisible = false
                    }
                })
    }

    @SuppressLint("CheckResult")
    private fun getHomeNotice() {
        ApiFactory.getInstance().getTip(TipBody(1006))
                .to(RxUtil.autoDispose(this))
                .subscribe({ resultEntity ->
                    mBinding.fragTabHomeTopView.setTips(resultEntity.data)
                })
    }

    @SuppressLint("CheckResult")
    private fun getHomeSearchDefaultWord() {
        ApiFactory.getInstance().getSearchDefaultWord()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxUtil.autoDispose(this))
                .subscribe({ result ->
                    val searchDefaultWord = result?.data
                    // Shows the first default word and tracks its exposure. Otherwise, the generic
                    // hint is shown with the flag set to false.
                    if (null != searchDefaultWord && !searchDefaultWord.list.isNullOrEmpty()) {
                        mBinding.fragTabHomeTopView.setSearchKey(searchDefaultWord.list!![0].word, true)
                        // 更新tracker 参数
                        JDAnalytics.trackEvent(pageId, "mca_search_default_word_Exposure",
                                mapOf("word" to searchDefaultWord.list!![0].word, "dataSource" to searchDefaultWord.list!![0].dataSource))
                    } else {
                        mBinding.fragTabHomeTopView.setSearchKey(getString(R.string.common_search_hint),false)
                    }
                })
    }

    private fun homeFloorViewMore() {
        // The view model reads the adapter's current list through this lambda at call time, so it
        // always sees the latest data set.
        homeFloorPageViewModel.homeDataCapture = {
            homeAdapter.dataSet
        }

        // Inserts the view model's page of items at the given position. The list is changed before
        // the adapter is notified so the item counts agree.
        homeFloorPageViewModel.refreshAdapterInsertData.observe(this) { pair ->
            try {
                (homeAdapter.dataSet as? ArrayList<CMSEntity>)?.addAll(pair.first, pair.second)

                homeAdapter.notifyItemRangeInserted(pair.first, pair.second.size)
            } catch (e: Exception) {

            }
        }

        homeFloorPageViewModel.refreshAdapterChanged.observe(this) { position ->
            try {
                // Rebinds one row that the view model reports as changed. Exceptions are ignored.
                homeAdapter.notifyItemChanged(position)
            } catch (e: Exception) {

            }
        }

        homeFloorPageViewModel.refreshAdapterDelete.observe(this) { position ->
            try {
                (homeAdapter.dataSet as? ArrayList<CMSEntity>)?.removeAt(position)
                // Removes the row from the list before notifying, which keeps later positions
                // aligned.
                homeAdapter.notifyItemRemoved(position)
            } catch (e: Exception) {

            }
        }

        homeFloorPageViewModel.toast.observe(this) {
            // Empty messages are ignored, so the view model can post an empty string without
            // showing a toast.
            if (it.isNotEmpty()) {
                requireActivity().toast(it)
            }
        }
    }
}
