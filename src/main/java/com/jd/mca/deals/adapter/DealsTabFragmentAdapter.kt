/*
 * Supplies the pages of a deals tab pager, one product waterfall fragment per tab entity, and
 * defines that fragment. getItem passes the deals id, module id and abTest value through
 * newInstance into a Bundle, and the fragment reads them back lazily. In init the fragment picks
 * one of two list adapters by abTest, then loads search results page by page into its mSkus list,
 * which both adapters are built from. Exposure, item click, add-to-cart and back-to-top events are
 * sent to JDAnalytics with the same deals, module and test fields.
 */
package com.jd.mca.deals.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SearchKey
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseLazyPagerFragment
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.components.cms.DealsSkuPoolOneRowThreeWaterfallCat
import com.jd.mca.databinding.FragmentDealsTabRecyclerviewBinding
import com.jd.mca.home.base.BaseFragmentStatePagerAdapter
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CartUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.waterfall.ITrackEvent
import com.jd.mca.widget.decorations.gridlayout3ItemDecoration
import io.reactivex.rxjava3.core.Observable

/**
 * Tab entities come from the base adapter through getEntity; moduleId and abTest are read only
 * when getItem builds a page, so they must be set before pages are created.
 */
class DealsTabFragmentAdapter(
    fm: FragmentManager
): BaseFragmentStatePagerAdapter<DealsSkuPoolOneRowThreeWaterfallCat>(fm) {

    /**
     * Null until the pager first calls setPrimaryItem; after that it holds the page currently
     * shown.
     */
    var currentFragment: DealsTagSkuWaterfallFragment? = null
    var moduleId = ""
    /**
     * "B" selects the two-column new adapter in each page; any other value selects the
     * three-column adapter.
     */
    var abTest = "A"

    override fun getItem(position: Int): Fragment {
        val entry = getEntity(position)
        // A missing entity or deals id becomes 0L, which the fragment turns into a search without
        // a deals filter.
        val id = entry?.dealsId ?: 0L
        return DealsTagSkuWaterfallFragment.newInstance(id, moduleId,abTest)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because getItem only creates DealsTagSkuWaterfallFragment pages.
        currentFragment = obj as DealsTagSkuWaterfallFragment
        super.setPrimaryItem(container, position, obj)
    }

    override fun getPageTitle(position: Int): CharSequence {
        val entry = getEntity(position)
        // A position with no entity gets an empty tab title.
        return entry?.name ?: ""
    }

    override fun getItemPosition(obj: Any): Int {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a
        // new tab list or abTest value reaches fresh fragments.
        return POSITION_NONE
    }


    /**
     * 标签瀑布流商品列表
     */
    class DealsTagSkuWaterfallFragment : BaseLazyPagerFragment<FragmentDealsTabRecyclerviewBinding>(R.layout.fragment_deals_tab_recyclerview), IViewExposedCallback<String> {

        /**
         * Keys must match those written in newInstance; lazy reads happen on first use, after
         * arguments are set.
         */
        private val dealsId by lazy { arguments?.getLong("TAG_SKU_DEALS_ID", 0L) ?: 0L }
        /**
         * With no arguments this is null, which never equals "B", so the three-column adapter is
         * used.
         */
        private val abTest by lazy { arguments?.let { it.getString("abTest27") ?: "A" } }
        private val moduleId by lazy { arguments?.getString("moduleId") ?: "" }
        private lateinit var viewBinding: FragmentDealsTabRecyclerviewBinding
        val mSkus = ArrayList<AggregateSku>()
        var mTestFlag: String? = null
        /**
         * The innerExportExposedData flag on each AggregateSku makes each item report exposure
         * only once; abTest27 is fixed to "A" because this adapter is only attached when abTest is
         * not "B".
         */
        private val mAdapter = DealsSkuWaterfallAdapter(mSkus, track = object : ITrackEvent{
            override fun trackViewExposed(data: AggregateSku, position: Int, map: Map<String, Any>) {
                if (data.innerExportExposedData) {
                    return
                }
                data.innerExportExposedData = true
                JDAnalytics.trackEvent("deals", "mca_deals_Exposure_goods",
                    map.toMutableMap<String, Any?>().also {
                        it["positionNumber"] = position.toString()
                        it["skuID"] = data.skuId.toString()
                        it["skuName"] = data.skuName
                        it["dealsID"] = dealsId.toString()
                        it["moduleID"] = moduleId
                        // mTestFlag holds the testFlag of the latest search response and is null
                        // before the first response.
                        it["abTest25"] = mTestFlag
                        it["abTest27"] = "A"
                    })
            }
        })

        /**
         * Same once-per-item exposure tracking as mAdapter, but tagged "B" since this adapter is
         * attached only when abTest is "B".
         */
        private val mNewAdapter = DealsSkuWaterfallNewAdapter(mSkus, track = object : ITrackEvent{
            override fun trackViewExposed(data: AggregateSku, position: Int, map: Map<String, Any>) {
                if (data.innerExportExposedData) {
                    return
                }
                data.innerExportExposedData = true
                JDAnalytics.trackEvent("deals", "mca_deals_Exposure_goods",
                    map.toMutableMap<String, Any?>().also {
                        it["positionNumber"] = position.toString()
                        it["skuID"] = data.skuId.toString()
                        it["skuName"] = data.skuName
                        it["dealsID"] = dealsId.toString()
                        it["moduleID"] = moduleId
                        it["abTest25"] = mTestFlag
                        it["abTest27"] = "B"
                    })
            }
        })


        /**
         * Next page number to request; it starts at 1 and only grows after a non-empty page has
         * been appended.
         */
        var mPage = 1

        /**
         * Each call builds the request for page mPage and appends its results to mSkus; the
         * adapter is chosen at call time from abTest.
         */
        private val getCategorySkus = {
            if (abTest=="B") {
                mNewAdapter
            } else {
                mAdapter
            }.let { adapter ->
                val idValue = if (dealsId!=0L) dealsId else null
                if (mPage == 1) {
                    // 首次加载数据显示加载页面
                    (context as? BaseActivity<*>)?.showLoading()
                }
                // A page size of 21 fills seven full rows of the three-column grid.
                ApiFactory.getInstance().search(SearchKey(), mPage, "", "", pageSize = 21, dealsId = idValue)
                    .compose(RxUtil.getSchedulerComposer())
                    .compose(ApiFactory.getInstance().resultComposer())
                    .doOnNext {
                        (context as? BaseActivity<*>)?.dismissLoading()
                        it.data?.data?.let { result ->
                            mTestFlag = result.testFlag
                        }
                        it.data?.data?.paragraph.let { data ->
                            if (data.isNullOrEmpty().not()) {
                                mSkus.addAll(data!!)
                                adapter.notifyDataSetChanged()
                                if (data.isEmpty()) {
                                    adapter.loadMoreEnd()
                                } else {
                                    adapter.loadMoreComplete()
                                    // Moving to the next page only after items were added means a
                                    // failed or empty call repeats the same page.
                                    mPage++
                                }
                            }
                        }
                        // Example: if page 3 comes back empty, mPage stays 3 and loadMoreFail is
                        // called, so the next load-more request asks for page 3 again.
                        if (it.data?.data?.paragraph.isNullOrEmpty()) {
                            // 没有数据时：首页结束加载，其他页标记加载失败
                            if (mPage == 1) {
                                adapter.loadMoreEnd()
                            } else {
                                adapter.loadMoreFail()
                            }
                        }
                    }
                    .map {
                        // Downstream receives the page list, or an empty list when the response
                        // has none.
                        it.data?.data?.paragraph ?: emptyList()
                    }
            }
        }

        override fun init() {
            if (abTest == "B") {
                // The new adapter uses a two-column grid without the extra item decoration.
                viewBinding.dealsTabSkuRecyclerview.layoutManager = GridLayoutManager(context,2)
                viewBinding.dealsTabSkuRecyclerview.adapter = mNewAdapter
            } else {
                // The three-column layout hides promotions and adds gridlayout3ItemDecoration for
                // spacing.
                mAdapter.showPromotion = false
                viewBinding.dealsTabSkuRecyclerview.layoutManager = GridLayoutManager(context,3)
                viewBinding.dealsTabSkuRecyclerview.adapter = mAdapter
                viewBinding.dealsTabSkuRecyclerview.addItemDecoration(gridlayout3ItemDecoration)
            }

            // startWithItem(Unit) triggers the first page load before any scroll; each load-more
            // signal then fetches the next page. The empty subscriber is there because all work is
            // done in doOnNext of getCategorySkus.
            Observable.merge(mAdapter.loadMore(viewBinding.dealsTabSkuRecyclerview),mNewAdapter.loadMore(viewBinding.dealsTabSkuRecyclerview))
                .startWithItem(Unit)
                .compose(RxUtil.getSchedulerComposer())
                .flatMap { getCategorySkus.invoke() }
                .to(RxUtil.autoDispose(viewLifecycleOwner))
                .subscribe {
                }

            Observable.merge(mAdapter.itemClicks(),mNewAdapter.itemClicks())
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(viewLifecycleOwner))
                .subscribe {
                    // The click value is a position index into the data of whichever adapter is
                    // active.
                    val data = if (abTest == "B") mNewAdapter.data else mAdapter.data

                    val sku = data[it]
                    // The thumbnail falls back to midImg when thumbnail is null.
                    ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.thumbnail ?: sku.midImg)
                    JDAnalytics.trackEvent("deals", "mca_deals_Click_goods",
                        mAdapter.trackParams.toMutableMap<String, Any?>().also { params ->
                            params["positionNumber"] = it.toString()
                            params["skuID"] = sku.skuId.toString()
                            params["skuName"] = sku.skuName
                            params["dealsID"] = dealsId.toString()
                            params["moduleID"] = moduleId
                            params["abTest25"] = mTestFlag
                            params["abTest27"] = abTest
                        })
                }

            // Add-to-cart flow: loading is shown on click, and switchMap drops any earlier
            // in-flight cart request when a new click arrives; the response dismisses loading and
            // shows the cart toast.
            Observable.merge(mAdapter.itemChildClicks(),mNewAdapter.itemChildClicks())
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .doOnNext {
                    (context as BaseActivity<*>).showLoading()
                }
                .switchMap { clickItem ->
                    val sku = (if (abTest == "B") mNewAdapter.data else mAdapter.data)[clickItem.position]
                    JDAnalytics.trackEvent("deals", "mca_deals_Click_addtocart",
                        mAdapter.trackParams.toMutableMap<String, Any?>().also {
                            it["positionNumber"] = clickItem.position.toString()
                            it["skuID"] = sku.skuId.toString()
                            it["skuName"] = sku.skuName
                            it["dealsID"] = dealsId.toString()
                            it["moduleID"] = moduleId
                            it["abTest25"] = mTestFlag
                            it["abTest27"] = abTest
                        })
                    // The requested quantity is the SKU's startBuyUnitNum as an Int, and Firebase
                    // add-to-cart is tracked only when the response reports success == true.
                    ApiFactory.getInstance().addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                        .doOnNext { entity ->
                            if (entity.success == true) {
                                FirebaseAnalyticsUtil.trackAddToCart(sku,sku.startBuyUnitNum.toInt())
                            }
                        }
                }
                .doOnNext {
                    (context as BaseActivity<*>).dismissLoading()
                }
                .to(RxUtil.autoDispose(viewLifecycleOwner))
                .subscribe { entry ->
                    context?.let { c ->
                        CartUtil.showAddToast(entry,c)
                    }
                }
            // The back-to-top button shows once the first visible index passes 8; in the
            // three-column grid, index 9 starts the fourth row.
            viewBinding.dealsTabSkuRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = recyclerView.layoutManager
                    if (manager is GridLayoutManager) {
                        val index = manager.findFirstVisibleItemPosition()
                        if (index > 8) {
                            viewBinding.ivHomeBackToTop.visibility = View.VISIBLE
                        } else {
                            viewBinding.ivHomeBackToTop.visibility = View.GONE
                        }
                    }
                }
            })

            // Tapping back-to-top logs the event, jumps to the first item and hides the button
            // right away, without waiting for the next scroll callback.
            viewBinding.ivHomeBackToTop.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(viewLifecycleOwner))
                .subscribe{
                    JDAnalytics.trackEvent("deals", "mca_deals_Click_backToTop", mapOf("dealsID" to dealsId.toString(),"abTest27" to abTest))
                    viewBinding.dealsTabSkuRecyclerview.scrollToPosition(0)
                    viewBinding.ivHomeBackToTop.visibility = View.GONE
                }
        }

        companion object {

            /**
             * Bundle keys written here are the ones the lazy fields read: TAG_SKU_DEALS_ID,
             * moduleId and abTest27.
             */
            fun newInstance(dealsId: Long, moduleId: String, abTest: String): DealsTagSkuWaterfallFragment {
                val f = DealsTagSkuWaterfallFragment()
                val args = Bundle()
                args.putLong("TAG_SKU_DEALS_ID", dealsId)
                args.putString("moduleId",moduleId)
                args.putString("abTest27",abTest)
                f.arguments = args
                return f
            }
        }

        override fun initBinding(view: View): FragmentDealsTabRecyclerviewBinding {
            return FragmentDealsTabRecyclerviewBinding.bind(view)
        }

        /**
         * viewBinding is set here, so init and getRecyclerView depend on this running first.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            viewBinding = FragmentDealsTabRecyclerviewBinding.inflate(inflater, container, false)

            return viewBinding.root
        }

        /**
         * Exposure is reported only after the adapter says page scrolling has finished; each
         * visible position is mapped to its item through the adapter's getItem, and any exception
         * is caught and dropped.
         */
        override fun onViewExposed(data: String?, position: Int) {
            if (abTest == "B" && mNewAdapter.isPageScrollFinished) {
                try {
                    IViewExposedCallback.doExposedViewsOfRecyclerView(viewBinding.dealsTabSkuRecyclerview) {
                        mNewAdapter.getItem(it)
                    }
                } catch (e: Exception) {
                }
            } else if (mAdapter.isPageScrollFinished) {
                try {
                    IViewExposedCallback.doExposedViewsOfRecyclerView(viewBinding.dealsTabSkuRecyclerview) {
                        mAdapter.getItem(it)
                    }
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Calling this before onCreateView throws, because viewBinding is lateinit.
         */
        fun getRecyclerView(): RecyclerView {
            return viewBinding.dealsTabSkuRecyclerview
        }
    }

}
