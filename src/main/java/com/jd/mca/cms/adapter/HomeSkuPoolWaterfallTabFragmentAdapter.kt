/*
 * Holds a pager adapter that creates one fragment per sku-pool tab, plus that fragment, which
 * fills a two-column staggered grid page by page from the CMS floor-skus service. The adapter
 * copies its own fields into each fragment's arguments in getItem and, on setPrimaryItem, passes
 * nextTabTrigger to whichever fragment is visible. Inside the fragment, a load-more stream drives
 * getCategorySkus, which appends to mSkus and advances mPage. Item clicks open details or ad
 * links, and child clicks add to the cart. When a later tab exists, a swipe footer under the list
 * invites the user to move on, and the resumed fragment publishes its RecyclerView to an
 * activity-scoped view model.
 */
package com.jd.mca.cms.adapter

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseLazyPagerFragment
import com.jd.mca.cart.animator.CartAnimation
import com.jd.mca.cart.animator.CartAnimationHelper
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.widget.CMSSkuItemView
import com.jd.mca.components.cms.HomeFloorPageSkusBody
import com.jd.mca.components.cms.HomeSkuPoolOneRowTwoWaterfallCat
import com.jd.mca.components.cms.ICmsService
import com.jd.mca.databinding.FragmentHomeCategoryBinding
import com.jd.mca.home.base.BaseFragmentStatePagerAdapter
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.waterfall.ITrackEvent
import com.jd.mca.waterfall.SkuWaterfallAdapter
import timber.log.Timber

/**
 * The public fields must be set before the pager asks for fragments, because getItem reads them at
 * creation time and freezes them into the fragment arguments.
 */
class HomeSkuPoolWaterfallTabFragmentAdapter(fm: FragmentManager, private val viewPortBottom:Int) : BaseFragmentStatePagerAdapter<HomeSkuPoolOneRowTwoWaterfallCat>(fm) {
    var index: Int = 0
    var moduleId: String = ""
    var mActivityId: String = ""
    var floorName: String? = null
    var floorId: Long = 0
    /**
     * Handed only to the primary fragment in setPrimaryItem, so only the visible tab can switch to
     * the next one.
     */
    var nextTabTrigger: SkuPoolWaterfallNextTabTrigger? = null
    var currentFragment: SkuPoolWaterfallFragment? = null
    var showPromotion: Int =  0
    var activitySearchCode = ""

    override fun getItem(position: Int): Fragment {
        val entity = getEntity(position)
        Timber.e("showPromo == $showPromotion")
        // The title of the following tab, getPageTitle(position + 1), becomes skuPoolTabName for
        // the footer text. If no entity exists at that index it falls back to "". Passing position
        // and count lets the fragment tell whether it is the last tab.
        return SkuPoolWaterfallFragment.newInstance(entity?.skuPoolId?:0L, moduleId, mActivityId, floorName, index, floorId, getPageTitle(position + 1).toString(),position, count, entity?.title?:"",viewPortBottom,showPromotion,activitySearchCode)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return getEntity(position)?.title ?: ""
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // This runs repeatedly while paging, so the current fragment and its trigger stay in step
        // with the visible page.
        currentFragment = obj as SkuPoolWaterfallFragment?
        currentFragment?.nextTabTrigger = nextTabTrigger
        super.setPrimaryItem(container, position, obj)
    }

    override fun getItemPosition(obj: Any): Int {
        // Returning POSITION_NONE for every object makes the pager drop and recreate all fragments
        // whenever the data set changes, so new tab entities always take effect.
        return POSITION_NONE
    }

