/*
 * Gives a view pager one product-grid fragment per deals category: each page is built from the
 * entity at its position, and the tab is titled with that entity's name. Each fragment reads a
 * deals id and a module id from its arguments. It loads search results 21 at a time into a
 * three-column grid whenever the load-more footer asks, and reports exposure, item-click,
 * add-to-cart and back-to-top events tagged with those ids. The fragment's mSkus list, its adapter
 * and mPage are shared between the grid and the page loader. The loader appends to mSkus and
 * advances mPage only after a non-empty page.
 */
package com.jd.mca.deals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SearchKey
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseLazyPagerFragment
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

class DealsTabFragmentAdapter(
    fm: FragmentManager,
) : BaseFragmentStatePagerAdapter<DealsSkuPoolOneRowThreeWaterfallCat>(fm) {
    /**
     * Read by getItem each time a page fragment is built, so it must be set before pages are
     * created; a later change reaches only fragments built after it.
     */
    var moduleId = ""
    /**
     * Set from whatever page the pager reports as primary; the cast holds because getItem only
     * ever creates DealsTagSkuWaterfallFragment pages.
     */
    var currentFragment: DealsTagSkuWaterfallFragment? = null

    override fun getItem(position: Int): Fragment {
        // With no entity at this position the fragment gets deals id 0, which its search turns
        // into a null dealsId, so the request carries no deals filter.
        return DealsTagSkuWaterfallFragment.newInstance(getEntity(position)?.dealsId ?: 0L, moduleId)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        currentFragment = obj as DealsTagSkuWaterfallFragment
        super.setPrimaryItem(container, position, obj)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getEntity(position)?.name ?: ""
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so
     * all fragments are rebuilt from the current entities.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    class DealsTagSkuWaterfallFragment :
        BaseLazyPagerFragment<FragmentDealsTabRecyclerviewBinding>(R.layout.fragment_deals_tab_recyclerview),
        IViewExposedCallback<String> {
        companion object {
            /**
             * The bundle keys written here must match the ones the lazy properties read below.
             */
            fun newInstance(dealsId: Long, moduleId: String): DealsTagSkuWaterfallFragment {
                val fragment = DealsTagSkuWaterfallFragment()
                val bundle = Bundle()
                bundle.putLong("TAG_SKU_DEALS_ID", dealsId)
                bundle.putString("moduleId", moduleId)
                fragment.arguments = bundle
                return fragment
            }

        }

        /**
         * Resolved on first use; without arguments it falls back to 0, which later means no deals
         * filter.
         */
        private val dealsId: Long by lazy {
            arguments?.getLong("TAG_SKU_DEALS_ID") ?: 0
        }

        private val moduleId: String by lazy {
            arguments?.getString("moduleId") ?: ""
        }


        override fun initBinding(view: View): FragmentDealsTabRecyclerviewBinding {
            return FragmentDealsTabRecyclerviewBinding.bind(view)
        }

        private lateinit var viewBinding: FragmentDealsTabRecyclerviewBinding

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // init and recyclerView both reach views through this binding, so they depend on
            // onCreateView having run first.
            viewBinding = FragmentDealsTabRecyclerviewBinding.inflate(inflater, container, false)
            return viewBinding.root
        }

        /**
         * The list passed to the adapter below, and the one getCategorySkus appends to; clicks
         * index into the adapter's data by position.
         */
        internal val mSkus = ArrayList<AggregateSku>()
        internal val mAdapter: DealsSkuWaterfallAdapter =
            DealsSkuWaterfallAdapter(mSkus, false, object : ITrackEvent {
                override fun trackViewExposed(
                    data: AggregateSku,
                    position: Int,
                    map: MutableMap<String, String>
                ) {
                    // The per-item flag means each sku is reported at most once, even when it
                    // scrolls back into view.
                    if (!data.innerExportExposedData) {
                        data.innerExportExposedData = true
                        // The extra keys go into a copy, so the map passed in is left unchanged.
                        val trackParams = map.toMutableMap().apply {
                            put("positionNumber", position.toString())
                            put("skuID", data.skuId.toString())
                            put("skuName", data.skuName)
                            put("dealsID", dealsId.toString())
                            put("moduleID", moduleId)
                        }
                        JDAnalytics.trackEvent("deals", "mca_deals_Exposure_goods", trackParams)
                    }
                }
            })

        /**
         * One-based page number for the search: page 1 shows the loading overlay, and the number
         * rises only after a non-empty page.
         */
        internal var mPage = 1

        override fun init() {
            mAdapter.showPromotion = false
            viewBinding.dealsTabSkuRecyclerview.layoutManager = GridLayoutManager(context, 3)
            viewBinding.dealsTabSkuRecyclerview.adapter = mAdapter
            viewBinding.dealsTabSkuRecyclerview.addItemDecoration(gridlayout3ItemDecoration)
            // startWithItem(Unit) fires the first page load at once, without waiting for the
            // footer. Each later load-more signal then starts another request through flatMap.
            mAdapter.loadMore(viewBinding.dealsTabSkuRecyclerview)
                .startWithItem(Unit)
                .compose(RxUtil.getSchedulerComposer())
                .flatMap {
                    getCategorySkus()
                }
                .to(RxUtil.autoDispose(viewLifecycleOwner))
                .subscribe()

            // 商品项点击
            mAdapter.itemClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(viewLifecycleOwner))
                .subscribe {
                    // The click emits the adapter position, which is looked up in mAdapter.data to
                    // find the sku.
                    val sku = mAdapter.data[it]
                    ProductUtil.jumpProductDetail(
                        sku.skuId,
                        sku.skuName,
                        sku.thumbnail ?: sku.midImg
                    )
                    mAdapter.trackParams.toMutableMap().apply {
                        put("positionNumber", it.toString())
                        put("skuID", sku.skuId.toString())
                        put("skuName", sku.skuName)
                        put("dealsID", dealsId.toString())
                        put("moduleID", moduleId)
                    }.run {
                        JDAnalytics.trackEvent("deals", "mca_deals_Click_goods", this)
                    }
                }
            // 添加购物车点击
            mAdapter.itemChildClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .doOnNext {
                    (context as BaseActivity<*>).showLoading()
                }
                .switchMap {
                    // Loading is shown before this step. Because this is switchMap, a newer
                    // add-to-cart click drops the result of any earlier request still in flight.
                    val sku = mAdapter.data[it.position]
                    mAdapter.trackParams.toMutableMap().apply {
                        put("positionNumber", it.position.toString())
                        put("skuID", sku.skuId.toString())
                        put("skuName", sku.skuName)
                        put("dealsID", dealsId.toString())
                        put("moduleID", moduleId)
                    }.run {
                        JDAnalytics.trackEvent("deals", "mca_deals_Click_addtocart", this)
                    }
                    // The quantity sent is the sku's minimum purchase unit as an Int; the Firebase
                    // add-to-cart event is logged only when the response reports success true.
                    ApiFactory.instance.addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                        .doOnNext {
                            if (it.success == true) {
                                // add event
                                FirebaseAnalyticsUtil.trackAddToCart(
                                    sku,
                                    sku.startBuyUnitNum.toInt()
                                )
                            }
                        }
                }
                .doOnNext {
                    (context as? BaseActivity<*>)?.dismissLoading()
                }
                .to(RxUtil.autoDispose(viewLifecycleOwner))
                .subscribe {
                    // The toast is skipped when the fragment no longer has a context by the time
                    // the response arrives.
                    context?.let { ctx ->
                        CartUtil.showAddToast(it, ctx)
                    }
                }

            viewBinding.dealsTabSkuRecyclerview.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is GridLayoutManager) {
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        // In the three-column grid, indexes 0 to 8 fill the first three rows. The
                        // button shows only once the first visible item is 9 or later, meaning
                        // those rows have scrolled off.
                        if (firstVisibleItemPosition > 8) {
                            viewBinding.ivHomeBackToTop.visibility = View.VISIBLE
                        } else {
                            viewBinding.ivHomeBackToTop.visibility = View.GONE
                        }
                    }
                }
            })

            viewBinding.ivHomeBackToTop.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(viewLifecycleOwner))
                .subscribe {
                    JDAnalytics.trackEvent(
                        "deals", "mca_deals_Click_backToTop",
                        mapOf("dealsID" to dealsId.toString())
                    )
                    // The button is hidden here directly rather than waiting for the scroll
                    // listener to react to the jump.
                    viewBinding.dealsTabSkuRecyclerview.scrollToPosition(0)
                    viewBinding.ivHomeBackToTop.visibility = View.GONE
                }
        }

        /**
         * Stored as a lambda so the load-more chain in init can invoke it for each page request.
         * Only page 1 raises the loading overlay; every response dismisses it.
         */
        private val getCategorySkus: () -> Observable<List<AggregateSku>> = {
            if (mPage == 1) {
                (context as? BaseActivity<*>)?.showLoading()
            }
            ApiFactory.instance.search(
                SearchKey(), mPage, "", "", pageSize = 21, dealsId = if (dealsId == 0L) null else dealsId
            ).compose(RxUtil.getSchedulerComposer())
                .compose(ApiFactory.instance.resultComposer())
                .doOnNext {
                    (context as? BaseActivity<*>)?.dismissLoading()
                    // takeIf turns an empty or missing page into null, which falls through to the
                    // loadMoreEnd branch. A non-empty page is appended, marked complete and
                    // advances mPage: for example, page 2 returning 21 items makes the next
                    // request page 3.
                    it.data?.data?.paragraph?.takeIf {
                        it.isNotEmpty()
                    }?.run {
                        mSkus.addAll(this)
                        mAdapter.notifyDataSetChanged()
                        if (isEmpty()) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                            mPage++
                        }
                    } ?: run {
                        // An empty or missing page ends load-more so the footer stops asking
                        // for data.
                        mAdapter.loadMoreEnd()
                    }
                }.map {
                    // Sends the page's items downstream, or an empty list when none came back; the
                    // load-more subscriber does not use the value.
                    it.data?.data?.paragraph ?: emptyList()
                }
        }


        /**
         * Exposure is scanned only after the adapter reports scrolling has finished. Any exception
         * thrown during the scan is swallowed.
         */
        override fun onViewExposed(data: String?, position: Int) {
            if (!mAdapter.isPageScrollFinished) {
                return
            }
            try {
                recyclerView.doExposedViewsOfRecyclerView {
                    mAdapter.getItem(it)
                }
            } catch (ignore: java.lang.Exception) {
            }
        }

        /**
         * Reads through viewBinding, so it is usable only after onCreateView.
         */
        val recyclerView: RecyclerView
            get() = viewBinding.dealsTabSkuRecyclerview
    }
}
