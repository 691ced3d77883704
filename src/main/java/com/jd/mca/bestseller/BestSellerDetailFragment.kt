/*
 * Shows one category's best-selling products as a paged list, loads pages from the server and
 * tracks exposures and clicks. One Rx chain merges the adapter's load-more events with refresh
 * triggers (resume, pull-to-refresh, retry). Each refresh resets mPage to 1; the request fetches
 * page mPage, and the subscriber replaces or extends skuList before advancing mPage. The pvSid
 * from one response is sent with the next request, and pvSid and rid are copied into the adapter's
 * trackParams, which every product click event merges in. Add-to-cart and item-click streams look
 * up products in the adapter's data by position.
 */
package com.jd.mca.bestseller

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.BestSellerSkuPageInfo
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.bestseller.adapter.BestSellerDetailAdapter
import com.jd.mca.databinding.FragmentBestSellerDetailBinding
import com.jd.mca.share.ShareUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.core.Observable

class BestSellerDetailFragment : BasePageFragment<FragmentBestSellerDetailBinding>(R.layout.fragment_best_seller_detail, "Bestsellers_Sub") {

    /**
     * Backing list handed to the adapter; the load subscriber mutates it in place and then resets
     * or notifies the adapter.
     */
    private val skuList: MutableList<AggregateSku> = mutableListOf()
    internal val mAdapter: BestSellerDetailAdapter = BestSellerDetailAdapter(skuList)
    /**
     * A missing argument becomes an empty string, which is still sent to the request and to
     * tracking.
     */
    private val cateId: String by lazy { arguments?.getString(TAG_CATEGORY_ID) ?: "" }
    /**
     * When empty, init shows the default best-seller title instead.
     */
    private val title: String by lazy { arguments?.getString(TAG_TITLE) ?: "" }
    /**
     * Set from each loaded page; the share click does nothing while this is null, as it is before
     * the first successful page.
     */
    private var mShare: ShareInfo? = null
    /**
     * Taken from the latest response and passed to the next page request; it is not cleared on
     * refresh.
     */
    private var mPvSid: String? = null
    private var mRid: String? = null

    /**
     * Next page to request. Refreshes set it to 1 and each delivered response adds one, including
     * empty ones, so after pages 1 and 2 load it is 3.
     */
    internal var mPage = 1

