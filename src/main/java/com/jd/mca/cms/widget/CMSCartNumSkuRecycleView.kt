/*
 * Shows a two-column staggered grid of product cards whose cart controls follow the shared cart
 * state, and sends analytics events for clicks, cart changes and exposures. The init block wires
 * several streams that are all disposed with the hosting LifecycleOwner. Cart updates from
 * CartUtil refresh each card's cartNum. Taps on cart buttons call the cart API and restart a
 * shared countdown. When the countdown ends, or scrolling becomes idle, resetPriceState clears the
 * selected row so cards return to their default layout. SkuAdapter binds each card, and its
 * mPosition field is the state shared between the view and the adapter.
 */
package com.jd.mca.cms.widget

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ScrollingView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.recyclerview.scrollStateChanges
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.Constants
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.databinding.ItemCartNumWaterfallSkuBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.layoutmanager.SafeStaggeredGridLayoutManager
import com.jd.mca.widget.nested.INestedScrollingParentLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.min

class CMSCartNumSkuRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), INestedScrollingParentLayout, IViewExposedCallback<CMSEntity> {

    /**
     * A single adapter instance, created empty; setData later replaces its list, so the click
     * streams subscribed in init keep working after new data arrives.
     */
    private val mAdapter: SkuAdapter by lazy { return@lazy SkuAdapter(emptyList()) }
    /**
     * Latest cart entries with status 1; minus clicks and setData read from here, so it is only as
     * fresh as the last cartSkusChanges emission.
     */
    private var mCartSkus = emptyList<CartSku>()
    /**
     * Each value is a number of seconds to count down; -1 cancels a running countdown without
     * starting a new one.
     */
    private val mCountdown = PublishSubject.create<Int>()
    private val mPageId by lazy {
        CommonUtil.getPageId(context)
    }

