/*
 * A vertical RecyclerView that lists a deals pool mixing product rows (type 2) and activity rows
 * (type 1), reports clicks and exposures, and pages in more entries. setData fills the list and
 * resets paging on refresh. setTagRecyclerView watches another list and, when that list settles at
 * its bottom, calls getMore, which fetches the next page and either appends it or marks the end.
 * Adapter click streams built in init open product detail or a web view, run the
 * login-then-subscribe flow, or add to cart. mPage, loadMoreLoading and loadMoreEnd are shared by
 * setData and getMore, and the casts require the context to be both a LifecycleOwner and a
 * BaseActivity.
 */
package com.jd.mca.deals.widget

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ScrollingView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.recyclerview.scrollStateChanges
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.BaseResultEntity
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.ResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseMultiQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.widget.CMSSkuItemView
import com.jd.mca.components.cms.DealsData
import com.jd.mca.components.cms.DealsEntity
import com.jd.mca.components.cms.DealsPoolBody
import com.jd.mca.components.cms.DealsPoolValue
import com.jd.mca.components.cms.DealsValue
import com.jd.mca.components.cms.ICmsService
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.review.widget.ReviewStarView
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_SUCCESS
import com.jd.mca.util.toast
import com.jd.mca.widget.DealsWaterfallLoadMoreView
import com.jd.mca.widget.nested.INestedScrollingParentLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.net.URLEncoder

class DealsVerticallyPoolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs), INestedScrollingParentLayout, IViewExposedCallback<DealsEntity> {

    /**
     * Chooses the event ids: on the "deals" page product clicks use a fixed id, and other pages
     * get ids built from this value.
     */
    private val mPageId by lazy { CommonUtil.getPageId(context) }

    /**
     * Starts empty and is filled by setData, then extended by getMore.
     */
    private val mAdapter by lazy { MixAdapter(emptyList()) }

    var mViewPortBottom: Int = 0

    /**
     * Set before a page request and cleared when its response arrives, so getMore calls made while
     * a request is pending return at once.
     */
    var loadMoreLoading = false
    /**
     * Set once a page comes back with no entries, and cleared only by a refreshing setData.
     */
    var loadMoreEnd = false

    /**
     * Last page loaded. A refresh sets it to 1 and getMore asks for mPage + 1, storing that number
     * only when the page has entries. After a refresh the next request is page 2; if page 2 is
     * empty, mPage stays 1 and loadMoreEnd becomes true.
     */
    private var mPage = 0

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = mAdapter

        overScrollMode = OVER_SCROLL_NEVER

        //禁止当前嵌套滑动
        isNestedScrollingEnabled = false

        // Gives every item 12dp of space on the left, right and bottom.
        addItemDecoration(SkuDecoration(context))

        // Runs once, after the first layout pass, to force full width while keeping the existing
        // margins. The cast assumes the parent supplied MarginLayoutParams.
        this.globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
            .subscribe {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = params
            }

