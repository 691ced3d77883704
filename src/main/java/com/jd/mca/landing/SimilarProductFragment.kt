/*
 * Shows a two-column grid of products similar to one SKU, in one of two modes picked by whether a
 * preloaded AggregateSku was passed in. With a SKU (search mode) the grid shows that SKU's item
 * list with no network calls and no paging. Without one (landing mode) fetchData loads page 1 and
 * sets the title and share button, and getMoreSkus appends later pages as the adapter asks for
 * more. mPage is shared between the two loaders and records the last page applied. Item taps,
 * add-to-cart taps, share, back and back-to-top are Rx streams tied to the lifecycle, and each
 * sends its analytics before acting.
 */
package com.jd.mca.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ConstructorRecommendParams
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.FragmentProductSimilarBinding
import com.jd.mca.landing.adapter.ProductSimilarAdapter
import com.jd.mca.share.ShareUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.CommonLoadMoreView
import com.jd.mca.widget.decorations.similarGridItemDecoration
import com.jd.mca.widget.decorations.similarSafeStaggeredGridItemDecoration
import com.jd.mca.widget.layoutmanager.SafeStaggeredGridLayoutManager
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Page fragment whose state comes from two sources: skuId and keywords are read from the arguments
 * Bundle, while mSku is set directly on the instance by newInstance.
 */
class SimilarProductFragment : BasePageFragment<FragmentProductSimilarBinding>(R.layout.fragment_product_similar,"similarproduct") {

    /**
     * Set in onCreateView; every view access in this class goes through this field, not through
     * the binding returned by initBinding.
     */
    private lateinit var viewBinding: FragmentProductSimilarBinding

    /**
     * Filled from arguments in initView; 0 if no value is found.
     */
    private var skuId: Long = 0
    /**
     * Last page number applied to the grid; reset to 1 by init and fetchData and raised by
     * getMoreSkus only when a page returns data.
     */
    private var mPage = 0
    /**
     * Kept only as a field, not in the arguments, so a fragment built without newInstance starts
     * with null and runs in landing mode.
     */
    private var mSku: AggregateSku? = null
    /**
     * Set by fetchData only when the response carries a non-empty share link; until then share
     * taps send analytics but open nothing.
     */
    private var shareInfo: ShareInfo? = null

    private val mAdapter: ProductSimilarAdapter by lazy {
        ProductSimilarAdapter(emptyList(),"similarproduct_Exposure_goods")
    }

    /**
     * Only getMoreSkus appends to this list, and it adds every SKU of the page, including invalid
     * ones the adapter never shows; fetchData neither adds to it nor clears it.
     */
    private var mTotalSkus: ArrayList<AggregateSku> = ArrayList()

