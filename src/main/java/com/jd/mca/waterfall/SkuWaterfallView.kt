/*
 * Shows products and ad cards in a two-column staggered grid and turns adapter clicks into
 * product-detail or web navigation, arrival-notification subscriptions and add-to-cart requests.
 * Every stream is disposed with the hosting context, which must be a LifecycleOwner because the
 * cast is unconditional. Subclasses supply paging through getMoreSkus and the tracking hooks.
 * setInitialData starts page 1, and each load-more signal asks for mPage + 1. A scroll listener
 * publishes whether the list has moved past its first rows and arms a bottom-of-list swipe, which
 * onTouchEvent turns into an edge event.
 */
package com.jd.mca.waterfall

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.cart.animator.CartAnimation
import com.jd.mca.cart.animator.CartAnimationHelper
import com.jd.mca.category.CategorySkuWaterfallView
import com.jd.mca.cms.widget.CMSWaterfallLoadMoreView
import com.jd.mca.util.CartUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_SUCCESS
import com.jd.mca.util.toast
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.widget.layoutmanager.SafeStaggeredGridLayoutManager
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class SkuWaterfallView : RecyclerView {
    /**
     * Y of the last ACTION_DOWN seen while at the bottom; onTouchEvent subtracts it from the
     * release point to measure the swipe.
     */
    private var mLastY = 0f
    /**
     * Set by onScrolled, so it reflects the last scroll and not a later data change. It is true
     * only when loading is complete and the list cannot move further down.
     */
    private var mIsBottomOfView = false
    protected val mAdapter: SkuWaterfallAdapter
    /**
     * Emits true when a long upward swipe ends at the bottom of the list; callers get it from
     * onScrollToEdgeEvent.
     */
    private val mScrollToNextSubject = PublishSubject.create<Boolean>()
    /**
     * Emits on every scroll whether the first column's top item is past position 8.
     */
    protected val mScrollSubject = PublishSubject.create<Boolean>()
    /**
     * Only setInitialData writes it here; load-more requests the page after it.
     */
    protected var mPage = 0
    /**
     * Reset to false at construction; the bottom swipe can fire only after it becomes true.
     */
    protected var mLoadComplete = false
    /**
     * Holds its own list of the SKUs given to setInitialData, separate from the list passed to the
     * adapter.
     */
    protected var mTotalSkus = ArrayList<AggregateSku>()
    /**
     * Sent with every add-to-cart request; it may be null.
     */
    var mShopId: Int? = null

    /**
     * Secondary constructors pass no attributes and style 0, with the cart animation left on.
     */
    constructor(context: Context, event: ITrackEvent) : this(context, null, event)
    constructor(context: Context, attrs: AttributeSet?, event: ITrackEvent) : this(context, attrs, 0, event)
    /**
     * With JvmOverloads, Java callers also get a form without addCartAnim, which then defaults to
     * true.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, event: ITrackEvent, addCartAnim: Boolean = true) : super(context, attrs, defStyleAttr) {
        // The item layout depends on the runtime type: CategorySkuWaterfallView subclasses use the
        // category layout, and all other subclasses use the home layout.
        mAdapter = SkuWaterfallAdapter(
            emptyList(),
            track = event,
            skuLayoutId = if (this is CategorySkuWaterfallView) {
                R.layout.item_category_waterfall_sku
            } else {
                R.layout.item_cms_home_waterfall_sku
            }
        )
        layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        overScrollMode = View.OVER_SCROLL_NEVER
        adapter = mAdapter
        addItemDecoration(SkuDecoration(context))
        mLoadComplete = false
        // For other views, after the first global layout only (take(1)), the view fills its parent
        // with 8dp side margins. This requires the parent's layout params to be
        // MarginLayoutParams.
        if (this !is CategorySkuWaterfallView) {
            this.globalLayouts()
                .take(1)
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    params.marginStart = SystemUtil.dip2px(context, 8f)
                    params.marginEnd = SystemUtil.dip2px(context, 8f)
                    layoutParams = params
                }
        }

        // position indexes adapter data directly. itemType 1 is a product and 2 an ad; any other
        // type is only passed to the SKU-based tracking hook.
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { position ->
                val sku = mAdapter.data[position]
                trackItemClick(sku, position)
                when (sku.itemType) {
                    1 -> {
                        val params = mAdapter.trackParams
                            .toMutableMap()
                            .apply {
                                sku.resultId?.let { put("resultId", it) }
                                sku.searchTestFlag?.let { put("abTest23", it) }
                                put("positionNumber", position.toString())
                                put("skuID", sku.skuId.toString())
                                put("skuName", sku.skuName)
                                // Assumes ten items per page, so position 23 gives page 3.
                                put("page", ((position / 10) + 1).toString())
                                // A missing or unparsable price is recorded as -100.0.
                                put("firprice", sku.price?.toDoubleOrNull() ?: -100.0)
                                put("firpricetype", "11")
                                put("secprice", sku.basePrice?.toDoubleOrNull() ?: -100.0)
                                put("secpricetype", "83")
                                put("isStock", if (sku.stock > 0) "1" else "0")
                                put("broker_info", sku.brokerInfo4Analytics)
                            }

                        trackItemClick(params)
                        ProductUtil.jumpProductDetail(
                            sku.skuId,
                            sku.skuName,
                            sku.thumbnail ?: sku.midImg
                        )
                    }
                    2 -> {
                        val params = mAdapter.trackParams
                            .toMutableMap()
                            .apply {
                                put("positionNumber", position.toString())
                                put("adImg", sku.adImg ?: "")
                                put("adLink", sku.adLink ?: "")
                                put("page", ((position / 10) + 1).toString())
                            }
                        trackItemClick(params)
                        // An ad with no link is tracked but opens nothing.
                        sku.adLink?.also {
                            RouterUtil.goWebview(it)
                        }
                    }
                }
            }

        // 加载更多
        mAdapter.loadMore(this, CMSWaterfallLoadMoreView())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The subclass loads the page after mPage.
                getMoreSkus(mPage + 1)
            }

        //到货通知
        mAdapter.itemChildClicks()
            .filter { it.view.id == R.id.subscribe_iv }
            .filter { mAdapter.getData()[it.position].itemType == 1 }
            .filter { !mAdapter.getData()[it.position].subscribed }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .switchMap { clickItem ->
                LoginUtil.requestRegister(context)
                    .take(1)
                    .filter { login -> login }
                    .map { clickItem }
            }
            .doOnNext {
                // The chain only reaches this point for taps on subscribe_iv of a product not yet
                // subscribed, and only after login returns true. A declined login emits nothing,
                // so no loading indicator appears.
                if (context is BaseActivity<*>) {
                    context.showLoading()
                }
            }
            .switchMap { clickItem ->
                val sku = mAdapter.data[clickItem.position]
                ConstructorUtil.trackNotification(
                    sku.skuName,
                    sku.skuId.toString(),
                    sku.price?.toDoubleOrNull() ?: 0.0
                )
                // The tap position travels with the response so the handler below updates the row
                // that was tapped.
                ApiFactory.getInstance().subscribeSku(sku.skuId)
                    .map { clickItem.position to it }
            }
            .doOnNext {
                // The loading indicator is dismissed before the response is examined, whether it
                // holds an error or not.
                if (context is BaseActivity<*>) {
                    context.dismissLoading()
                }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { (position, response) ->
                val handled = response.error?.let { error ->
                    (context as? BaseActivity<*>)?.let { activity ->
                        activity.toast(error.title, TOAST_TYPE_ERROR)
                        // handled is true only when the response has an error and the context is a
                        // BaseActivity that showed it.
                        true
                    }
                } ?: false
                if (!handled) {
                    (context as? BaseActivity<*>)?.toast(
                        context.getString(R.string.toast_arrival_notification_subscribed),
                        TOAST_TYPE_SUCCESS
                    )
                    // The list may have been replaced while the request was in flight, so the
                    // position is checked before marking the row subscribed.
                    if (position in mAdapter.data.indices) {
                        mAdapter.data[position].subscribed = true
                        refreshItem(position)
                    }
                }
            }

        //加入购物车
        mAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .filter { it.view.id == R.id.add_cart_imageview }
            .filter { mAdapter.getData()[it.position].itemType == 1 }
            .doOnNext {
                (context as BaseActivity<*>).showLoading()

            }
            .switchMap { clickItem ->
                val position = clickItem.position
                //飞入动画
                val sku = mAdapter.getData()[position]
                // getViewByPosition works in adapter positions, so the header count is added to
                // the data index. With one header, data item 0 is adapter row 1.
                val view = mAdapter.getViewByPosition(this, position + mAdapter.headerLayoutCount, R.id.sku_image_view)
                // The fly-to-cart animation starts from the product image and is skipped when
                // animation is off or the row is not laid out.
                if (addCartAnim && view != null) {
                    CartAnimation.Builder(context as BaseActivity<*>)
                        .withStartPosition(CartAnimationHelper.getCoordinate(view, true))
                        .withInitialSize(CartAnimationHelper.getViewSize(clickItem.view))
                        .create()
                }
                val params = mAdapter.trackParams
                    .toMutableMap()
                    .apply {
                        put("positionNumber", position.toString())
                        put("skuID", sku.skuId.toString())
                        put("skuName", sku.skuName)
                        put("page", ((position / 10) + 1).toString())
                        put("firprice", sku.price?.toDoubleOrNull() ?: -100.0)
                        put("firpricetype", "11")
                        put("secprice", sku.basePrice?.toDoubleOrNull() ?: -100.0)
                        put("secpricetype", "83")
                        put("isStock", if (sku.stock > 0) "1" else "0")
                        put("broker_info", sku.brokerInfo4Analytics)
                    }
                trackAddToCart(params)
                // The quantity is the product's minimum purchase unit. The loading indicator is
                // dismissed after any response, but Firebase is told only when success is true.
                ApiFactory.getInstance().addCart(sku.skuId, sku.startBuyUnitNum.toInt(), mShopId)
                    .doOnNext {
                        if (it.success == true) {
                            FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
                        }
                    }
            }
            .doOnNext {
                (context as BaseActivity<*>).dismissLoading()
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { result ->
                CartUtil.showAddToast(result, context)
            }

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is StaggeredGridLayoutManager) {
                    val firstVisibleItem = IntArray(layoutManager.spanCount)
                    layoutManager.findFirstVisibleItemPositions(firstVisibleItem)
                    // Only the first span's first visible item is checked; index 9 or higher emits
                    // true.
                    if (firstVisibleItem[0] > 8) {
                        mScrollSubject.onNext(true)
                    } else {
                        mScrollSubject.onNext(false)
                    }
                    // canScrollVertically(1) is false once nothing remains below.
                    mIsBottomOfView = mLoadComplete && !canScrollVertically(1)
                }
            }
        })
    }

    /**
     * Called from load-more with the next page number; the implementation is expected to append
     * items and update paging state.
     */
    abstract fun getMoreSkus(page: Int)

    abstract fun trackItemClick(data: AggregateSku, position: Int)

    abstract fun trackItemClick(params: Map<String, Any>)

    abstract fun trackAddToCart(params: Map<String, Any>)

    /**
     * Returns the subject itself, so holders can subscribe to it and also emit into it.
     */
    fun onScrollEvent(): PublishSubject<Boolean> {
        return mScrollSubject
    }

    fun onScrollToEdgeEvent(): PublishSubject<Boolean> {
        return mScrollToNextSubject
    }

    /**
     * Guards against stale positions before asking the adapter to rebind the row.
     */
    private fun refreshItem(position: Int) {
        if (position in mAdapter.data.indices) {
            mAdapter.refreshNotifyItemChanged(position)
        }
    }

    /**
     * Headers shift adapter positions, and the add-to-cart code accounts for that through
     * headerLayoutCount.
     */
    fun setHeader(view: View) {
        mAdapter.setHeaderView(view)
    }

    fun removeHeader(view: View) {
        mAdapter.removeHeaderView(view)
    }

    fun getHeader(): View {
        return mAdapter.headerLayout
    }

    fun setFooter(view: View) {
        mAdapter.setFooterView(view)
    }

    fun getFooter(): View {
        return mAdapter.footerLayout
    }

    fun setEmptyView(view: View) {
        mAdapter.setEmptyView(view)
    }

    fun getEmptyView(): View {
        return mAdapter.emptyView
    }

    /**
     * Resets paging to page 1 and sets the display flags before setNewData so the new rows bind
     * with them. The list is stopped first so no scroll or animation continues on the old rows.
     */
    fun setInitialData(data: List<AggregateSku>, showPromotion: Boolean, showStock: Boolean = false) {
        mPage = 1
        mTotalSkus.clear()
        mTotalSkus.addAll(data)
        mAdapter.showStock = showStock
        mAdapter.showPromotion = showPromotion
        stopRecyclerView()
        mAdapter.setNewData(data)
    }

    fun stopRecyclerView() {
        stopScroll()
        itemAnimator?.endAnimations()
    }

    /**
     * Active only at the bottom after loading completes. A release more than 500px above the
     * press, such as down at 1400 and up at 800 (-600), emits the edge event and consumes the
     * touch. Every other event, including moves, goes to the normal handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (mIsBottomOfView) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                mLastY = event.y
            } else if (event?.action == MotionEvent.ACTION_UP) {
                val y = event.y - mLastY
                if (y < -500) {
                    mScrollToNextSubject.onNext(true)
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Each cell gets 4dp on both sides, so neighbouring columns are 8dp apart.
     */
    private class SkuDecoration(private val context: Context) : ItemDecoration() {
        private val minMargin by lazy { SystemUtil.dip2px(context, 4f) }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = minMargin
            outRect.right = minMargin
        }
    }
}
