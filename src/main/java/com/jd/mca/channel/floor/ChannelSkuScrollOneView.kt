/*
 * Shows a channel floor as a bold centered title above a horizontally scrolling row of product
 * cards. Tapping a card opens product detail, and the cart button adds the item to the cart. The
 * outer view builds its title and list in code, owns the nested SkuAdapter, and subscribes to the
 * adapter's click streams for the host's lifecycle. setData pushes the tracking parameters, items
 * and promotion flag into the adapter, and both the click handlers and the card holders read those
 * parameters for analytics. Exposure events go out only once the adapter reports page scrolling
 * finished, and an item's flag keeps it from being reported twice.
 */
package com.jd.mca.channel.floor

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cart.animator.CartAnimation
import com.jd.mca.cart.animator.CartAnimationHelper
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.components.channel.ChannelEntity
import com.jd.mca.databinding.ItemChannelSkuScrollBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * The context must be a LifecycleOwner and a BaseActivity, since init and the click handlers cast
 * it to both and a ClassCastException would follow otherwise.
 */
class ChannelSkuScrollOneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewExposedCallback<ChannelEntity> {

    /**
     * Starts empty and is filled only through setData.
     */
    private val mAdapter: SkuAdapter by lazy {
        SkuAdapter(emptyList())
    }

    private val tvTitle = TextView(context)
    private val rvProduct = RecyclerView(context)

    init {
        orientation = VERTICAL

        val titleParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleParams.gravity = Gravity.CENTER
        tvTitle.setTextColor(Color.parseColor("#142540"))
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD)
        SystemUtil.dip2px(context, 14F).let {
            tvTitle.setPadding(it, it, it, it)
        }
        addView(tvTitle, titleParams)

        val productParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(rvProduct, productParams)

        rvProduct.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvProduct.adapter = mAdapter
        rvProduct.isNestedScrollingEnabled = false
        rvProduct.overScrollMode = OVER_SCROLL_NEVER