    /**
     * Puts 4.5dp on both sides of every item, which gives 9dp between the two columns and 4.5dp at
     * each outer edge.
     */
    private class SkuDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
        private val minMargin by lazy { SystemUtil.dip2px(context, 4.5f) }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = minMargin
            outRect.right = minMargin
        }
    }

    class SkuPoolWaterfallFragment : BaseLazyPagerFragment<FragmentHomeCategoryBinding>(R.layout.fragment_home_category), IViewExposedCallback<String> {
        companion object {
            /**
             * This lives in the companion, so it is shared by all fragment instances and each
             * newInstance call overwrites it. It is not written into the arguments bundle.
             */
            private var mViewPortBottom = 0
            fun newInstance(skuPoolId: Long, moduleId: String, mActivityId: String = "",floorName:String?=null, index: Int, floorId: Long = 0L,skuPoolTabName:String?=null,skuPoolTabIndex: Int = 0,skuPoolTabSize: Int = 0,tabName:String?=null,viewPortBottom:Int = 0,showPromotion:Int = 0,activitySearchCode:String = "") =
                SkuPoolWaterfallFragment().apply {
                    mViewPortBottom = viewPortBottom
                    // Everything else travels through the arguments and is read back lazily by the
                    // properties below.
                    arguments = Bundle().apply {
                        putLong("TAG_SKU_POOL_ID", skuPoolId)
                        putString("floor_module_id", moduleId)
                        putString("floor_name", floorName)
                        putLong("floor_id", floorId)
                        putInt("floor_index", index)
                        putString("skuPoolTabName", skuPoolTabName)
                        putInt("skuPoolTabIndex", skuPoolTabIndex)
                        putInt("skuPoolTabSize", skuPoolTabSize)
                        putString("tabName", tabName)
                        putString("floor_activity_id", mActivityId)
                        putInt("showPromotion", showPromotion)
                        putString("activitySearchCode", activitySearchCode)
                    }
                }
        }

        private val skuPoolId by lazy {
            arguments?.getLong("TAG_SKU_POOL_ID", 0L) ?: 0L
        }
        private val moduleId by lazy {
            arguments?.getString("floor_module_id", "") ?: ""
        }
        private val activityId by lazy {
            arguments?.getString("floor_activity_id", "") ?: ""
        }
        private val floorName by lazy {
            arguments?.getString("floor_name", "") ?: ""
        }
        private val index by lazy {
            arguments?.getInt("floor_index") ?: 0
        }
        private val floorId by lazy {
            // There is no elvis fallback, so this stays a nullable Long. The -1 applies only when
            // the key is absent.
            arguments?.getLong("floor_id", -1)
        }
        private val skuPoolTabName by lazy {
            arguments?.getString("skuPoolTabName", "")
        }
        private val skuPoolTabIndex by lazy {
            arguments?.getInt("skuPoolTabIndex", -1) ?: -1
        }
        private val skuPoolTabSize by lazy {
            arguments?.getInt("skuPoolTabSize", -1) ?: -1
        }
        private val tabName by lazy {
            arguments?.getString("tabName", "") ?: ""
        }
        private val showPromotion by lazy {
            arguments?.getInt("showPromotion") ?: 0x3
        }
        private val activitySearchCode by lazy {
            arguments?.getString("activitySearchCode") ?: ""
        }
        var nextTabTrigger: SkuPoolWaterfallNextTabTrigger? = null

        /**
         * The adapter is built on this same list, so appending here and calling
         * notifyDataSetChanged is how new rows appear.
         */
        val mSkus = ArrayList<AggregateSku>()
        /**
         * This is the next page to request. It starts at 1 and advances only after a non-empty
         * page arrives, so a failed page is requested again on retry.
         */
        var mPage = 1

        /**
         * The innerExportExposedData flag on the sku makes each item report exposure at most once,
         * however often it scrolls back into view.
         */
        val mAdapter = SkuWaterfallAdapter(mSkus, track = object : ITrackEvent {
            override fun trackViewExposed(data: AggregateSku, position: Int, map: Map<String, Any>) {
                if (!data.innerExportExposedData) {
                    data.innerExportExposedData = true
                    CMSUtil.trackExposureEvent(requireContext(), null, null, CMSSkuItemView.buildTrackParams(data, position, map))
                }
            }
        })

        @JvmName("skuPoolIdOfArguments")
        private fun getSkuPoolId(): Long {
            return skuPoolId
        }

        fun getRecyclerView(): RecyclerView {
            return mBinding.categoryRecyclerview
        }

        // Adds a placeholder item flagged as empty when the first page has no data
        fun emptyViewInit(){
            try {
                // Only fakeEmptyTag is set, and Gson leaves every other field at its default.
                // loadMoreEnd then stops further paging for the empty tab.
                val content = "{\"fakeEmptyTag\": true}"
                val fakeSku:AggregateSku = Gson().fromJson<AggregateSku>(content, AggregateSku::class.java)
                mSkus.add(fakeSku)
                mAdapter.notifyDataSetChanged()
                mAdapter.loadMoreEnd()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The 10ms delay lets the list lay out its footer after notifyDataSetChanged, so
         * updateTextArrow(null) can find the footer text view.
         */
        fun updateFooterTextDelay(){
            if(enableSwipeFooter()){
                mBinding.categoryRecyclerview.postDelayed(
                    Runnable {
                        try {
                            updateTextArrow(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 10
                )
            }
        }

        /**
         * The getter returns a lambda, so each invoke builds a request body with the value of
         * mPage at call time.
         */
        private val getCategorySkus get() = {
            val body = HomeFloorPageSkusBody(skuPoolId = getSkuPoolId(), floorId = floorId, page = mPage)
            ApiFactory.getInstance().getService(ICmsService::class.java)
                    .getHomeFloorPageSkus(body)
                    .compose(RxUtil.getSchedulerComposer())
                    .compose(ApiFactory.getInstance().resultComposer())
                    .doOnNext {
                        // There are three outcomes. For example, if page 1 returns 20 items they
                        // are appended and mPage becomes 2. An empty list ends loading. A null
                        // list on page 1 shows the placeholder, while a null list on page 3 marks
                        // the load as failed.
                        val skus = it.data?.data?.pageList
                        if (skus != null) {
                            if (skus.isEmpty()) {
                                mAdapter.loadMoreEnd()
                            } else {
                                mSkus.addAll(skus)
                                mAdapter.notifyDataSetChanged()
                                mAdapter.loadMoreComplete()
                                mPage++
                                updateFooterTextDelay()
                            }
                        } else {
                            if(mPage == 1){
                                emptyViewInit()
                                updateFooterTextDelay()
                            }else{
                                mAdapter.loadMoreFail()
                            }
                        }
                    }
                    .map {
                        // Callers only need a signal, so a null list is turned into an empty one.
                        it.data?.data?.pageList ?: emptyList<AggregateSku>()
                    }
        }

        override fun init() {
            mBinding.categoryRecyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Promotion display is on only when the argument equals 1, and a missing key reads as
            // 0.
            mAdapter.showPromotion = arguments?.getInt("showPromotion")==0x1
            mBinding.categoryRecyclerview.adapter = mAdapter
            mBinding.categoryRecyclerview.addItemDecoration(SkuDecoration(requireContext()))
            mAdapter.trackParams = mapOf(
                "moduleID" to moduleId.toString(),
                "floorNameSelfSet" to floorName.toString(),
                "floorNumber" to index.toString(),
                "tabName" to tabName.toString(),
                "floorId" to floorId.toString(),
                "activeID" to activityId.toString(),
                "activeName" to "",
                "keyword" to activitySearchCode
            )
            // startWithItem(Unit) fetches the first page at once without waiting for a scroll.
            // Each later load-more signal runs another request, and autoDispose ends the chain
            // with the view lifecycle.
            mAdapter.loadMore(mBinding.categoryRecyclerview, loadingView())
                    .startWithItem(Unit)
                    .compose(RxUtil.getSchedulerComposer())
                    .flatMap {
                        getCategorySkus.invoke()
                    }.to(RxUtil.autoDispose(viewLifecycleOwner)).subscribe()

            mAdapter.itemClicks()
                    .compose(RxUtil.singleClick())
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(viewLifecycleOwner))
                    .subscribe { position ->
                        val item = mAdapter.data[position]
                        val pageId: String = CommonUtil.getPageId(requireContext())
                        // Type 1 is a product, which opens the detail page. Type 2 is an ad, which
                        // opens its link in a webview. Any other type is ignored.
                        when (item.itemType) {
                            1 -> {
                                ProductUtil.jumpProductDetail(item.skuId, item.skuName, item.thumbnail ?: item.midImg)
                                CMSUtil.buildClickEventId(pageId = pageId).run {
                                    // toMutableMap returns a LinkedHashMap, a subclass of HashMap,
                                    // so the cast succeeds. It also copies trackParams, so the
                                    // shared map is never changed.
                                    val params:HashMap<String, String> = mAdapter.trackParams.toMutableMap() as java.util.HashMap<String, String>
                                    params["positionNumber"] = position.toString()
                                    params["skuID"] = item.skuId.toString()
                                    params["skuName"] = item.skuName
                                    JDAnalytics.trackEvent(pageId, this, CMSUtil.buildEventParam(params))
                                }
                            }
                            2 -> {
                                item.adLink?.let {
                                    RouterUtil.goWebview(it)
                                }
                                CMSUtil.buildClickEventId(pageId = pageId).run {
                                    val params:HashMap<String, String> = mAdapter.trackParams.toMutableMap() as java.util.HashMap<String, String>
                                    params["positionNumber"] = position.toString()
                                    params["adImg"] = item.adImg ?: ""
                                    params["adLink"] = item.adLink ?: ""
                                    JDAnalytics.trackEvent(pageId, this, CMSUtil.buildEventParam(params))
                                }
                            }
                        }
                    }

            mAdapter.itemChildClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .filter {
                    // Only product rows trigger add-to-cart, and the loading dialog is shown
                    // before the request starts.
                    mAdapter.data[it.position].itemType == 1
                }
                .doOnNext {
                    (context as BaseActivity<*>).showLoading()
                }
                .switchMap { clickItem ->
                    val pageId: String = CommonUtil.getPageId(requireContext())
                    // getViewByPosition expects an adapter position that includes headers, while
                    // the click position indexes the data, hence the offset.
                    val image = mAdapter.getViewByPosition(mBinding.categoryRecyclerview, clickItem.position + mAdapter.headerLayoutCount, R.id.sku_image_view)
                    image?.let {
                        CartAnimation.Builder(image.context as BaseActivity<*>)
                            .withStartPosition(CartAnimationHelper.getCoordinate(image, true))
                            .withInitialSize(CartAnimationHelper.getViewSize(clickItem.view))
                            .create()
                    }
                    val item = mAdapter.data[clickItem.position]
                    CMSUtil.buildAddCartEventId(pageId = pageId).run {
                        val params:HashMap<String, String> = mAdapter.trackParams.toMutableMap() as java.util.HashMap<String, String>
                        params["positionNumber"] = clickItem.position.toString()
                        params["skuID"] = item.skuId.toString()
                        params["skuName"] = item.skuName
                        JDAnalytics.trackEvent(pageId, this, CMSUtil.buildEventParam(params))
                    }
                    // The quantity added is the item's starting buy unit, and the Firebase
                    // add-to-cart event fires only when the response reports success.
                    ApiFactory.getInstance().addCart(item.skuId, item.startBuyUnitNum.toInt())
                    .doOnNext{
                        if(it.success == true){
                            FirebaseAnalyticsUtil.trackAddToCart(item, item.startBuyUnitNum.toInt())
                        }
                    }
                }
                .doOnNext {
                    (context as BaseActivity<*>).dismissLoading()
                }
                .to(RxUtil.autoDispose(viewLifecycleOwner))
                .subscribe {
                    // The toast uses the add-cart response and runs only while the fragment still
                    // has a context.
                    context?.let { it1 -> CartUtil.showAddToast(it, it1) }
                }
            configFooter()
        }

        fun getFootView(): View?{
            return view?.findViewById(R.id.home_sku_poll_waterfall_swipe_foot_container)
        }

        private fun configFooter() {
            if (enableSwipeFooter()) {
                // The custom RecyclerView calls these hooks when the arrow direction changes, when
                // it needs the footer view and when the user pulls past the footer to move on.
                mBinding.categoryRecyclerview.arrowTextChangeListener = { up-> updateTextArrow(up) }
                mBinding.categoryRecyclerview.footView = { getFootView() }
                mBinding.categoryRecyclerview.nextTabTrigger = { nextTabTrigger?.switchNextTab() }
            }
        }

        private fun enableSwipeFooter(): Boolean {
            // For example, with 3 tabs, tabs 0 and 1 get the footer but tab 2 does not, since it
            // has no next tab. A size of 0 or -1 disables it entirely.
            return skuPoolTabSize > 0 && skuPoolTabIndex + 1 < skuPoolTabSize
        }

        /**
         * This picks the load-more view to match whether the swipe footer is used.
         */
        private fun loadingView() = if (enableSwipeFooter()) LoadMoreWaterfall() else LoadMoreWaterfallNormal()

        private fun skuTouchEventViewModel(): SkuPoolWaterfallViewModel? {
            return try {
                // The view model is activity-scoped, so all tabs share one instance. Any failure
                // to obtain it yields null, and callers then skip it.
                ViewModelProvider(requireActivity()).get(SkuPoolWaterfallViewModel::class.java)
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * This guards the initial footer text so it is set once, and only once the text view
         * exists.
         */
        private var firstInitFooterText = false

        fun updateTextArrow(up: Boolean?) {
            if(up == null){
                if(!firstInitFooterText && view?.findViewById<TextView>(R.id.home_sku_poll_waterfall_swipe_text) != null){
                    updateFooterText(false)
                    firstInitFooterText = true
                }
                return
            }
            if (enableSwipeFooter()) {
                // An up gesture shows the down-arrow drawable and the other case shows the up
                // arrow.
                val drawableId: Int = if (up) {
                    R.drawable.sku_waterfall_bottom_arrow_down
                } else {
                    R.drawable.sku_waterfall_bottom_arrow_up
                }
                view?.findViewById<ImageView>(R.id.home_sku_poll_waterfall_swipe_arrow)?.setBackgroundResource(drawableId)
                updateFooterText(up)
            }
        }

        private fun updateFooterText(up: Boolean) {
            if (enableSwipeFooter()) {
                view?.findViewById<TextView>(R.id.home_sku_poll_waterfall_swipe_text)?.apply {
                    val str: String = if (up) {
                        getString(R.string.sku_pool_waterfall_load_to_next_tab_text_more)
                    } else {
                        getString(R.string.sku_pool_waterfall_load_to_next_tab_text)
                    }
                    // The next tab's name is wrapped in quotes and substituted into the chosen
                    // string.
                    text = String.format(str, "\"$skuPoolTabName\"")
                }
            }
        }

        override fun initBinding(view: View): FragmentHomeCategoryBinding = FragmentHomeCategoryBinding.bind(view)

        override fun onResume() {
            super.onResume()
            if (enableSwipeFooter()) {
                // Only the resumed tab registers its list as the touch target, and onPause clears
                // it, so the shared view model never points at a hidden tab.
                skuTouchEventViewModel()?.skuPoolWaterfallTouchEvent = mBinding.categoryRecyclerview
            }
        }

        override fun onPause() {
            super.onPause()
            if (enableSwipeFooter()) {
                skuTouchEventViewModel()?.skuPoolWaterfallTouchEvent = null
            }
        }

        override fun onViewExposed(data: String?, position: Int) {
            // The shared companion value is copied in on every call, so the adapter uses the
            // latest viewport bottom.
            mAdapter.viewPortBottom = mViewPortBottom
            // Exposure is computed only after scrolling settles, and any exception during the scan
            // is swallowed.
            if (mAdapter.isPageScrollFinished) {
                try {
                    IViewExposedCallback.doExposedViewsOfRecyclerView(mBinding.categoryRecyclerview, mViewPortBottom) {
                        mAdapter.getItem(it)
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }
}
