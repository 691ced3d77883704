/*
 * Shows a personal-center screen: a header with the title, login, order, order-again, coupon,
 * invite and lowest-price views, above a two-column waterfall of recommended products that loads
 * page by page. Resumes, logout-state changes and showing this fragment each read the login state,
 * refresh the header, then fetch app info and then center data. The recommendation stream starts
 * with one request and asks for more on load-more scrolls, or on resume while the list is empty.
 * The loader lambda, the exposure, click and add-to-cart tracking, and reload all share mPage,
 * mRid, mPvSid and mSkus.
 */
package com.jd.mca.center.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ConstructorRecommendParams
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseNavigationFragment
import com.jd.mca.center.widget.CenterCouponView
import com.jd.mca.center.widget.CenterInviteView
import com.jd.mca.center.widget.CenterOrderAgainView
import com.jd.mca.center.widget.CenterOrderView
import com.jd.mca.databinding.FragmentMainCenterBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.MessageUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.waterfall.ITrackEvent
import com.jd.mca.waterfall.SkuWaterfallAdapter
import com.jd.mca.widget.decorations.centerRecommendSkuWaterfallDecoration
import io.reactivex.rxjava3.core.Observable

class CenterFragment : BaseNavigationFragment<FragmentMainCenterBinding>(R.layout.fragment_main_center, R.id.center_fragment_wrap, "personalcenter", emptyMap(), true, BaseNavigationFragment.Theme.LIGHT, 0) {

    /**
     * Both ids are copied from each recommendation response and sent back with the next page
     * request; tracking sends "-100" while they are null.
     */
    private var mRid: String? = null
    private var mPvSid: String? = null
    /**
     * Inflated lazily with the recycler's parent only for layout params (not attached), so it must
     * not be touched before the binding exists; init hands it to the adapter as the header.
     */
    private val mHeaderView by lazy { layoutInflater.inflate(R.layout.center_profile_new_layout, mBinding.centerProfileRecyclerview.parent as ViewGroup, false) }

    /**
     * Backing list of the adapter: the loader appends to it, and reload empties it.
     */
    private val mSkus = ArrayList<AggregateSku>()
    private val mAdapter = SkuWaterfallAdapter(mSkus, true, object : ITrackEvent {
        override fun trackViewExposed(data: AggregateSku, position: Int, map: Map<String, Any>) {
            // The per-item flag means each sku object reports exposure at most once, even when it
            // scrolls back into view.
            if (!data.innerExportExposedData) {
                data.innerExportExposedData = true
                val params = mutableMapOf<String, Any?>().apply {
                    put("positionNumber", position.toString())
                }
                // Type 1 entries are reported with product fields and type 2 with ad link and
                // image; any other type sends only positionNumber.
                when (data.itemType) {
                    1 -> {
                        params["skuID"] = data.skuId.toString()
                        params["skuName"] = data.skuName
                        // Assumes ten items per page, e.g. position 23 gives 23 / 10 + 1 = 3.
                        params["page"] = (position / 10 + 1).toString()
                        // A missing or unparsable price is reported as -100.0, as is secprice
                        // below.
                        params["firprice"] = data.price?.toDoubleOrNull()
                            ?: -100.0
                        params["firpricetype"] = "11"
                        params["secprice"] = data.basePrice?.toDoubleOrNull()
                            ?: -100.0
                        params["secpricetype"] = "83"
                        params["rid"] = mRid ?: "-100"
                        params["pv_sid"] = mPvSid ?: "-100"
                        params["isStock"] = if (data.stock > 0) "1" else "0"
                        params["broker_info"] = data.brokerInfo4Analytics
                    }
                    2 -> {
                        params["adLink"] = data.adLink.toString()
                        params["adImg"] = data.adImg.toString()
                    }
                }
                JDAnalytics.trackEvent(pageId, "mca_personalcenter_recommend_Exposure_goods", params)
            }
        }
    })

    /**
     * Starts at 1 and advances only after a non-empty page arrives.
     */
    private var mPage = 1
    /**
     * Each invoke reads mPage, mRid and mPvSid at call time, so the values from the previous
     * response decide which page is asked for.
     */
    private val getRecommendSkus = {
        ApiFactory.instance.getProfileRecommend(mPage, mRid, mPvSid)
            .compose(RxUtil.getSchedulerComposer())
            .map { entity ->
                setMWarehouseId(CommonUtil.getWarehouseId())
                // Stored before the list is returned, so exposure and click events for this page
                // already see the new ids.
                mRid = entity.data?.rid
                mPvSid = entity.data?.pvSid
                // Constructor params are attached to every sku only when podID is non-empty; a
                // null pageList becomes an empty list, which ends paging.
                entity.data?.pageList?.map {
                    if (!entity.data?.podID.isNullOrEmpty()) {
                        it.skuItemVMParams = ConstructorRecommendParams(entity.data?.resultID, entity.data?.podID, entity.data?.strategyID, entity.data?.sectionName,
                            entity.data?.variationID, entity.data?.totalNum, entity.data?.page, entity.data?.pageSize)
                    }
                    it
                } ?: listOf()
            }
            .doOnNext {
                // Appending first makes the tracked count the running total, e.g. two pages of 10
                // report 20 on the second call.
                mSkus.addAll(it)
                val skuItemVMParams = it.firstOrNull()?.skuItemVMParams
                if (skuItemVMParams?.podID?.isNotEmpty() == true) {
                ConstructorUtil.trackRecommendView(skuItemVMParams.podID!!, mSkus.count(), skuItemVMParams.page, skuItemVMParams.totalNum, skuItemVMParams.resultID, skuItemVMParams.sectionName)}
                // An empty page marks load-more as ended and leaves mPage unchanged.
                if (it.isEmpty()) {
                    mAdapter.loadMoreEnd()
                } else {
                    // The recommendation title is shown once any page has items; nothing here
                    // hides it again.
                    mHeaderView.findViewById<TextView>(R.id.center_recommend_title).visibility = View.VISIBLE
                    mAdapter.loadMoreComplete()
                    mPage++
                }
            }
    }

