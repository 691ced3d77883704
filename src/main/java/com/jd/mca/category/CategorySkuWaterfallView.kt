/*
 * Shows the products of one three-level category in a paged waterfall list and reports exposures,
 * clicks and add-to-cart taps to analytics. setData starts a new category or sort: it bumps a
 * request generation, clears the list, fetches page 1 and fills the adapter. getMoreSkus appends
 * later pages only while the generation is unchanged and the list already holds items. Responses
 * from both requests push share info, shop id and a promotion flag into three PublishSubjects,
 * which the host reads through the on...Subject accessors. The context must be a LifecycleOwner,
 * because both requests are tied to it for auto-disposal.
 */
package com.jd.mca.category

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import com.jd.mca.waterfall.ITrackEvent
import com.jd.mca.waterfall.SkuWaterfallView
import com.jd.mca.widget.stateview.State as ViewState
import com.jd.mca.widget.stateview.StateView
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The anonymous ITrackEvent builds exposure events from the item itself, so it needs no state from
 * this view.
 */
class CategorySkuWaterfallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SkuWaterfallView(context, attrs, defStyleAttr, object : ITrackEvent {
    override fun trackViewExposed(data: AggregateSku, position: Int, map: Map<String, Any>) {
        // The flag is stored on the SKU object, so each item is reported once for as long as that
        // object stays in the list, even when its row scrolls into view again.
        if (!data.innerExportExposedData) {
            data.innerExportExposedData = true
            val exposureMap = mutableMapOf<String, Any?>()
            exposureMap.putAll(map)
            // abTest23 is added only when searchTestFlag is non-null; the other keys are always
            // written and override same-named keys from map.
            data.searchTestFlag?.apply { exposureMap["abTest23"] = this }
            exposureMap["skuName"] = data.skuName
            exposureMap["skuID"] = "${data.skuId}"
            exposureMap["positionNumber"] = "$position"
            // Integer division groups positions by ten: position 0 or 9 gives page 1, 10 gives
            // page 2 and 25 gives page 3.
            exposureMap["page"] = "${position / 10 + 1}"
            JDAnalytics.trackEvent("goodslist", "mca_Goodslist_Exposure_goods", exposureMap)
        }
    }
}) {

    // Null until setStateView is called; every use is null-safe, so the list also works without a
    // state view.
    private var mEmpty: StateView? = null

    private val mPageId by lazy {
        CommonUtil.getPageId(context)
    }
    private var categoryFirstId: Long = 0L
    private var categorySecondId: Long = 0L
    private var categoryThirdId: Long = 0L
    private var sortType = "rank"
    // Increased by setData and captured by getMoreSkus, so the two can tell whether a page
    // response still belongs to the current category and sort.
    private var mRequestGeneration = 0

    private val mShareSubject = PublishSubject.create<ShareInfo>()
    private val mShopIdSubject = PublishSubject.create<Int>()
    private val mPromotionSubject = PublishSubject.create<Boolean>()

    var viewPortBottom: Int = 0

    init {
        itemAnimator = null
    }

    fun getExportPosition() = mAdapter.exposurePosition

    fun hideReviewCount() {
        mAdapter.showReviewCount = false
    }

    fun setStateView(view: StateView) {
        mEmpty = view
    }

    override fun getMoreSkus(page: Int) {
        (context as? BaseActivity<*>)?.showLoading()
        // Captured before the request starts; the response compares it with the field to detect a
        // setData call that happened in between.
        val generation = mRequestGeneration
        val categorySkuObs = ApiFactory.getInstance().getCategorySkus(categoryFirstId, categorySecondId, categoryThirdId, page, sortType).doOnNext {
            (context as? BaseActivity<*>)?.dismissLoading()
            mEmpty?.updateState(ViewState.SuccessState)
        }
        // The cast is unchecked, so a context that is not a LifecycleOwner throws here.
        categorySkuObs.to(RxUtil.autoDispose((context as LifecycleOwner)))
                .subscribe {
                    try {
                        it.data?.apply {
                            if (!content.isNullOrEmpty()) {
                                ConstructorUtil.trackCatLoaded(categoryThirdId, this.totalElements, this.content.map { itx -> itx.skuId.toString() }.toTypedArray())
                            }
                            ext?.shareButton?.apply {
                                mShareSubject.onNext(this)
                            }
                            ext?.shopId?.apply {
                                // mShopId is updated for every response that carries a shop id,
                                // and the subject is told on each one, even when the value has not
                                // changed.
                                mShopId = this.toInt()
                                mShopIdSubject.onNext(this.toInt())
                            }

                            // Every response with data emits exactly one value: true only when the
                            // progress bar is requested and no shop id is present.
                            if (ext?.showProgressBar == true && ext?.shopId == null) {
                                mPromotionSubject.onNext(true)
                            } else {
                                mPromotionSubject.onNext(false)
                            }
                        }
                        // Appends only for a request made since the last setData and while the list
                        // already holds items, so a later-page response arriving after a reset is
                        // dropped instead of being mixed into the new category.
                        if (generation == mRequestGeneration && mAdapter.data.isNotEmpty()) {
                            val items = it.data?.content

                            if (items != null) {
                                items.forEach { item ->
                                    item.testFlag = it.data!!.testFlag
                                    item.resultId = it.data!!.resultId
                                    item.searchTestFlag = it.data!!.searchTestFlag
                                }

                                // mPage advances whenever content is non-null, including when the
                                // page comes back empty.
                                mPage = page

                                if (items.isNotEmpty()) {
                                    stopRecyclerView()
                                    mAdapter.addData(items)
                                    // loadMoreViewCount is non-zero only while the adapter shows a
                                    // load-more footer; the reflective reset below runs only in
                                    // that case.
                                    var hasFooter = mAdapter.loadMoreViewCount != 0
                                    if (hasFooter) {
                                        // Reset the adapter's private load-more state via reflection so further pages can load
                                        CommonUtil.changeObjParams("com.chad.library.adapter.base.BaseQuickAdapter", mAdapter, "mLoading", false)
                                        CommonUtil.changeObjParams("com.chad.library.adapter.base.BaseQuickAdapter", mAdapter, "mNextLoadEnable", true)
                                        val loadMoreView = CommonUtil.getObjParams("com.chad.library.adapter.base.BaseQuickAdapter", mAdapter, "mLoadMoreView")
                                        loadMoreView?.apply {
                                            CommonUtil.changeObjParams("com.chad.library.adapter.base.loadmore.LoadMoreView", this, "mLoadMoreStatus", 1)
                                        }
                                        mAdapter.notifyDataSetChanged()
                                    }
                                } else {
                                    // An empty page ends paging; mLoadComplete stays true until
                                    // the next setData.
                                    mLoadComplete = true
                                    mAdapter.loadMoreEnd()
                                }
                            } else {
                                // Null content counts as a failure; the toast is skipped through
                                // return@subscribe when the context is not a BaseActivity.
                                mAdapter.loadMoreFail()
                                (context as? BaseActivity<*> ?: return@subscribe).toast(it.error?.title)
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
    }

    override fun trackItemClick(map: Map<String, Any>) {
        // Missing or non-String values fall back to an empty id and position 0; a String that is
        // not a number makes toInt throw.
        val skuID = map["skuID"] as? String ?: ""
        val position = (map["positionNumber"] as? String)?.toInt() ?: 0
        val resultId = map["resultId"] as? String ?: ""
        ConstructorUtil.trackCatClick(categoryThirdId, skuID, position, resultId)
        // The same map is forwarded unchanged to the page-level click event, while ConstructorUtil
        // receives only the extracted fields.
        JDAnalytics.trackEvent(mPageId, "mca_Goodslist_Click_goods", map)
    }

    override fun trackAddToCart(map: Map<String, Any>) {
        JDAnalytics.trackEvent(mPageId, "mca_Goodslist_Click_addtocart", map)
    }

    override fun trackItemClick(sku: AggregateSku, position: Int) {
    }

    // Must run before any getMoreSkus call has meaning, because it sets the category ids and sort
    // type used by every later page request.
    fun setData(p_id: Long, s_id: Long, t_id: Long, type: String) {
        mLoadComplete = false
        mRequestGeneration++
        this.categoryFirstId = p_id
        this.categorySecondId = s_id
        this.categoryThirdId = t_id
        this.sortType = type
        // Emptying the list also makes getMoreSkus drop responses until page 1 arrives, since its
        // append requires mAdapter.data to be non-empty.
        setInitialData(emptyList(), true)
        mEmpty?.updateState(ViewState.Loading())
        ApiFactory.getInstance()
                .getCategorySkus(categoryFirstId, categorySecondId, categoryThirdId, 1, sortType)
                .doOnNext {
                    (context as? BaseActivity<*>)?.dismissLoading()
                    mEmpty?.updateState(ViewState.SuccessState)
                }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    try {
                        it.data?.apply {
                            if (!content.isNullOrEmpty()) {
                                ConstructorUtil.trackCatLoaded(categoryThirdId, this.totalElements, content!!.map { itx -> itx.skuId.toString() }.toTypedArray())
                            }
                            ext?.shareButton?.apply {
                                mShareSubject.onNext(this)
                            }
                            ext?.shopId?.apply {
                                mShopId = this.toInt()
                                mShopIdSubject.onNext(this.toInt())
                            }
                            // Adds shopId to the adapter's track params, using an empty string
                            // when the response has no shop id.
                            mAdapter.trackParams = mAdapter.trackParams + Pair("shopId", ext?.shopId?.toInt()?.toString().orEmpty())

                            if (ext?.showProgressBar == true && ext?.shopId == null) {
                                mPromotionSubject.onNext(true)
                            } else {
                                mPromotionSubject.onNext(false)
                            }
                        }
                        // Page 1 replaces the list instead of appending, so the three flags are
                        // copied onto each item before setInitialData, as getMoreSkus does.
                        it.data?.content?.let { items ->
                            items.forEach { item ->
                                item.testFlag = it.data!!.testFlag
                                item.resultId = it.data!!.resultId
                                item.searchTestFlag = it.data!!.searchTestFlag
                            }
                            setInitialData(items, true)
                            // Scrolls back to the top so the new category starts at its first
                            // item.
                            scrollToPosition(0)
                            // An empty first page ends paging at once and shows the empty-search
                            // hint in place of the list.
                            if (items.isEmpty()) {
                                mLoadComplete = true
                                mAdapter.loadMoreEnd()
                                mEmpty?.visibility = View.VISIBLE
                                mEmpty?.updateState(ViewState.EmptyState(context.getString(R.string.search_empty_hint), R.drawable.ic_empty_search))
                            } else {
                                mAdapter.loadMoreComplete()
                            }
                        } ?: let {
                            // Null data or null content is treated as a network error and shown
                            // with the retry-capable error state.
                            mEmpty?.visibility = View.VISIBLE
                            mEmpty?.updateState(ViewState.ErrorState(context.getString(R.string.error_network_tips), R.drawable.ic_network_error))
                        }
                    } catch (e: Exception) {

                    }
                }

        // This runs as soon as the request is subscribed, not when it answers, so mShopId may still
        // hold the value from an earlier response, or null, until the response sets shopId.
        val map = mAdapter.trackParams.toMutableMap()
        // Category ids and sort type come from the fields just set, so they match this request;
        // shopId is the exception noted above.
        val extPrams = mapOf(
                Pair("primarycatagoryID", "${categoryFirstId}"),
                Pair("secondarycatagoryID", "${categorySecondId}"),
                Pair("thirdlevelcatagoryID", "${categoryThirdId}"),
                Pair("sortType", sortType),
                Pair("shopId", mShopId?.toString().orEmpty())
        )
        map.putAll(extPrams)
        mAdapter.trackParams = map
    }

    fun setPromotionTrackMap(map: Map<String, String?>) {
        val trackMap = mAdapter.trackParams.toMutableMap()
        // Entries in map override existing track params that have the same key; null values are
        // left out.
        map.forEach { (key, value) -> value?.let { trackMap[key] = it } }
        mAdapter.trackParams = trackMap
    }

    fun onRetrySubject(): PublishSubject<Unit> {
        // Without a state view, a new subject is returned that nothing in this class emits on, so
        // retry subscribers never fire.
        return mEmpty?.onRetrySubject() ?: PublishSubject.create()
    }

    // Same instance on every call; a PublishSubject does not replay, so hosts must subscribe
    // before setData to see the first response's values.
    fun onShareSubject(): PublishSubject<ShareInfo> {
        return mShareSubject
    }

    // Emits the shop id as an Int, converted from the response value on each page that carries
    // one.
    fun onShopIdSubject(): PublishSubject<Int> {
        return mShopIdSubject
    }

    // Emits once per response with data, so subscribers see a fresh true or false after every page
    // load.
    fun onPromotionSubject(): PublishSubject<Boolean> {
        return mPromotionSubject
    }
}