        with(mAdapter) {
            setLoadMoreView(DealsWaterfallLoadMoreView())
            // The adapter's own load-more callback is empty; pages are requested only through
            // setTagRecyclerView and getMore.
            setOnLoadMoreListener({ }, this@DealsVerticallyPoolView)
            // Emits the adapter position of a tapped row, which indexes mAdapter.data directly.
            itemClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose<Int>(context))
                .subscribe { position: Int ->
                    val data = mAdapter.data[position]

                    if (data.type == 2) { //Item
                        val nextPageId = if (mPageId == "deals") "mca_deals_Click_goods"
                        else CMSUtil.buildClickEventId(pageId = mPageId)

                        JDAnalytics.trackEvent(
                            mPageId, nextPageId, CMSUtil.buildEventParam(
                                mutableMapOf<String, String?>().apply {
                                    putAll(trackParams)
                                    put("positionNumber", position.toString())
                                    // A null sku yields the text "null" here, while skuName is put
                                    // as null.
                                    put("skuID", data.sku?.skuId.toString())
                                    put("skuName", data.sku?.skuName)
                                }
                            )
                        )

                        data.sku?.let {
                            ProductUtil.jumpProductDetail(
                                it.skuId,
                                it.skuName,
                                it.thumbnail
                            )
                        }
                    } else if (data.type == 1) {
                        JDAnalytics.trackEvent(
                            mPageId, CMSUtil.buildClickEventId(pageId = mPageId), CMSUtil.buildEventParam(
                                mutableMapOf<String, String?>().apply {
                                    putAll(trackParams)
                                    put("positionNumber", position.toString())
                                    put("urlLink", data.urlLink.toString())
                                }
                            )
                        )

                        // Adds the title as a query parameter, picking "&" or "?" by whether the
                        // link already has a query. For example, "a/b?x=1" with title "Hot Deals"
                        // becomes "a/b?x=1&title=Hot+Deals".
                        data.urlLink?.let {
                            var newUrl = it
                            data.mainTitle?.let {
                                newUrl += (if (newUrl.contains('?')) "&" else "?") + "title=" + URLEncoder.encode(it, "UTF-8")
                            }
                            RouterUtil.goWebview(newUrl)
                        }
                    }
                }

            // Subscribe taps: a row whose sku is null counts as subscribed and is dropped as well.
            // The first login result must be true to go on, and switchMap drops an earlier pending
            // login or subscription when a newer tap arrives.
            itemChildClicks()
                .filter { it.view.id == R.id.linear_subscribe_textview }
                .filter { data[it.position].let { it.sku?.subscribed ?: true }.not() } //没有预约才允许点击
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .switchMap { item ->
                    LoginUtil.requestRegister(context)
                        .take(1)
                        .filter { it }
                        .map { item }
                }
                .switchMap { subscribeSku(it.position) }
                .to(RxUtil.autoDispose<Unit>(context))
                .subscribe { }