        // The parent assigns layoutParams only when this view is added, so they are rewritten on
        // the first global layout to full width, wrap content and a 12dp bottom margin. take(1)
        // keeps later layouts from repeating this, and the parent's params must be
        // MarginLayoutParams.
        globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomMargin = SystemUtil.dip2px(context, 12F)
            }
        }

        // singleClick drops rapid repeat taps, and the emitted position indexes mAdapter.data
        // directly to build the detail jump and click event.
        mAdapter.itemClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context)).subscribe {
                val aggregateSku = mAdapter.data[it]
                ProductUtil.jumpProductDetail(aggregateSku.skuId, aggregateSku.skuName, aggregateSku.thumbnail ?: aggregateSku.midImg)
                val map = mAdapter.trackParams.toMutableMap()
                map["positionNumber"] = "${it}"
                map["skuID"] = aggregateSku.skuId.toString()
                map["skuName"] = aggregateSku.skuName
                JDAnalytics.trackEvent("channel", "mca_channel_Click_module", map)
            }

        // Add-to-cart pipeline: show the loading view, fly an icon toward the cart, send the
        // tracking event, call the cart API, then dismiss loading and toast the response. With
        // switchMap, a new tap unsubscribes the previous request, so only the latest response
        // reaches the toast.
        mAdapter.itemChildClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer())
            .doOnNext { (context as BaseActivity<*>).showLoading() }
            .switchMap { clickItem ->
                mAdapter.getViewByPosition(rvProduct, clickItem.position + mAdapter.headerLayoutCount, R.id.sku_image_view)?.let {
                    // The animation flies from the tapped image to a point 20dp in from the
                    // screen's right edge and 60dp down.
                    CartAnimation.Builder(context as BaseActivity<*>).withStartPosition(CartAnimationHelper.getCoordinate(it, true))
                        .withEndPosition(
                            intArrayOf(
                                SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 20F), SystemUtil.dip2px(context, 60F)
                            )
                        ).withDrawableResId(R.drawable.ic_add_cart_dark).withInitialSize(CartAnimationHelper.getViewSize(clickItem.view)).create()
                }

                val aggregateSku = mAdapter.data[clickItem.position]
                val map = mAdapter.trackParams.toMutableMap()
                map["positionNumber"] = clickItem.position.toString()
                map["skuID"] = aggregateSku.skuId.toString()
                map["skuName"] = aggregateSku.skuName
                JDAnalytics.trackEvent("channel", "mca_channel_Click_addtocart", map)
                // The quantity sent is the SKU's startBuyUnitNum as an Int, and Firebase records
                // the add only when the response's success is true.
                ApiFactory.getInstance().addCart(aggregateSku.skuId, aggregateSku.startBuyUnitNum.toInt()).doOnNext {
                    if (it.success == true) {
                        FirebaseAnalyticsUtil.trackAddToCart(aggregateSku, aggregateSku.startBuyUnitNum.toInt())
                    }
                }
            }.doOnNext {
                (context as BaseActivity<*>).dismissLoading()
            }.to(RxUtil.autoDispose(context)).subscribe {
                CartUtil.showAddToast(it, context)
            }
    }

    /**
     * The tracking map is replaced as a whole on every call. A null channelId becomes the text
     * "null" through toString, while a null floorName stays null in the map.
     */
    fun setData(
        skus: List<AggregateSku>,
        moduleId: String,
        floorName: String? = null,
        index: Int = 0,
        floorId: Long = 0,
        showPromotion: Boolean = false,
        title: String? = "",
        channelId: String? = ""
    ) {
        mAdapter.trackParams = mapOf(
            "moduleID" to moduleId,
            "floorNameSelfSet" to floorName,
            "floorNumber" to index.toString(),
            "floorId" to floorId.toString(),
            "channelId" to channelId.toString(),
        )
        mAdapter.setNewData(skus)
        mAdapter.showPromotion = showPromotion
        tvTitle.text = title
    }

    /**
     * Exposure is skipped while the adapter reports scrolling unfinished, and each visible
     * holder's onViewExposed receives the item at its position.
     */
    override fun onViewExposed(data: ChannelEntity?, position: Int) {
        if (mAdapter.isPageScrollFinished) {
            IViewExposedCallback.doExposedViewsOfRecyclerView(rvProduct) { mAdapter.getItem(it) }
        }
    }

    /**
     * Each card's size and margins come from the screen width, and the card binds image, stock
     * state, prices, a cart button and promotion tags.
     */
    class SkuAdapter(data: List<AggregateSku>) : RxBaseQuickAdapter<AggregateSku, SkuAdapter.SkuItemViewHolder>(R.layout.item_channel_sku_scroll, data, true) {

        var trackParams: Map<String, String?> = emptyMap()
        var showPromotion: Boolean = false

        /**
         * Runs on every bind, so all layout params and child adapters are rebuilt each time a card
         * is recycled.
         */
        override fun convert(holder: SkuItemViewHolder, item: AggregateSku) {
            val position = holder.layoutPosition
            holder.addOnClickListener(R.id.add_cart_imageview)
            holder.itemView.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Width is 111/375 of the screen width using integer math, e.g. 1080px gives
                    // 119880 / 375 = 319px.
                    width = SystemUtil.getScreenWidth(context) * 111 / 375
                    height = SystemUtil.calculateViewHeight(context, width, 111, 215)
                    // The first card gets 12dp on the left and the others get 4dp, so the row has
                    // outer 12dp edges with 4dp gaps between cards.
                    leftMargin = if (position == 0) {
                        SystemUtil.dip2px(context, 12f)
                    } else {
                        SystemUtil.dip2px(context, 4f)
                    }
                    // Only the last card gets a 12dp right margin, closing the row's outer edge.
                    rightMargin = if (position == data.size - 1) {
                        SystemUtil.dip2px(context, 12f)
                    } else {
                        0
                    }
                    bottomMargin = SystemUtil.dip2px(context, 4f)
                }
            }
            getBinding(holder, ItemChannelSkuScrollBinding::bind).apply {
                rvCoupon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = SystemUtil.dip2px(mContext, 16f)
                }
                skuImageView.updateImage(item.thumbnail ?: item.midImg)
                skuImageView.updateStatus(item.stock, false)
                skuNameTextview.text = item.skuName
                // INVISIBLE rather than GONE keeps the struck-through base price's space, so cards
                // without a discount keep the same layout.
                basePriceTextview.visibility = if (item.basePrice == item.price) View.INVISIBLE else View.VISIBLE
                basePriceTextview.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                basePriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
                discountPriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.price))
                // Cards with stock of zero or below have no cart button, so no add-to-cart click
                // can come from them.
                addCartImageview.visibility = if (item.stock > 0) View.VISIBLE else View.GONE

                // A null promoList becomes an empty list, and the tags wrap across rows in a
                // 16dp-high strip.
                val promoList = item.promoList ?: emptyList()
                val cmsPromotionAdapter = CMSPromotionAdapter(promoList, showPromotion)
                rvCoupon.layoutManager = FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP)
                rvCoupon.adapter = cmsPromotionAdapter
            }
        }

        /**
         * It is inner so exposure events can read the adapter's current trackParams.
         */
        inner class SkuItemViewHolder(itemView: View) : BaseQuickViewHolder<AggregateSku>(itemView) {
            override fun onViewExposed(data: AggregateSku?, position: Int) {
                data?.let {
                    // The flag lives on the item itself, so rebinding or scrolling back to the
                    // card does not send a second exposure for that item.
                    if (!it.innerExportExposedData) {
                        it.innerExportExposedData = true
                        val map = trackParams.toMutableMap()
                        map["position"] = "${position}"
                        map["skuID"] = "${it.skuId}"
                        JDAnalytics.trackEvent("channel", "channel_page_floorExposure", map)
                    }
                }
            }
        }
    }

}