    companion object {

        private const val TAG_CATEGORY_ID = "TAG_CATEGORY_ID"
        private const val TAG_TITLE = "TAG_TITLE"

        /**
         * Both values go into the arguments bundle, where cateId and title read them lazily on
         * first use.
         */
        fun newInstance(categoryId: String, title: String): BestSellerDetailFragment {
            return BestSellerDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(TAG_CATEGORY_ID, categoryId)
                    putString(TAG_TITLE, title)
                }
            }
        }
    }

    override fun init() {

        mStatusBarTheme = BasePageFragment.Theme.LIGHT
        with(mBinding) {
            vStatusBar.updateLayoutParams { this.height = statusBarHeight }
            tvTitle.text = title.ifEmpty { getString(R.string.best_seller_title) }
            rvSku.layoutManager = LinearLayoutManager(requireContext())
            rvSku.adapter = mAdapter
            mAdapter.trackParams["categoryId"] = cateId
            mAdapter.trackParams["firpricetype"] = "11"
            mAdapter.trackParams["secpricetype"] = "83"
            // Exposure events are sent once per init, and only for icons visible at that moment.
            if (backImageview.isVisible) {
                JDAnalytics.trackEvent(pageId, "Bestsellers_Sub_Back_Expo", mapOf("categoryId" to cateId))
            }
            if (shareImageview.isVisible) {
                JDAnalytics.trackEvent(pageId, "Bestsellers_Sub_Share_Expo", mapOf("categoryId" to cateId))
            }
            backImageview
                    .clicks()
                    .compose(RxUtil.singleClick())
                    .doOnNext { JDAnalytics.trackEvent(pageId, "Bestsellers_Sub_Back_Click", mapOf("categoryId" to cateId)) }
                    .to(RxUtil.autoDispose(this@BestSellerDetailFragment))
                    .subscribe { mBackClickSubject.onNext(this@BestSellerDetailFragment) }

            shareImageview
                    .clicks()
                    .compose(RxUtil.singleClick())
                    .doOnNext { JDAnalytics.trackEvent(pageId, "Bestsellers_Sub_Share_Click", mapOf("categoryId" to cateId)) }
                    .to(RxUtil.autoDispose(this@BestSellerDetailFragment))
                    .subscribe { mShare?.run { ShareUtil.share(this, requireContext(), pageId, "bestsellerskupage_share", mutableMapOf()) } }

            // switchMap drops any request still in flight when a new trigger arrives, so a refresh
            // during a load-more discards the older response.
            mAdapter.loadMore(rvSku)
                    .mergeWith(refreshes)
                    .switchMap { ApiFactory.instance.getBestSellerSkuPage(cateId, mPage,mPvSid) }
                    .doOnNext { refreshView.finishRefresh() }
                    // Emit the page data, or show the error and emit nothing
                    .switchMap {
                        it.data
                                ?.run {
                                    resultState.updateState(State.SuccessState)
                                    Observable.just(this)
                                }
                                ?: run {
                                    toast(it.msg, TOAST_TYPE_ERROR)
                                    // Only an empty first page gets the full-screen error; a
                                    // failed later page keeps the loaded items, shows the toast and
                                    // lets load-more request that page again.
                                    if (mPage == 1) resultState.updateState(State.ErrorState(getString(R.string.error_network_tips), R.drawable.ic_network_error))
                                    else mAdapter.loadMoreComplete()
                                    Observable.empty<BestSellerSkuPageInfo>()
                                }
                    }
                    .to(RxUtil.autoDispose(this@BestSellerDetailFragment))
                    .subscribe {
                        // A page without a share button sets mShare back to null, disabling
                        // sharing.
                        mShare = it.shareButton
                        val dataList = it.skuVOS?.content
                        mPvSid=it.pvSid
                        mRid=it.rid
                        // If skuVOS is null this stores the text "null".
                        mAdapter.trackParams["page"] =it.skuVOS?.page.toString()
                        // "-100" is sent in tracking whenever the response has no pv_sid or rid.
                        mAdapter.trackParams["pv_sid"] = mPvSid?:"-100"
                        mAdapter.trackParams["rid"] = mRid?:"-100"
                        // A non-empty page 1 replaces the list and later pages append; an empty
                        // page 1 clears the list, and an empty page at any position ends
                        // load-more.
                        if (!dataList.isNullOrEmpty()) {
                            if (mPage == 1) {
                                skuList.clear()
                                skuList.addAll(dataList)
                                mAdapter.setNewData(skuList)
                            } else {
                                skuList.addAll(dataList)
                                mAdapter.notifyDataSetChanged()
                            }
                            mAdapter.loadMoreComplete()
                        } else {
                            if (mPage == 1) {
                                skuList.clear()
                                mAdapter.setNewData(skuList)
                            }
                            mAdapter.loadMoreEnd()
                        }
                        mPage += 1
                    }

            // Handles the add-to-cart icon: shows loading, tracks the click, adds one unit, then
            // dismisses loading and shows the result toast.
            mAdapter
                    .itemChildClicks()
                    .filter { it.view.id == R.id.iv_add_to_cart }
                    .doOnNext { (context as BaseActivity<*>).showLoading() }
                    .doOnNext {
                        // sort is 1-based and positionNumber 0-based, so the first row sends sort
                        // "1" and positionNumber "0".
                        val sku = mAdapter.data[it.position]
                        JDAnalytics.trackEvent("Bestsellers_Sub", "Bestsellers_Sub_Product_Addtocart_Click", mapOf(
                                "skuID" to sku.skuId,
                                "firprice" to sku.price,
                                "secprice" to sku.basePrice,
                                "ratingNum" to sku.reviewSummary?.averageImpreciseScore.toString(),
                                "sort" to (it.position+1).toString(),
                                "positionNumber" to it.position.toString(),
                                "isStock" to if (sku.stock > 0) "1" else "0",
                                "broker_info" to sku.brokerInfo4Analytics
                        ) + mAdapter.trackParams)
                    }
                    .switchMap {
                        // The product is looked up again by position when the request is built;
                        // switchMap discards a previous add-cart response if another tap arrives
                        // first.
                        val sku = mAdapter.data[it.position]
                        ApiFactory.instance.addCart(sku.skuId, 1)
                            .doOnNext {
                            // Firebase add-to-cart tracking on success
                            if (it.success == true) {
                                // Firebase is told only when the response reports success == true;
                                // a null or false flag skips it.
                                FirebaseAnalyticsUtil.trackAddToCart(sku, 1)
                            }
                        }
                    }
                    .doOnNext { (context as BaseActivity<*>).dismissLoading() }
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {

                        // The toast is shown for every response, whether the add succeeded or
                        // failed.
                        CartUtil.showAddToast(it, requireContext())
                    }

            mAdapter
                    .itemClicks()
                    .doOnNext {
                        // Item clicks emit the row position, which indexes the adapter's current
                        // data.
                        val sku = mAdapter.data[it]
                        JDAnalytics.trackEvent("Bestsellers_Sub", "Bestsellers_Sub_Product_Click", mapOf(
                                "skuID" to sku.skuId,
                                "firprice" to sku.price,
                                "secprice" to sku.basePrice,
                                "ratingNum" to sku.reviewSummary?.averageImpreciseScore.toString(),
                                "sort" to (it+1).toString(),
                                "positionNumber" to it.toString(),
                                "isStock" to if (sku.stock > 0) "1" else "0",
                                "broker_info" to sku.brokerInfo4Analytics
                        ) + mAdapter.trackParams)
                    }
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        // enter product detail
                        try {
                            // The thumbnail falls back to midImg when null; a position no longer
                            // present throws, and the catch prints it and skips navigation.
                            mAdapter.data[it].let {
                              ProductUtil.jumpProductDetail(it.skuId, it.skuName,it.thumbnail?:it.midImg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
        }
    }

    override fun initBinding(view: View): FragmentBestSellerDetailBinding = FragmentBestSellerDetailBinding.bind(view)

    /**
     * autoRefresh fires the refresh stream, so reloading goes through the same reset and page-1
     * request path.
     */
    override fun reload() {
        mBinding.refreshView.autoRefresh()
    }

    /**
     * Lazy so that mBinding is read only when init builds the load chain. Setting mPage to 1 makes
     * the next response replace the list, and load-more stays off until that page calls
     * loadMoreComplete or loadMoreEnd.
     */
    private val refreshes by lazy {
        Observable.merge(resumes(), mBinding.refreshView.refreshes(), mBinding.resultState.onRetrySubject())
                .doOnNext {
                    mPage = 1
                    mAdapter.setEnableLoadMore(false)
                }
    }
}