            // Add-to-cart taps: loading is shown for each tap, then the row's sku is reported and
            // sent to the cart API.
            itemChildClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .filter { it.view.id == R.id.add_cart_imageview }
                .doOnNext {
                    (context as BaseActivity<*>).showLoading()
                }
                .to(RxUtil.autoDispose<RxBaseMultiQuickAdapter.ClickItem>(context))
                .subscribe { event ->
                    mAdapter.data[event.position].sku?.let { sku ->
                        JDAnalytics.trackEvent(
                            mPageId,
                            CMSUtil.buildAddCartEventId(pageId = mPageId),
                            CMSUtil.buildEventParam(
                                mutableMapOf<String, String?>().apply {
                                    putAll(trackParams)
                                    put("positionNumber", event.position.toString())
                                    put("skuID", sku.skuId.toString())
                                    put("skuName", sku.skuName)
                                }
                            )
                        )
                        // The sku's starting buy unit is used as the quantity.
                        ApiFactory.instance.addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                            .doOnNext {
                                // Firebase records the add only when the result reports success,
                                // while the toast is shown for every result.
                                if (it.success == true) {
                                    FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
                                }
                            }
                            .to(RxUtil.autoDispose<ColorResultEntity<Unit>>(context as LifecycleOwner))
                            .subscribe(Consumer {
                                (context as BaseActivity<*>).dismissLoading()
                                CartUtil.showAddToast(it, context)
                            })
                    }
                }
        }
    }

    /**
     * Declared after init, yet the subscribe stream there calls it only on a later tap, by which
     * time it has been set. A null sku gives an empty Observable, so nothing emits for that row;
     * otherwise the API result is mapped to Unit.
     */
    private val subscribeSku: (Int) -> Observable<Unit> = { position ->
        (context as BaseActivity<*>).showLoading()

        val sku = mAdapter.data[position].sku

        (if (sku == null) {
            Observable.empty<BaseResultEntity>()
        } else {
            // A missing price is reported as 0.0.
            ConstructorUtil.trackNotification(sku.skuName, sku.skuId.toString(), sku.price?.toDouble() ?: 0.0)
            ApiFactory.instance.subscribeSku(sku.skuId)
                .doOnNext { (context as BaseActivity<*>).dismissLoading() }
                .doOnNext {
                    // On error the error title is shown. On success the row is marked subscribed
                    // and the whole list is redrawn, so convert swaps the subscribe button for the
                    // subscribed label.
                    if (it.error != null) {
                        (context as Activity).toast(it.error?.title, TOAST_TYPE_ERROR)
                    } else {
                        (context as Activity).toast(context.getString(R.string.toast_arrival_notification_subscribed), TOAST_TYPE_SUCCESS)
                        mAdapter.data[position].sku?.subscribed = true
                        mAdapter.notifyDataSetChanged()
                    }
                }
        }).map { Unit }
    }

    /**
     * Each time the given list becomes idle while this view is attached and the list cannot scroll
     * further down, the next page is requested. Repeat requests are filtered by the guards in
     * getMore.
     */
    fun setTagRecyclerView(recyclerView: RecyclerView) {
        recyclerView.scrollStateChanges()
            .to(RxUtil.autoDispose<Int>(context as LifecycleOwner))
            .subscribe {
                if (it != null && it == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isAttachedToWindow) {
                        if (!recyclerView.canScrollVertically(1) ){
                            getMore(mPage + 1)
                        }
                    }
                }
            }
    }

    /**
     * The tracking map is replaced on every call and merged into each later click and exposure
     * event.
     */
    fun setData(value: DealsValue, moduleId: String, floorName: String? = null, index: Int = 0, floorId: Long = 0, showPromotion: Boolean = true) {

        mAdapter.trackParams = mapOf("moduleID" to moduleId,
            "floorNameSelfSet" to floorName,
            "floorNumber" to index.toString(),
            "floorId" to floorId.toString(),
            "activeID" to "",
            "activeName" to ""
        )

        // Without refresh, mPage and loadMoreEnd keep their earlier values, so paging carries on
        // from where it stopped.
        if (value.refresh) {
            mPage = 1
            loadMoreEnd = false
        }
        mAdapter.showPromotion = showPromotion
        mAdapter.setNewData(value.dealContents)
        // Re-applies the stored end state to the load-more footer after the list is replaced.
        if (loadMoreEnd) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * Requests one page of 10 entries, unless a request is already pending or the end has been
     * reached.
     */
    private fun getMore(page: Int) {
        if (loadMoreLoading || loadMoreEnd) {
            return
        }
        loadMoreLoading = true

        ApiFactory.instance.getService(ICmsService::class.java)
            .getDealsPool(DealsPoolBody(page, 10))
            .compose(RxUtil.getSchedulerComposer())
            .compose(ApiFactory.instance.resultComposer())
            .to(RxUtil.autoDispose<ResultEntity<ResultEntity<DealsPoolValue>>>(context as LifecycleOwner))
            .subscribe(Consumer {
                // The pool value sits two result layers deep.
                val dealsValue = it.data?.data
                if (dealsValue == null) {
                    // mPage is left unchanged, so the next idle event asks for the same page
                    // again.
                    mAdapter.loadMoreFail()
                } else {
                    if (dealsValue.pageList.isNullOrEmpty()) {
                        loadMoreEnd = true
                        mAdapter.loadMoreEnd()
                    } else {
                        mPage = page
                        mAdapter.addData(dealsValue.pageList)
                        mAdapter.loadMoreComplete()
                    }
                }
                // Cleared on all three outcomes, so the next getMore can run.
                loadMoreLoading = false
            })
    }

    /**
     * Maps row type 2 to the product layout and type 1 to the activity layout.
     */
    private class MixAdapter(data: List<DealsData>) : RxBaseMultiQuickAdapter<DealsData, MixAdapter.DealsItemViewHolder>(data, true) {

        /**
         * Set by setData; when false, promo labels are hidden on both row types.
         */
        var showPromotion = false

        /**
         * Replaced by setData, and copied into each click and exposure event map.
         */
        var trackParams = mapOf<String, String?>()

        init {
            addItemType(2, R.layout.item_deals_vertically_sku)
            addItemType(1, R.layout.item_deals_vertically_activity)
        }

        inner class DealsItemViewHolder(itemView: View) : BaseQuickViewHolder<DealsData>(itemView) {

            /**
             * Nothing in this file changes it, so product exposures use the deals exposure id.
             */
            var pageId: String = "deals"

            /**
             * Each data object is reported at most once, because the flag is stored on the data
             * itself and survives rebinding. Objects replaced by setNewData are reported again.
             */
            override fun onViewExposed(data: DealsData?, position: Int) {
                data ?: return

                if (data.innerExportExposedData) return

                data.innerExportExposedData = true
                // Activity rows are reported here. Rows of any other type, and product rows with
                // no sku, are flagged as reported but send no event.
                if (data.type != 2 || data.sku == null) {
                    if (data.type == 1) {
                        val map = mutableMapOf<String, String?>().apply {
                            putAll(trackParams)

                            // A valid position is added only when trackParams lacks one, and the
                            // map built by setData never contains it.
                            if (position != -1 && !trackParams.containsKey("positionNumber")) {
                                put("positionNumber", position.toString())
                            }
                            put("urlLink", data.urlLink.toString())
                            put("linkType", data.linkType.toString())
                            put("imgUrl", data.imgUrl.toString())
                        }
                        CMSUtil.trackExposureEvent(
                            mContext,
                            null,
                            null,
                            map
                        )
                    }
                    return
                }

                val pageNameId = pageId

                CMSUtil.trackExposureEvent(
                    mContext,
                    null,
                    null,
                    CMSSkuItemView.buildTrackParams(data.sku, position, trackParams),
                    if (pageNameId == "deals") "mca_deals_Exposure_goods" else ""
                )
            }
        }

        /**
         * Binds each row by its type. Product rows with no sku return before any view is touched.
         */
        override fun convert(holder: DealsItemViewHolder, item: DealsData) {
            val position = holder.layoutPosition
            val itemView = holder.itemView

            if (item.type == 2) {
                val sku = item.sku
                if (sku == null) {
                    return
                }
                val skuPromoText = itemView.findViewById<TextView>(R.id.tv_sku_promo)
                if (showPromotion) {
                    // Uses the first promo's title, or its icon text when the title is null or
                    // empty. For example, a title of "" with icon text "-10%" shows "-10%".
                    val promoText = sku.promoList?.getOrNull(0)?.promoTitle.takeIf { !it.isNullOrEmpty() } ?: sku.promoList?.getOrNull(0)?.promoIconText
                    if (promoText != null) {
                        skuPromoText.text = promoText
                        skuPromoText.visibility = View.VISIBLE
                    } else {
                        skuPromoText.visibility = View.GONE
                    }
                } else {
                    skuPromoText.visibility = View.GONE
                }
                val addCartImageView = itemView.findViewById<ImageView>(R.id.add_cart_imageview)
                val subscribeTextView = itemView.findViewById<TextView>(R.id.linear_subscribe_textview)
                val subscribedTextView = itemView.findViewById<TextView>(R.id.linear_subscribed_textview)
                val stockTextView = itemView.findViewById<TextView>(R.id.stock_view)

                // Recycled views keep their old state, so all three controls are hidden first and
                // then one is shown. With stock 0, the out-of-stock label appears along with
                // either the subscribed label or the subscribe button; with stock above 0, only
                // the add-cart icon appears.
                addCartImageView.visibility = View.GONE
                subscribeTextView.visibility = View.GONE
                subscribedTextView.visibility = View.GONE
                stockTextView.visibility = if (sku.stock < 1) View.VISIBLE else View.GONE

                if (sku.stock > 0) {
                    addCartImageView.visibility = View.VISIBLE
                } else {
                    if (sku.subscribed) {
                        subscribedTextView.visibility = View.VISIBLE
                    } else {
                        subscribeTextView.visibility = View.VISIBLE
                    }
                }
                // Registers the child views whose taps feed the itemChildClicks streams set up in
                // init.
                holder.addOnClickListener(R.id.linear_subscribe_textview)
                holder.addOnClickListener(R.id.add_cart_imageview)
                ImageUtil.loadImage(itemView.findViewById(R.id.iv_sku_icon), sku.thumbnail)
                itemView.findViewById<TextView>(R.id.tv_sku_name).text = sku.skuName
                itemView.findViewById<TextView>(R.id.tv_discount_price).text = itemView.context.getString(R.string.common_price, CommonUtil.makePrice(item.sku?.price))
                val baseTextView = itemView.findViewById<TextView>(R.id.tv_base_price)
                // The base price is shown only when it differs from the selling price.
                if (sku.price != sku.basePrice) {
                    // This assignment adds strike-through to the existing paint flags.
                    baseTextView.paint.flags = baseTextView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    baseTextView.text = baseTextView.context.getString(R.string.common_price, CommonUtil.makePrice(sku.basePrice))
                    baseTextView.visibility = View.VISIBLE
                } else {
                    baseTextView.visibility = View.GONE
                }
                val reviewLayout = itemView.findViewById<LinearLayout>(R.id.review_layout)
                val averageTextView = itemView.findViewById<TextView>(R.id.tv_review_average_score)
                val countTextView = itemView.findViewById<TextView>(R.id.tv_review_count)
                val reviewStarView = itemView.findViewById<ReviewStarView>(R.id.v_review_star)
                val aggregate = sku.reviewSummary
                // Reviews appear only when there is at least one, and the average text stays
                // hidden. For example, 23 reviews show as "(23)" beside the stars.
                if (aggregate != null && aggregate.totalCount > 0) {
                    reviewLayout.visibility = View.VISIBLE
                    averageTextView.visibility = View.GONE
                    countTextView.text = "(${aggregate.totalCount})"
                    reviewStarView.updateStar(aggregate.averageImpreciseScore, ReviewStarType.MIDDLE)
                } else {
                    reviewLayout.visibility = View.GONE
                }
            } else if (item.type == 1) {
                // Activity rows take their promo label from the item tag rather than from a promo
                // list.
                val skuPromoText = itemView.findViewById<TextView>(R.id.tv_sku_promo)
                if (showPromotion) {
                    if (item.tag != null) {
                        skuPromoText.text = item.tag
                        skuPromoText.visibility = View.VISIBLE
                    } else {
                        skuPromoText.visibility = View.GONE
                    }
                } else {
                    skuPromoText.visibility = View.GONE
                }
                ImageUtil.loadImage(itemView.findViewById(R.id.iv_activity_icon), item.imgUrl)
                itemView.findViewById<TextView>(R.id.tv_activity_name).text = item.mainTitle.orEmpty()
                itemView.findViewById<TextView>(R.id.tv_activity_desc).text = item.subTitle.orEmpty()
            }
        }
    }

    /**
     * Ignores its arguments. Once the adapter reports that page scrolling has finished, the
     * visible rows are walked, and each index is mapped to its adapter item for exposure.
     */
    override fun onViewExposed(data: DealsEntity?, position: Int) {
        if (mAdapter.isPageScrollFinished) {
            IViewExposedCallback.doExposedViewsOfRecyclerView(this) { index -> mAdapter.getItem(index) }
        }
    }

    override fun getNestedParentView(): View? {
        return this
    }

    /**
     * Offers itself as the scrolling view only while attached, and null otherwise.
     */
    override fun getScrollingView(): ScrollingView? {
        return if (isAttachedToWindow) this else null
    }

    private class SkuDecoration(private val context: Context) : ItemDecoration() {
        /**
         * Converted to pixels once, on first use.
         */
        val margin by lazy { SystemUtil.dip2px(context, 12f) }
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = margin
            outRect.right = margin
            outRect.bottom = margin
        }
    }
}