    init {
        // Two columns laid out vertically; the decoration added below supplies the horizontal gaps
        // between them.
        layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        overScrollMode = OVER_SCROLL_NEVER
        adapter = mAdapter
        addItemDecoration(SkuDecoration(context))
        // The context must be a LifecycleOwner or this cast throws; every subscription below is
        // tied to that lifecycle.
        val owner = (context as LifecycleOwner)
        // take(1) means the layout params are adjusted once, after the first layout pass, when
        // layoutParams has been set by the parent.
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                // Assumes the parent supplies MarginLayoutParams; the 8dp side margins combine
                // with the 4dp per-item offsets from SkuDecoration.
                val lp = layoutParams as MarginLayoutParams
                lp.width = LayoutParams.MATCH_PARENT
                lp.height = LayoutParams.WRAP_CONTENT
                lp.marginStart = SystemUtil.dip2px(context, 8f)
                lp.marginEnd = SystemUtil.dip2px(context, 8f)
                layoutParams = lp
            }
        this.scrollStateChanges()
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                // When a scroll comes to rest, any row still showing the expanded cart controls is
                // reset at once instead of waiting for the countdown.
                if (it == RecyclerView.SCROLL_STATE_IDLE)
                    resetPriceState()
            }

        // Counts down the given number of seconds, then switches back to the price view
        mCountdown.switchMap {
                // A negative value maps to an empty stream; because of switchMap, this still
                // disposes any countdown already running.
                if (it < 0)
                    Observable.empty()
                else
                    Observable.interval(0, 1, TimeUnit.SECONDS).takeUntil { v -> v >= it }.map { v -> it - v }
            }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                // Example with 4: interval emits 0,1,2,3,4, which map to 4,3,2,1,0, and takeUntil
                // stops after 4. The reset happens at 0, about four seconds after the last
                // trigger. A new trigger before then restarts the count.
                if (it <= 0)
                    resetPriceState()
            }

        CartUtil.cartSkusChanges()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                // Stored before the loop so that later minus clicks and setData calls see the same
                // filtered list.
                mCartSkus = it.filter {
                    it.status == 1
                }
                var dataChange = false
                // Only adapter entries with itemType 1 are synced; a card whose sku is no longer
                // in the cart falls back to cartNum 0.
                mAdapter.data.filter { it.itemType == 1 }.forEach {
                    val oldCartNum = it.cartNum
                    it.cartNum = mCartSkus.firstOrNull { s -> s.skuId == it.skuId }?.purchaseQuantities ?: 0
                    if (oldCartNum != it.cartNum)
                        dataChange = true
                }
                // The grid is refreshed and the countdown restarted only if at least one card's
                // quantity actually changed. This avoids a redraw on every cart emission.
                if (dataChange) {
                    mAdapter.notifyDataSetChanged()
                    mCountdown.onNext(4)
                }
            }

        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                val sku = mAdapter.data[it]
                // When the page id is "deals", a fixed event id is used; on any other page the id
                // is built from the page id.
                JDAnalytics.trackEvent(mPageId, if (mPageId == "deals") "mca_deals_Click_goods"
                else CMSUtil.buildClickEventId(pageId = mPageId), CMSUtil.buildEventParam(
                    mAdapter.trackParams.toMutableMap().apply {
                        this["positionNumber"] = it.toString()
                        this["skuID"] = sku?.skuId.toString()
                        this["skuName"] = sku?.skuName
                    }
                ))
                sku?.let {
                    ProductUtil.jumpProductDetail(it.skuId, it.skuName, it.thumbnail ?: it.midImg)
                }
            }

        mAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                // Recording the tapped row makes convert show addCartLayout for it instead of
                // cartCountLayout, until resetPriceState sets -1 again.
                mAdapter.mPosition = it.position
                when (it.view.id) {
                    R.id.number_cart_textview_switch -> {
                        //弹出加减按钮，启动计时器切换回价格并消失按钮
                        mAdapter.notifyDataSetChanged()
                    }
                    R.id.add_cart_imageview -> {
                        // The add request uses startBuyUnitNum as the quantity. The reported
                        // skuNum is the expected new total: cartNum 2 with start unit 1 gives 3.
                        mAdapter.data[it.position]?.let { sku ->
                            JDAnalytics.trackEvent(mPageId, CMSUtil.buildAdjustCartEventId(pageId = mPageId), CMSUtil.buildEventParam(
                                mAdapter.trackParams.toMutableMap().apply {
                                    this["positionNumber"] = it.position.toString()
                                    this["skuID"] = sku.skuId.toString()
                                    this["skuName"] = sku.skuName
                                    this["direction"] = "1"
                                    this["skuNum"] = (sku.cartNum + sku.startBuyUnitNum.toInt()).toString()
                                }
                            ))
                            (context as BaseActivity<*>).showLoading()
                            ApiFactory.getInstance().addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                                .doOnNext { response ->
                                    if (response.success == true) {
                                        // 谷歌行为统计
                                        FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
                                    }
                                }
                                .to(RxUtil.autoDispose(context as LifecycleOwner))
                                .subscribe({ response ->
                                    context.dismissLoading()
                                    // Cards are not updated here; new quantities arrive through
                                    // the cartSkusChanges stream, assuming CartUtil emits after
                                    // the add.
                                    CartUtil.showAddToast(response, context)
                                }, {
                                    context.dismissLoading()
                                })
                        }
                    }
                    R.id.minus_cart_imageview -> {
                        // The decrement works from the cart entry in mCartSkus, not from the
                        // card's cartNum. If the sku is not in the cart, no request is made.
                        val sku = mAdapter.data[it.position]
                        sku?.let { s ->
                            mCartSkus.firstOrNull { it.skuId == s.skuId }?.let { cart ->
                                (context as BaseActivity<*>).showLoading()
                                // Example: quantity 3, step 1, start unit 2 gives 2, so the cart
                                // is updated to 2. From quantity 2 the result is 1, below the
                                // start unit, so the item is deleted instead.
                                val num = cart.purchaseQuantities - cart.stepBuyUnitNum
                                if (num >= cart.startBuyUnitNum && num > 0) {
                                    JDAnalytics.trackEvent(
                                        mPageId, CMSUtil.buildAdjustCartEventId(pageId = mPageId),
                                        mAdapter.trackParams.toMutableMap().apply {
                                            this["positionNumber"] = it.position.toString()
                                            this["skuID"] = sku.skuId.toString()
                                            this["skuName"] = sku.skuName
                                            this["direction"] = "0"
                                            this["skuNum"] = num.toString()
                                        }
                                    )
                                    // The trailing 1 is passed as given to SkuItem; the new
                                    // quantity shows up on the cards through cartSkusChanges.
                                    ApiFactory.getInstance().updateCart(SkuItem(cart.id, cart.skuId, num, 1))
                                        .doOnNext {
                                            context.dismissLoading()
                                        }
                                        .subscribe({}, {
                                            context.dismissLoading()
                                        })
                                } else {
                                    JDAnalytics.trackEvent(
                                        mPageId, CMSUtil.buildAdjustCartEventId(pageId = mPageId),
                                        mAdapter.trackParams.toMutableMap().apply {
                                            this["positionNumber"] = it.position.toString()
                                            this["skuID"] = sku.skuId.toString()
                                            this["skuName"] = sku.skuName
                                            this["direction"] = "0"
                                            this["skuNum"] = "0"
                                        }
                                    )
                                    // The whole cart entry is removed by its cart id; the reported
                                    // skuNum is "0" to match.
                                    ApiFactory.getInstance().deleteCart(cart.id)
                                        .doOnNext {
                                            context.dismissLoading()
                                        }
                                        .subscribe({}, {
                                            context.dismissLoading()
                                        })
                                }
                            }
                        }
                    }
                }
                // Every child click, including add and minus, restarts the four-second countdown.
                // This keeps the tapped row expanded while the user keeps tapping.
                mCountdown.onNext(4)
            }
    }

    /**
     * Cancels the countdown first so that no pending tick fires a second reset, then redraws every
     * card in its default cart layout.
     */
    private fun resetPriceState() {
        mCountdown.onNext(-1)
        mAdapter.mPosition = -1
        mAdapter.notifyDataSetChanged()
    }

    fun setData(skus: List<AggregateSku>, mActivityID: String = "", moduleId: String, floorName: String? = null, index: Int = 0, floorId: Long = 0L, showPromotion: Boolean = false,
                trackMap: MutableMap<String, Any?> = mutableMapOf()
    ) {
        mAdapter.showPromotion = showPromotion
        // The base map is built first and trackMap is merged over it. A caller key such as
        // "moduleID" in trackMap therefore replaces the computed one.
        mAdapter.trackParams = mutableMapOf<String, Any?>(
            "moduleID" to moduleId,
            "floorNameSelfSet" to floorName,
            "floorNumber" to index.toString(),
            "floorId" to floorId.toString(),
            "activeName" to "",
            "activeID" to mActivityID
        ).apply {
            putAll(trackMap)
        }
        // A new list starts with no selected row, since the old position may point at a different
        // sku.
        mAdapter.mPosition = -1
        // Quantities are copied into the incoming items before display. If the cart list is still
        // empty, the cartNum values already on the items are kept as they are.
        if (mCartSkus.isNotEmpty())
            skus.filter { it.elemType == 1 }.forEach { s ->
                s.cartNum = mCartSkus.firstOrNull { it.skuId == s.skuId }?.purchaseQuantities ?: 0
            }
        mAdapter.setNewData(skus)
    }

    override fun onViewExposed(data: CMSEntity?, position: Int) {
        // Exposure events are sent only after the page's scroll has finished. Each visible holder
        // is then given its item through getItem.
        if (mAdapter.isPageScrollFinished)
            IViewExposedCallback.doExposedViewsOfRecyclerView(this) { s ->
                mAdapter.getItem(s)
            }
    }

    override fun getNestedParentView(): View {
        return this
    }

    override fun getScrollingView(): ScrollingView? {
        // Returns null while detached so a nested-scrolling parent does not drive a view that is
        // off screen.
        return if (super.isAttachedToWindow()) this else null
    }

    /**
     * Row layout and the rx click streams come from RxBaseQuickAdapter. The three mutable fields
     * below are set by the enclosing view before or during binding.
     */
    class SkuAdapter(data: List<AggregateSku>) : RxBaseQuickAdapter<AggregateSku, SkuAdapter.ItemViewHolder>(R.layout.item_cart_num_waterfall_sku, data, true) {

        /**
         * Adapter position of the one row showing addCartLayout even when its cartNum is positive;
         * -1 means no row is selected.
         */
        var mPosition = -1
        var trackParams = emptyMap<String, Any?>()
        var showPromotion = true

        override fun convert(holder: ItemViewHolder, item: AggregateSku) {
            // layoutPosition is compared with mPosition, so both must refer to positions in the
            // same list.
            val position = holder.layoutPosition
            val binding = holder.getBinding(ItemCartNumWaterfallSkuBinding::bind)
            binding.skuImageView.updateImage(item.thumbnail ?: item.midImg)
            binding.skuImageView.showFreshFlag(item.fresh == true)
            binding.skuImageView.showGlobalFlag(item.crossBorder)
            binding.skuImageView.updateStatus(item.stock)
            binding.skuNameTextview.text = item.skuName
            //预售
            val tagView = (mContext as Activity).layoutInflater.inflate(R.layout.item_tag_label, null)
            val tagLabel = tagView.findViewById<TextView>(R.id.tag_text)
            if (item.preSale) {
                tagView.background = tagView.context.getDrawable(R.drawable.bg_pre_sale_tag)
                tagLabel.text = tagView.context.getString(R.string.pre_sale_tag)
                tagLabel.setTextColor(ContextCompat.getColor(tagView.context, R.color.color_f63b00))
                binding.skuNameTextview.addTag(tagView, 0, 0, 0, SystemUtil.dip2px(mContext, 2.0f), null)
            }
            //评价
            if (item.reviewSummary?.totalCount ?: 0 > 0) {
                binding.reviewLayout.visibility = View.VISIBLE
                binding.tvReviewAverageScore.visibility = View.GONE
                binding.tvReviewCount.text = "(${item.reviewSummary?.totalCount})"
                binding.vReviewStar.updateStar(item.reviewSummary?.averageImpreciseScore ?: 0f, ReviewStarType.MIDDLE)
            } else {
                binding.reviewLayout.visibility = View.GONE
            }
            //价格
            binding.tvBasePrice.visibility = if (item.basePrice == item.price) View.GONE else View.VISIBLE
            binding.tvBasePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.tvBasePrice.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
            binding.tvDiscountPrice.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.price))
            val labels = mutableListOf<SkuPromo>()
            // A synthetic promo built from the new-user price string is placed before the item's
            // own promotions.
            if (item.newUserPrice)
                labels.add(SkuPromo(
                    0L, 0, mContext.getString(R.string.new_user_price), "",
                    mContext.getString(R.string.new_user_price), "", null, 0L, 0L, "", "", null, 0,
                    mContext.getString(R.string.new_user_price), 0, Constants.NEW_USER_PROMO_TYPE, 0L, 0L, false, false
                ))
            labels.addAll(item.promoList ?: listOf())
            holder.promotion.setNewData(labels)
            //购物车
            if (item.stock < item.startBuyUnitNum) {
                binding.addCartLayout.visibility = View.GONE
                binding.cartCountLayout.visibility = View.GONE
            } else {
                if (position == mPosition || item.cartNum <= 0) {
                    binding.addCartLayout.visibility = View.VISIBLE
                    binding.cartCountLayout.visibility = View.GONE
                } else {
                    binding.addCartLayout.visibility = View.GONE
                    binding.cartCountLayout.visibility = View.VISIBLE
                }
                holder.addOnClickListener(R.id.number_cart_textview_switch)
                holder.addOnClickListener(R.id.add_cart_imageview)
                holder.addOnClickListener(R.id.minus_cart_imageview)
            }
            //购物车数量
            if (item.cartNum > 0) {
                binding.numberCartTextview.visibility = View.VISIBLE
                binding.numberCartTextview.text = "${item.cartNum}"
                binding.numberCartTextviewSwitch.text = "${item.cartNum}"
                binding.minusCartImageview.visibility = View.VISIBLE
            } else {
                binding.numberCartTextview.visibility = View.GONE
                binding.minusCartImageview.visibility = View.GONE
            }
            // Example: maxBuyLimit 10, stock 6, start unit 1, step 1. This gives maxBuy 6, so add
            // stays enabled at cartNum 5 (6 ≥ 6) and is disabled at 6 (7 > 6). coerceAtLeast keeps
            // maxBuy from falling below the start unit.
            val minBuy = item.startBuyUnitNum.toInt()
            val stock = min(item.maxBuyLimit.toInt(), item.stock)
            val maxBuy = stock.coerceAtLeast(minBuy)
            val addNum = item.stepBuyUnitNum?.toInt() ?: 1
            if (maxBuy >= item.cartNum + addNum) {
                binding.addCartImageview.isClickable = true
                binding.addCartImageview.setImageResource(R.drawable.icon_sku_cart_num_add)
            } else {
                binding.addCartImageview.isClickable = false
                binding.addCartImageview.setImageResource(R.drawable.icon_sku_cart_num_add_unable)
            }
        }

        /**
         * Inner class so that it can read the adapter's showPromotion and trackParams.
         */
        inner class ItemViewHolder(itemView: View) : BaseQuickViewHolder<AggregateSku>(itemView) {

            val promotion: CMSPromotionAdapter
            val pageId = CommonUtil.getPageId(itemView.context)

            init {
                // showPromotion is read once, when the holder is created; holders that already
                // exist keep the value they were built with.
                promotion = CMSPromotionAdapter(emptyList(), showPromotion)
                itemView.findViewById<RecyclerView>(R.id.rvCoupon)?.apply {
                    layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                    adapter = promotion
                }
            }

            override fun onViewExposed(data: AggregateSku?, position: Int) {
                data?.apply {
                    // The flag is stored on the item itself, so each item object records its
                    // exposure at most once, however often its holder is rebound.
                    if (!innerExportExposedData) {
                        innerExportExposedData = true
                        CMSUtil.trackExposureEvent(mContext, null, null, CMSSkuItemView.buildTrackParams(data, position, this@SkuAdapter.trackParams), if (this@ItemViewHolder.pageId == "deals") "mca_deals_Exposure_goods" else "")
                    }
                }
            }
        }
    }

    /**
     * Adds a 4dp gap on both sides of each card and no vertical spacing.
     */
    private class SkuDecoration(private val context: Context) : ItemDecoration() {

        val minMargin by lazy {
            SystemUtil.dip2px(context, 4f)
        }

        /**
         * The offsets from super are replaced entirely by the set call below.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(
                minMargin, 0, minMargin, 0
            )
        }
    }
}
