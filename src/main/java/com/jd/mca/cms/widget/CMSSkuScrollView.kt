/*
 * Shows a horizontal, single-row list of product cards and handles taps on them. Tapping a card
 * opens product detail and logs a click event. Tapping the cart icon plays a fly-to-cart
 * animation, logs an add-cart event, calls the add-cart API and shows a toast with the result.
 * setData supplies the items and a shared map of tracking parameters, which click, add-cart and
 * exposure events all read from the adapter. The hosting context must be both a LifecycleOwner and
 * a BaseActivity, because both casts run unchecked.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.ObservableSubscribeProxy
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cart.animator.CartAnimation
import com.jd.mca.cart.animator.CartAnimationHelper
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.components.cms.ExportExposedEntity
import com.jd.mca.databinding.ItemHomeSkuScrollBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics

class CMSSkuScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), IViewExposedCallback<ExportExposedEntity> {
    /**
     * Created lazily on its first use in init, which also attaches it as this view's adapter.
     */
    private val mAdapter by lazy { ScrollSkuAdapter(emptyList()) }
    /**
     * Page id of the hosting context; it picks the event ids used for click and add-cart tracking.
     */
    val mPageId:String by lazy { CommonUtil.getPageId(context) }

    /**
     * Reports exposure only once the adapter's isPageScrollFinished flag is set, letting the
     * shared helper map each visible position back to its AggregateSku.
     */
    override fun onViewExposed(data: ExportExposedEntity?, position: Int) {
        if(mAdapter.isPageScrollFinished){
            IViewExposedCallback.doExposedViewsOfRecyclerView(this){
                mAdapter.getItem(it) as AggregateSku
            }
        }
    }

    init {
        // Horizontal, non-reversed layout; nested scrolling is off so the strip does not take part
        // in the parent's nested scrolling.
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = mAdapter
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        // Runs once, after the first layout pass (take(1)); width becomes MATCH_PARENT and the
        // bottom margin 12dp. Reassigning layoutParams applies the changed params. The
        // subscription is disposed with the context's lifecycle.
        globalLayouts()
            .take(1)
            .to<ObservableSubscribeProxy<Unit>>(
                RxUtil.autoDispose(context as LifecycleOwner)
            )
            .subscribe {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomMargin = SystemUtil.dip2px(context, 12f)
                    layoutParams = this
                }
            }
        // Card taps. The emitted position is used directly as an index into mAdapter.data, so it
        // is treated as a data index.
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to<ObservableSubscribeProxy<Int>>(
                RxUtil.autoDispose(context as LifecycleOwner)
            )
            .subscribe { position ->
                //商品详情页
                val data = mAdapter.data[position]
                // Opens product detail with the thumbnail, or midImg if there is no thumbnail. The
                // click event id is "mca_deals_Click_goods" on the deals page and is built from
                // the page id on any other page. Its params come from the item, its position and
                // trackParams.
                data.skuId.let { skuId ->
                    data.skuName.let {
                        ProductUtil.jumpProductDetail(
                            skuId,
                            it,
                            data.thumbnail ?: data.midImg
                        )
                    }
                }
                //jd 埋点
                JDAnalytics.trackEvent(mPageId,
                    if (mPageId != "deals") CMSUtil.buildClickEventId(
                        pageId = mPageId
                    ) else "mca_deals_Click_goods",
                    CMSUtil.buildEventParam(CMSSkuItemView.buildTrackParams(data, position, mAdapter.trackParams)))
            }
        // Add-cart taps. Loading is shown before each request. switchMap disposes an in-flight
        // request when a newer tap arrives, and loading is dismissed when a result is emitted.
        mAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { (context as BaseActivity<*>).showLoading() }
            .switchMap {
                //cart animation
                val imageView = mAdapter.getViewByPosition(
                    this,
                    it.position + mAdapter.headerLayoutCount,
                    R.id.sku_image_view
                )
                // The animation runs only if the image view is found. Header count is added
                // because getViewByPosition takes adapter positions, while it.position indexes
                // data.
                imageView?.let { view ->
                    CartAnimation.Builder(context as BaseActivity<*>)
                        .withStartPosition(CartAnimationHelper.getCoordinate(view, true))
                        .withInitialSize(CartAnimationHelper.getViewSize(it.view))
                        .create()
                }
                // Same data index as above, without the header offset.
                val data = mAdapter.data[it.position]
                //jd 埋点
                JDAnalytics.trackEvent(mPageId,
                    CMSUtil.buildAddCartEventId(pageId = mPageId), CMSUtil.buildEventParam(mutableMapOf<String, String?>().apply {
                        // trackParams are copied first, so positionNumber, skuID and skuName
                        // overwrite any same-named keys.
                        mAdapter.trackParams.forEach { iter ->
                            put(iter.key,iter.value)
                        }
                        put("positionNumber", it.position.toString())
                        put("skuID", data.skuId.toString())
                        put("skuName", data.skuName)
                    }))
                // Adds the item's start-buy unit count. Firebase is notified only when success is
                // exactly true; false or null skips it.
                ApiFactory.getInstance()
                    .addCart(data.skuId, data.startBuyUnitNum.toInt())
                    .doOnNext { result ->
                        if (result.success == true) {
                            FirebaseAnalyticsUtil.trackAddToCart(data, data.startBuyUnitNum.toInt())
                        }
                    }
            }
            .doOnNext { (context as BaseActivity<*>).dismissLoading() }
            .to<ObservableSubscribeProxy<ColorResultEntity<Unit>>>(
                RxUtil.autoDispose(context as LifecycleOwner)
            )
            .subscribe { colorResultEntity: ColorResultEntity<Unit> ->
                CartUtil.showAddToast(colorResultEntity, context)
            }
    }

    /**
     * Binds AggregateSku cards. trackParams and showPromotion are mutable state written by setData
     * and read during binding and exposure.
     */
    private class ScrollSkuAdapter(data: List<AggregateSku>) :
        RxBaseQuickAdapter<AggregateSku, ScrollSkuAdapter.SkuItemViewHolder>(
            R.layout.item_home_sku_scroll, data, true
        ) {
        var trackParams: Map<String, String?>  = mapOf()
        var showPromotion:Boolean = false

        /**
         * Card width is 100/375 of screen width; for example, a 1080px screen gives 288px. Height
         * is derived from that width through calculateViewHeight.
         */
        override fun convert(holder: SkuItemViewHolder, item: AggregateSku) {
            val position = holder.layoutPosition
            // Registers the cart icon as a child-click source, which feeds itemChildClicks in the
            // outer view.
            holder.addOnClickListener(R.id.add_cart_imageview)
            val binding = holder.getBinding(ItemHomeSkuScrollBinding::bind)
            binding.root.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = SystemUtil.getScreenWidth(mContext) * 100 / 375
                    height = SystemUtil.calculateViewHeight(mContext, width, 111, 215)
                    // The first card gets a 12dp left margin and the others 4dp. Only the last
                    // card gets a 12dp right margin, so three cards get left margins 12, 4, 4 and
                    // right margins 0, 0, 12.
                    leftMargin = if (position == 0) {
                        SystemUtil.dip2px(mContext, 12f)
                    } else {
                        SystemUtil.dip2px(mContext, 4f)
                    }
                    rightMargin = if (position == data.size - 1) {
                        SystemUtil.dip2px(mContext, 12f)
                    } else {
                        0
                    }
                    layoutParams = this
                }
            }
            // The promotion row is fixed at 16dp high whatever its content.
            binding.rvCoupon.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = SystemUtil.dip2px(mContext, 16f)
                    layoutParams = this
                }
            }
            binding.skuImageView.updateImage(item.thumbnail ?: item.midImg)
            binding.skuImageView.updateStatus(item.stock, false)
            binding.skuNameTextview.text = item.skuName
            // INVISIBLE rather than GONE keeps the base price's space when it equals the selling
            // price, so cards stay aligned. The strike-through is applied either way.
            binding.basePriceTextview.visibility =
                if (item.basePrice == item.price) View.INVISIBLE else View.VISIBLE
            binding.basePriceTextview.paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.basePriceTextview.text =
                mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
            binding.discountPriceTextview.text =
                mContext.getString(R.string.common_price, CommonUtil.makePrice(item.price))
            // With stock of zero or below the cart icon is removed, so no add-cart tap can come
            // from that card.
            binding.addCartImageview.visibility =
                if (item.stock > 0) View.VISIBLE else View.GONE
            // A new promotion adapter and a wrapping flexbox manager are set on every bind, using
            // the current showPromotion value.
            binding.rvCoupon.adapter = CMSPromotionAdapter(item.promoList ?: emptyList(),showPromotion)
            binding.rvCoupon.layoutManager =
                FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP)
        }

        /**
         * Exposure is reported at most once per item object. The innerExportExposedData flag on
         * the item blocks repeats when the card is rebound or scrolled back into view.
         */
        inner class SkuItemViewHolder(itemView: View) : BaseQuickViewHolder<AggregateSku?>(itemView) {
            override fun onViewExposed(data: AggregateSku?, position: Int) {
                data?.let {
                    if (!it.innerExportExposedData) {
                        it.innerExportExposedData = true
                        // Uses the deals-specific exposure event name only when the page id is
                        // "deals".
                        CMSUtil.trackExposureEvent(
                            mContext,
                            null,
                            null,
                            CMSSkuItemView.buildTrackParams(it, position,trackParams),
                            if (CommonUtil.getPageId(mContext) == "deals") "mca_deals_Exposure_goods" else "")
                    }
                }
            }
        }
    }

    /**
     * Replaces the shown items and rebuilds trackParams with seven keys; activeName is always
     * empty. These params are read later by click, add-cart and exposure tracking.
     */
    fun setData(
        skus:List<AggregateSku>,
        mActivityID:String = "",
        moduleId: String,
        floorName:String? = null,
        index:Int = 0,
        floorId:Long = 0L,
        showPromotion:Boolean = false,
        pageId: String = "index",
        activitySearchCode: String? = null
    ) {
        mAdapter.trackParams = mapOf(
            "moduleID" to moduleId,
        "floorNameSelfSet" to floorName,
        "floorNumber" to index.toString(),
        "floorId" to floorId.toString(),
            "activeID" to mActivityID,
            "activeName" to "",
        "keyword" to activitySearchCode
        )
        mAdapter.setNewData(skus)
        mAdapter.showPromotion = showPromotion
    }
}