    companion object {
        // The optional strings are stored in the Bundle under the keys that initView reads; sku is
        // assigned straight to the field.
        fun newInstance(skuId: Long, sku: AggregateSku?,
            keyword: String? = null,
                        phraseKeyword: String? = null,
            batchId:String?=null,
            promoId: String? = null
        ): SimilarProductFragment {
            val fragment = SimilarProductFragment()
            fragment.mStatusBarTheme = BasePageFragment.Theme.LIGHT
            fragment.mSku = sku
            val bundle = Bundle()
            bundle.putLong("TAG_SKU_ID", skuId)
            bundle.putString("TAG_KEYWORD", keyword)
            bundle.putString("TAG_BATCH_ID",batchId)
            bundle.putString("TAG_ACTIVITY_ID",promoId)
            bundle.putString("TAG_RELATE_KEYWORD", phraseKeyword)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentProductSimilarBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Runs before the view is wired up, so page 1 is the starting point for load-more in landing
     * mode.
     */
    override fun init() {
        mPage = 1
        pageParams?.put("type", if (mSku == null) "common" else "search")
        initView()
    }

    override fun initBinding(view: View): FragmentProductSimilarBinding {
        return FragmentProductSimilarBinding.bind(view)
    }

    /**
     * Starts again from page 1 through fetchData rather than paging on.
     */
    override fun reload() {
        fetchData()
    }

    private fun initView() {
        val keyword = arguments?.getString("TAG_KEYWORD")
        // Defaults to an empty string so the "relate" flag below becomes "0" when no phrase
        // keyword was passed.
        val relateKeyword = arguments?.getString("TAG_RELATE_KEYWORD")?:""
        val batchId = arguments?.getString("TAG_BATCH_ID")
        val promoId = arguments?.getString("TAG_ACTIVITY_ID")
        skuId = arguments?.getLong("TAG_SKU_ID") ?: 0
        viewBinding.vStatusBar.layoutParams.also {
            it.height = statusBarHeight
            viewBinding.vStatusBar.layoutParams = it
        }

        // Base tracking map copied into every click event. A batchId or promoId of "0" is stored
        // as null; when mSku is null, mSku?.skuId.toString() yields the text "null".
        mAdapter.trackParams = mutableMapOf(
            "originskuId" to mSku?.skuId.toString(),
            "keywords" to keyword,
            "batchId" to if (batchId.equals("0")) null else batchId,
            "promoId" to if (promoId.equals("0")) null else promoId,
            "source" to if (mSku != null) "searchgoodslist" else null,
            "relatekeywords" to relateKeyword,
            "relate" to if (relateKeyword.isNotEmpty()) "1" else "0",
            "type" to if (mSku == null) {
                "common"
            } else {
                "search"
            }
        )

        // Search mode: the data already lives in mSku, so the staggered layout is fed directly,
        // load-more is switched off and the state view is hidden.
        if (mSku != null) {
            viewBinding.root.setBackgroundResource(R.color.color_f9f9f9)
            viewBinding.shareImageview.visibility = View.GONE
            viewBinding.rvSimilar.layoutManager=SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            viewBinding.rvSimilar.addItemDecoration(similarSafeStaggeredGridItemDecoration)
            mAdapter.entrancePage = "searchpage"
            mSku?.skuItemVMList?.let { mAdapter.setNewData(it) }
            mAdapter.setEnableLoadMore(false)
            viewBinding.stateViewSimilarProduct.visibility = View.GONE
        } else {
            // Landing mode: only here does the tracking map get mainSkuID, and data, retry and
            // paging all come from the network.
            mAdapter.trackParams.put("mainSkuID",skuId.toString())
            viewBinding.root.setBackgroundResource(R.color.white)
            viewBinding.shareImageview.visibility = View.VISIBLE
            viewBinding.rvSimilar.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            viewBinding.rvSimilar.addItemDecoration(similarGridItemDecoration)
            mAdapter.entrancePage = "skulandingpage"
            fetchData()
            // The retry button on the state view reloads page 1.
            viewBinding.stateViewSimilarProduct.onRetrySubject()
                .map { true }
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxUtil.autoDispose(this))
                .subscribe { fetchData() }
            // Each load-more signal requests the page after the last one applied; with mPage at 1
            // this asks for page 2.
            mAdapter
                .loadMore(viewBinding.rvSimilar, CommonLoadMoreView())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    getMoreSkus(mPage + 1)
                }
        }
        viewBinding.rvSimilar.adapter = mAdapter

        // Share stays hidden in search mode, while in landing mode it is shown here before any
        // data arrives.
        viewBinding.shareImageview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    "similarproduct",
                    "similarproduct_share",
                    mapOf(
                        Pair("mainSkuID",skuId.toString()),
                        Pair("type","common")
                    )
                )
                shareInfo?.let { share ->
                    ShareUtil.share(share, context, pageId, "similar_product_sharemenu",
                        mutableMapOf(
                            "mainSkuID" to skuId.toString(),
                            "type" to "common"
                        )
                    )
                }
            }

        //返回键
        viewBinding.backImageview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { mBackClickSubject.onNext(this) }

        //商品点击
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe { position ->
                val sku = mAdapter.data[position] as AggregateSku
                //投放点击曝光
                sku.skuItemVMParams?.let {
                    // Recommendation click tracking is sent only for items that fetchData or
                    // getMoreSkus tagged with a pod ID.
                    if (!it.podID.isNullOrEmpty()) {
                        ConstructorUtil.trackRecommendClick(it.podID!!, it.strategyID, sku.skuId.toString(),
                            it.variationID,it.sectionName, it.resultID,it.pageSize,it.page,it.totalNum,position)
                    }
                }
                // Copy, so the per-click fields do not leak into the shared trackParams.
                val map = mAdapter.trackParams.toMutableMap()
                map["positionNumber"] = "$position"
                map["skuID"] = sku.skuId.toString()
                map["skuName"] = sku.skuName
                if (mSku != null) {
                    map["source"] = "searchgoodslist"
                    map["type"] = "search"
                } else {
                    map["mainSkuID"] = skuId.toString()
                    map["type"] = "common"
                }
                JDAnalytics.trackEvent("similarproduct",
                    "similarproduct_Click_goods",
                    map)
                // Uses the thumbnail for the detail page and falls back to the mid image when the
                // thumbnail is null.
                ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.thumbnail ?: sku.midImg)
            }

        // Add-to-cart pipeline: only the cart icon counts, a loading dialog covers the request,
        // and switchMap drops the result of an earlier request still in flight when a new tap
        // comes through.
        mAdapter.itemChildClicks()
            .filter { it.view.id == R.id.grid_add_cart_imageview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { (context as BaseActivity<*>).showLoading() }
            .switchMap { clicksItem ->
                val sku = mAdapter.data[clicksItem.position] as AggregateSku
                val map = mAdapter.trackParams.toMutableMap()
                map["positionNumber"] = "${clicksItem.position}"
                map["skuID"] = sku.skuId.toString()
                map["skuName"] = sku.skuName
                if (mSku != null) {
                    map["source"] = "searchgoodslist"
                    map["type"] = "search"
                } else {
                    map["mainSkuID"] = skuId.toString()
                    map["type"] = "common"
                }
                JDAnalytics.trackEvent(pageId,
                    "similarproduct_Click_addtocart",
                    map)
                // The cart quantity is the SKU's minimum purchase unit, converted to Int.
                ApiFactory.instance.addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                    .doOnNext {
                        // A success of null or false skips the Firebase event, but the toast below
                        // still runs with the response.
                        if (it.success == true) {
                            FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
                        }
                    }
            }
            .doOnNext { (context as BaseActivity<*>).dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                context?.let { ctx ->
                    CartUtil.showAddToast(it, ctx)
                }
            }

        // Only GridLayoutManager is handled, so the back-to-top button appears in landing mode
        // only. There it shows once the first visible position passes 8: for example, 9 shows it
        // and 8 hides it.
        viewBinding.rvSimilar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.layoutManager?.apply {
                    when (this) {
                        is GridLayoutManager -> {
                            val findFirstVisibleItemPosition = findFirstVisibleItemPosition()
                            if (findFirstVisibleItemPosition > 8) {
                                viewBinding.ivHomeBackToTop.isVisible = true
                            } else {
                                viewBinding.ivHomeBackToTop.isVisible = false
                            }
                        }
                    }
                }
            }
        })

        // Sends the adapter's position value, then jumps to the top and hides the button at once,
        // without waiting for the next scroll.
        viewBinding.ivHomeBackToTop.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(pageId, "similarproduct_Click_backToTop",
                    mapOf("positionNumber" to mAdapter.position.toString()
                    ))
                viewBinding.rvSimilar.scrollToPosition(0)
                viewBinding.ivHomeBackToTop.isVisible = false
            }
    }

    /**
     * Loads page index and appends it; mPage moves forward only on success, so a failed page is
     * asked for again with the same index.
     */
    private fun getMoreSkus(index: Int) {
        ApiFactory.instance.getDetailSimilarProductLanding(skuId, index)
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { entity ->
                if (entity.data != null) {
                    mPage = index
                    val newSkus = entity.data!!.pageList.map { sku ->
                        if (!entity.data!!.podID.isNullOrEmpty()) {
                            // Each SKU carries the page's recommendation metadata so a later click
                            // can be reported with the same result and position data.
                            sku.skuItemVMParams =
                                ConstructorRecommendParams(
                                    entity.data!!.resultID,
                                    entity.data!!.podID,
                                    entity.data!!.strategyID,
                                    entity.data!!.sectionName,
                                    entity.data!!.variationID,
                                    entity.data!!.totalNum,
                                    entity.data!!.page,
                                    entity.data!!.pageSize
                                )
                        }
                        sku
                    }
                    // The view event counts every SKU of the page, including the invalid ones
                    // filtered out below.
                    if (!entity.data!!.podID.isNullOrEmpty()) {
                        ConstructorUtil.trackRecommendView(entity.data!!.podID,
                            newSkus.size,entity.data!!.page,entity.data!!.totalNum,entity.data!!.resultID,entity.data!!.sectionName)
                    }
                    mTotalSkus.addAll(newSkus)
                    // Stops any fling before new rows are inserted into the grid.
                    viewBinding.rvSimilar.stopScroll()
                    mAdapter.addData(newSkus.filter { !it.invalid })
                    // The end check uses the unfiltered page, so a page whose items are all
                    // invalid still counts as more data and load-more goes on.
                    if (newSkus.isNotEmpty()) {
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                } else {
                    // A null data payload marks this page as failed, and mPage stays unchanged.
                    mAdapter.loadMoreFail()
                }
            }
    }

    /**
     * Loads page 1 for the landing mode and replaces whatever the grid held.
     */
    private fun fetchData() {
        mPage = 1
        ApiFactory.instance.getDetailSimilarProductLanding(skuId, mPage)
            .to(RxUtil.autoDispose(this))
            .subscribe { entity ->
                if (entity.data != null) {
                    // A share button without a link leaves shareInfo unchanged and does not hide
                    // the share icon.
                    entity.data!!.shareButton?.let { shareButton ->
                        if (!shareButton.shareLink.isNullOrEmpty()) {
                            viewBinding.shareImageview.visibility = View.VISIBLE
                            shareInfo = shareButton
                        }
                    }
                    viewBinding.tvTitle.text = entity.data!!.title
                    val newSkus = entity.data!!.pageList.map {
                            sku ->
                        if (!entity.data!!.podID.isNullOrEmpty()){
                            sku.skuItemVMParams = ConstructorRecommendParams(entity.data!!.resultID,
                                entity.data!!.podID,
                                entity.data!!.strategyID,
                                entity.data!!.sectionName,
                                entity.data!!.variationID,
                                entity.data!!.totalNum,
                                entity.data!!.page,
                                entity.data!!.pageSize
                            )
                        }
                        sku
                    }
                    // Invalid SKUs are dropped before display, but the tracking call below still
                    // reports the full page size.
                    mAdapter.setNewData(newSkus.filter { !it.invalid })
                    if (!entity.data!!.podID.isNullOrEmpty()) {
                        ConstructorUtil.trackRecommendView(entity.data!!.podID,
                            newSkus.size,entity.data!!.page,entity.data!!.totalNum,entity.data!!.resultID,entity.data!!.sectionName)
                    }
                    viewBinding.stateViewSimilarProduct.updateState(State.SuccessState)
                } else {
                    // The error screen is shown only for a first-page failure; otherwise the
                    // current content stays as it is.
                    if (mPage == 1) {
                        viewBinding.stateViewSimilarProduct.updateState(State.ErrorState(getString(R.string.error_network_tips), R.drawable.ic_network_error))
                    }
                }
            }
    }
}