    override fun initBinding(view: View) = FragmentMainCenterBinding.bind(view)

    override fun init() {
        // Two spans, scrolling vertically, give the waterfall layout.
        mBinding.centerProfileRecyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.centerProfileRecyclerview.adapter = mAdapter
        mBinding.centerProfileRecyclerview.addItemDecoration(centerRecommendSkuWaterfallDecoration)

        mAdapter.showStock = true
        mAdapter.setHeaderView(mHeaderView)

        val orderAgainView = mHeaderView.findViewById<CenterOrderAgainView>(R.id.center_order_again_view)

        // Each source maps to the current login state, so every downstream step gets a fresh
        // Boolean.
        Observable
            .merge(
                resumes().map { CommonUtil.isLogin() },
                LoginUtil.logoutStateChanged().map { CommonUtil.isLogin() },
                onShowSelf().map { CommonUtil.isLogin() }
            )
            .doOnNext {
                mBinding.centerTitleView.update(it)
                mBinding.centerLoginView.update(it)
                // Messages are requested only while the fragment is attached to a context.
                if (context != null) {
                    MessageUtil.requestMessage()
                }
                // The background layout is shown only while the user is logged out.
                mBinding.centerBackgroundLayout.visibility = if (it) View.GONE else View.VISIBLE
            }
            .switchMap{
                traceNetworkStart()
                ApiFactory.instance.getAppInfo().doOnNext {
                    mBinding.centerTitleView.updateProfile() }}
            .switchMap {
                ApiFactory.instance.getCenterData()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe { entity ->
                traceNetworkStop()
                traceStop()
                // Null data leaves the header views as they were.
                entity.data?.let {
                    val orderAgain = orderAgainView
                    val orderView = mHeaderView.findViewById<CenterOrderView>(R.id.center_order_view)
                    val couponView = mHeaderView.findViewById<CenterCouponView>(R.id.center_coupon_view)
                    val inviteView = mHeaderView.findViewById<CenterInviteView>(R.id.center_invite_view)
                    val lowestPriceView = mHeaderView.findViewById<View>(R.id.center_lowest_price_view)

                    orderView.update(it, childFragmentManager)
                    orderAgain.update(it)
                    couponView.update(it.couponList ?: emptyList())
                    inviteView.update(it.inviteInfo)
                    // The entry shows only for a non-blank link; each update sets a new listener
                    // that replaces the old one.
                    if(!it.lowPriceGuaranteedLink.isNullOrBlank()) {
                        lowestPriceView.visibility = View.VISIBLE
                        lowestPriceView.setOnClickListener { _ ->
                            JDAnalytics.trackEvent(pageId, "mca_personalcenter_lowestPriceGuarantee_btn_Click")
                            RouterUtil.goWebview(it.lowPriceGuaranteedLink)
                        }
                    }else{
                        lowestPriceView.visibility = View.GONE
                    }
                }
            }

        // Taps on the order-again title are throttled by singleClick and ignored while logged out.
        orderAgainView.findViewById<View>(R.id.layout_order_title)
            .clicks()
            .compose(RxUtil.singleClick())
            .filter { CommonUtil.isLogin() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                //跳转订单再来专区
                JDAnalytics.trackEvent(pageId, "mca_personalcenter_orderagain_Click_viewall")
                (context as? HomeActivity)?.jumpOrderAgainPage()
            }

        //加载为推荐商品
        Observable
            .merge(
                mAdapter.loadMore(mBinding.centerProfileRecyclerview),
                resumes().filter { mSkus.isEmpty() },
            )
            .startWithItem(Unit)
            .compose(RxUtil.getSchedulerComposer())
            .switchMap { getRecommendSkus.invoke() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {}


        // Shows the back-to-top button when the first span's first visible adapter position is
        // above 8, e.g. position 9 shows it and 8 hides it.
        mBinding.centerProfileRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is StaggeredGridLayoutManager) {
                    // The array must have one slot per span for the layout manager to fill.
                    val positions = layoutManager.findFirstVisibleItemPositions(IntArray(layoutManager.spanCount))
                    val show = positions[0] > 8
                    if (show) {
                        mBinding.ivBackToTop.visibility = View.VISIBLE
                    } else {
                        mBinding.ivBackToTop.visibility = View.GONE
                    }
                }
            }
        })

        // Scrolls straight to the top and hides the button at once instead of waiting for the next
        // scroll callback.
        mBinding.ivBackToTop.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(pageId, "mca_personalcenter_Click_backToTop")
                mBinding.centerProfileRecyclerview.scrollToPosition(0)
                mBinding.ivBackToTop.visibility = View.GONE
            }

        // The click position indexes mAdapter.data directly to find the sku.
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { position ->
                val sku = mAdapter.data[position]
                val skuItemVMParams = sku.skuItemVMParams
                // Constructor click tracking runs only for items that carry a non-empty podID.
                if (skuItemVMParams?.podID?.isNotEmpty() == true){
                ConstructorUtil.trackRecommendClick(skuItemVMParams.podID!!, skuItemVMParams.strategyID, sku.skuId.toString(), skuItemVMParams.variationID, skuItemVMParams.sectionName, skuItemVMParams.resultID, skuItemVMParams.pageSize, skuItemVMParams.page, skuItemVMParams.totalNum, position)}
                val params = mutableMapOf<String, Any?>()
                params["positionNumber"] = position.toString()
                when (sku.itemType) {
                    1 -> {
                        // The image passed on is the thumbnail, or midImg when there is no
                        // thumbnail.
                        ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.thumbnail ?: sku.midImg)
                        params["skuID"] = sku.skuId.toString()
                        params["skuName"] = sku.skuName
                        params["page"] = (position / 10 + 1).toString()
                        params["firprice"] = sku.price?.toDoubleOrNull()
                            ?: -100.0
                        params["firpricetype"] =
                            "11"
                        params["secprice"] = sku.basePrice?.toDoubleOrNull()
                            ?: -100.0
                        params["secpricetype"] =
                            "83"
                        params["rid"] =
                            mRid ?: "-100"
                        params["pv_sid"] =
                            mPvSid ?: "-100"
                        params["isStock"] = if (sku.stock > 0) "1" else "0"
                    }
                    2 -> {
                        // An ad without a link neither navigates nor adds ad fields, so only
                        // positionNumber is sent.
                        sku.adLink?.let { link ->
                            RouterUtil.goWebview(link)
                            params["adLink"] = link
                            params["adImg"] = sku.adImg.toString()
                        }
                    }
                }
                // Sent for every item type, including types that matched no branch.
                JDAnalytics.trackEvent(pageId, "mca_personalcenter_recommend_Click_goods", params)
            }

        // Only taps on the add-to-cart image of type 1 items pass; the loading indicator is shown
        // before the request and dismissed when its response is emitted, and switchMap keeps only
        // the latest add request.
        mAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .filter { it.view.id == R.id.add_cart_imageview }
            .filter { mAdapter.data[it.position].itemType == 1 }
            .doOnNext {
                (context as BaseActivity<*>).showLoading()
            }
            .switchMap { clickItem ->
                val sku = mAdapter.data[clickItem.position]
                //加车埋点
                JDAnalytics.trackEvent(
                    pageId,
                    "mca_personalcenter_recommend_Click_addtocart",
                    mapOf(
                        "positionNumber" to clickItem.position.toString(),
                        "skuID" to sku.skuId.toString(),
                        "skuName" to sku.skuName,
                        "page" to (clickItem.position / 10 + 1).toString(),
                        "firprice" to (sku.price?.toDoubleOrNull()
                            ?: -100.0),
                        "firpricetype" to "11",
                        "secprice" to (sku.basePrice?.toDoubleOrNull()
                            ?: -100.0),
                        "secpricetype" to "83",
                        "rid" to (mRid
                            ?: "-100"),
                        "pv_sid" to (mPvSid
                            ?: "-100"),
                        "isStock" to if (sku.stock > 0) "1" else "0"
                    )
                )

                // The quantity is startBuyUnitNum converted to Int; the Firebase add-to-cart event
                // fires only when the response reports success true.
                ApiFactory.instance.addCart(sku.skuId, sku.startBuyUnitNum.toInt()).doOnNext {
                    if (it.success == true) {
                        FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
                    }
                }
            }
            .doOnNext{
                (context as BaseActivity<*>).dismissLoading() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { entity ->
                CartUtil.showAddToast(entity, requireContext())
            }
    }

    /**
     * Restarts paging from page 1 with an empty list; mRid and mPvSid are kept, so the first
     * request still sends the previous ids.
     */
    override fun reload() {
        mPage = 1
        mSkus.clear()
        // The adapter must be told the list was cleared under it before new items are appended.
        mAdapter.notifyDataSetChanged()

        // A single emission triggers one fetch of page 1 through the shared loader.
        Observable
            .just(1)
            .switchMap { getRecommendSkus.invoke() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {}
    }

    companion object {
        /**
         * Takes no arguments, so every instance starts with empty paging state.
         */
        fun newInstance(): CenterFragment {
            return CenterFragment()
        }
    }
}
