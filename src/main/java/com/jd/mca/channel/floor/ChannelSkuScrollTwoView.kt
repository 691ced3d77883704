/*
 * Shows a centred title above a horizontally scrolling two-row grid of products, and turns taps
 * into product-detail navigation or add-to-cart requests with analytics. setData supplies the
 * products, the shared tracking map, the promotion flag and the title. The adapter binds each cell
 * and its promotion tags. Click handlers and exposure reports each copy trackParams and add
 * position and sku fields before sending events. The constructor treats the context as a
 * LifecycleOwner, and taps treat it as a BaseActivity, so the view must be built from such an
 * activity; every subscription is disposed with that owner.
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

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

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

import com.jakewharton.rxbinding4.view.globalLayouts
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ChannelSkuScrollTwoView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewExposedCallback<ChannelEntity> {
    private val tvTitle = TextView(context)
    private val rvProduct = RecyclerView(context)
    /**
     * Created lazily, but the init block touches it, so it always exists once construction
     * finishes.
     */
    private val mAdapter by lazy { SkuAdapter(emptyList()) }

    init {
        orientation = VERTICAL

        var params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        tvTitle.setTextColor(Color.parseColor("#142540"))
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        tvTitle.typeface = Typeface.DEFAULT_BOLD
        val dp14 = SystemUtil.dip2px(context, 14f)
        tvTitle.setPadding(dp14, dp14, dp14, dp14)
        addView(tvTitle, params)

        params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(rvProduct, params)

        // The grid has two spans and scrolls horizontally, so items fill columns top to bottom:
        // positions 0 and 1 form the first column, 2 and 3 the second, and so on. convert relies
        // on this for its margins.
        val layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        rvProduct.layoutManager = layoutManager
        rvProduct.adapter = mAdapter
        rvProduct.isNestedScrollingEnabled = false
        rvProduct.overScrollMode = View.OVER_SCROLL_NEVER
        // Throws ClassCastException if the view is inflated with a context that is not a
        // LifecycleOwner.
        val owner = context as LifecycleOwner
        // Runs once, after the first layout, when the parent has assigned layout params. It then
        // widens the view to full width and adds a 12dp bottom margin. The cast requires the
        // parent to supply MarginLayoutParams.
        globalLayouts().take(1)
                .to(RxUtil.autoDispose(owner)).subscribe {
                    val p = layoutParams as ViewGroup.MarginLayoutParams
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT
                    p.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    p.bottomMargin = SystemUtil.dip2px(context, 12f)
                    layoutParams = p
                }
        mAdapter.itemClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(owner))
                .subscribe {
                    // The emitted value is an index into data. The thumbnail falls back to midImg
                    // when it is null.
                    val sku = mAdapter.data[it]
                    ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.thumbnail
                            ?: sku.midImg)

                    // Works on a copy so the shared trackParams map is never changed by one
                    // click's extra fields.
                    val map = mAdapter.trackParams.toMutableMap().apply {
                        put("positionNumber", it.toString())
                        put("skuID", sku.skuId.toString())
                        put("skuName", sku.skuName)
                    }
                    JDAnalytics.trackEvent("channel", "mca_channel_Click_module", map)
                }

        // Shows a loading indicator, then switchMaps to the add-cart request. A newer tap drops
        // the pending result of an older one, and the indicator is dismissed when the latest
        // response arrives.
        mAdapter.itemChildClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .doOnNext { (context as BaseActivity<*>).showLoading() }
                .switchMap { item ->
                    val imageView = mAdapter.getViewByPosition(rvProduct,
                            item.position + mAdapter.headerLayoutCount, R.id.sku_image_view)
                    // The animation is skipped when the cell's image view is not currently found.
                    // It flies to a point 20dp from the right screen edge and 60dp from the top.
                    if (imageView != null) {
                        CartAnimation.Builder(context as BaseActivity<*>)
                                .withStartPosition(CartAnimationHelper.getCoordinate(imageView, true))
                                .withEndPosition(intArrayOf(SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 20f), SystemUtil.dip2px(context, 60f)))
                                .withDrawableResId(R.drawable.ic_add_cart_dark)
                                .withInitialSize(CartAnimationHelper.getViewSize(item.view))
                                .create()
                    }

                    val sku = mAdapter.data[item.position]
                    val map = mAdapter.trackParams.toMutableMap().apply {
                        put("positionNumber", item.position.toString())
                        put("skuID", sku.skuId.toString())
                        put("skuName", sku.skuName)
                    }
                    JDAnalytics.trackEvent("channel", "mca_channel_Click_addtocart", map)
                    // Adds the product's starting purchase quantity, converted to Int, rather than
                    // a single unit.
                    ApiFactory.getInstance().addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                            .doOnNext {
                                // Only an explicit success of true reaches Firebase; a null or
                                // false flag is ignored.
                                if (it.success == true) FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
                            }
                }
                .doOnNext { (context as BaseActivity<*>).dismissLoading() }
                .to(RxUtil.autoDispose(owner))
                .subscribe { CartUtil.showAddToast(it, context) }
    }

    fun setData(skus: List<AggregateSku>, moduleId : String, floorName : String? = null, index : Int = 0,
                floorId: Long = 0L, showPromotion: Boolean = false, title: String? = "", channelId : String? = "") {
        // Replaces the tracking map before the new list is set, so later clicks and exposures
        // carry these values. A null channelId becomes the text "null" through toString, while a
        // null floorName stays null.
        mAdapter.trackParams = mapOf("moduleID" to moduleId, "floorNameSelfSet" to floorName, "floorNumber" to index.toString(),
        "floorId" to floorId.toString(), "channelId" to channelId.toString())
        mAdapter.setNewData(skus)
        // convert reads this flag each time it binds a cell, when it builds that cell's promotion
        // adapter.
        mAdapter.showPromotion = showPromotion
        tvTitle.text = title
    }

    override fun onViewExposed(data: ChannelEntity?, position: Int) {
        // Exposure is reported only after the page scroll has finished. The helper maps each
        // visible adapter position to its item through getItem.
        if (mAdapter.isPageScrollFinished) {
            IViewExposedCallback.doExposedViewsOfRecyclerView(rvProduct) { mAdapter.getItem(it) }
        }
    }

    private class SkuAdapter(data: List<AggregateSku>)
        : RxBaseQuickAdapter<AggregateSku, SkuAdapter.SkuItemViewHolder>(R.layout.item_channel_sku_scroll, data, true) {

        /**
         * Holds the shared keys that every click and exposure event of this floor starts from.
         */
        var trackParams: Map<String, String?> = emptyMap()
        var showPromotion: Boolean = false

        override fun convert(holder: SkuItemViewHolder, item: AggregateSku) {
            val pos = holder.layoutPosition

            holder.addOnClickListener(R.id.add_cart_imageview)
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            val itemContext = holder.itemView.context
            // The cell width is 111/375 of the screen width with integer division; for example, a
            // 1080px screen gives 1080*111/375 = 319px. The height then follows from that width
            // and the 111:215 ratio.
            params.width = SystemUtil.getScreenWidth(itemContext) * 111 / 375
            params.height = SystemUtil.calculateViewHeight(itemContext, params.width, 111, 215)
            // Positions 0 and 1, the first column, get a 12dp left inset, and every other cell
            // gets 4dp. The last two positions get a 12dp right inset; with 6 items those are 4
            // and 5, the final column. With a single item, position 0 gets both insets.
            params.leftMargin = when (pos) {
                0, 1 -> SystemUtil.dip2px(itemContext, 12f)
                else -> SystemUtil.dip2px(itemContext, 4f)
            }
            params.rightMargin = when (pos) {
                data.size - 1, data.size - 2 -> SystemUtil.dip2px(itemContext, 12f)
                else -> 0
            }
            params.bottomMargin = SystemUtil.dip2px(itemContext, 4f)
            holder.itemView.layoutParams = params

            val binding = holder.getBinding<ItemChannelSkuScrollBinding> { ItemChannelSkuScrollBinding.bind(it) }
            val rvCoupon = binding.rvCoupon
            val p = rvCoupon.layoutParams as ViewGroup.MarginLayoutParams
            // Fixes the promotion tag row at 16dp, whatever number of tags the flex layout wraps.
            p.height = SystemUtil.dip2px(mContext, 16f)
            rvCoupon.layoutParams = p

            binding.skuImageView.updateImage(item.thumbnail ?: item.midImg)
            binding.skuImageView.updateStatus(item.stock, false)
            binding.skuNameTextview.text = item.skuName
            // INVISIBLE rather than GONE keeps the struck-through base price's space when it
            // equals the selling price, so cells stay aligned.
            binding.basePriceTextview.visibility = if (item.basePrice == item.price) View.INVISIBLE else View.VISIBLE
            binding.basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.basePriceTextview.setText(mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice)))
            binding.discountPriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.price))
            // The add-to-cart button is removed for stock of zero or below.
            binding.addCartImageview.visibility = if (item.stock > 0) View.VISIBLE else View.GONE

            // A fresh promotion adapter and flex layout manager are built on every bind, so
            // recycled cells never keep a previous product's tags.
            val promoAdapter = CMSPromotionAdapter(item.promoList ?: emptyList(), showPromotion)
            binding.rvCoupon.layoutManager = FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP)
            binding.rvCoupon.adapter = promoAdapter
        }

        inner class SkuItemViewHolder(itemView: View) : BaseQuickViewHolder<AggregateSku>(itemView) {
            override fun onViewExposed(data: AggregateSku?, position: Int) {
                // The flag lives on the AggregateSku object itself, so each item object sends at
                // most one exposure event, even after scrolling back. New objects passed through
                // setData start unflagged.
                data?.takeIf { !it.innerExportExposedData }?.let {
                    it.innerExportExposedData = true
                    JDAnalytics.trackEvent("channel", "channel_page_floorExposure",
                            trackParams.toMutableMap().apply {
                                put("position", position.toString())
                                put("skuID", it.skuId.toString())
                            })
                }
            }
        }
    }
}
