/*
 * Shows a three-column product grid for an order-again section, with image, name, prices and
 * promotion chips in each cell. setData hands tracking parameters and the sku list to a private
 * adapter. Tapping a cell logs an event and opens the product detail page. Tapping the add-to-cart
 * icon shows loading, calls the cart API, then shows a result toast. The context must be both a
 * LifecycleOwner and a BaseActivity, because init casts it for auto-disposal and for the loading
 * dialog.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.cms.widget.CMSSkuItemView
import com.jd.mca.components.cms.ExportExposedEntity
import com.jd.mca.databinding.ItemOrderAgainSkuBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.decorations.orderAgainItemDecoration

class OrderAgainSkuGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), IViewExposedCallback<ExportExposedEntity> {
    /**
     * Page id for the click events; SkuItemViewHolder passes the same text as a literal for
     * exposure events.
     */
    val mPageId = "orderagain"

    /**
     * Starts empty and is first touched in init, so it is created during construction and filled
     * later by setData.
     */
    private val mAdapter by lazy {
        ScrollSkuAdapter(emptyList())
    }

    init {
        // The cell width computed in convert divides by three, so it must change together with
        // this span count.
        layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
        adapter = mAdapter

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        // With nested scrolling and overscroll turned off, the grid does not scroll on its own.
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER

        addItemDecoration(orderAgainItemDecoration)

        // Item click: track and open the product detail page
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { position ->
                val sku = mAdapter.data[position]
                JDAnalytics.trackEvent(
                    mPageId,
                    "mca_orderagain_Click_goods",
                    CMSSkuItemView.buildTrackParams(sku, position, mAdapter.trackParams)
                )
                ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.thumbnail)
            }

        // Add-to-cart button: show loading, add at least one unit, then show the result toast
        mAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { (context as BaseActivity<*>).showLoading() }
            .switchMap { clickItem: RxBaseQuickAdapter.ClickItem ->
                val sku = mAdapter.data[clickItem.position]
                // The shared map is copied, so the per-click keys never leak into trackParams or
                // later events.
                JDAnalytics.trackEvent(mPageId, "mca_orderagain_Click_addtocart", mAdapter.trackParams.toMutableMap().apply {
                    put("positionNumber", "${clickItem.position}")
                    put("skuID", "${sku.skuId}")
                    put("skuName", sku.skuName)
                })
                // A start unit of zero or less still adds one unit: 0 becomes 1, while 3 stays 3.
                val quantity = sku.startBuyUnitNum.toInt().coerceAtLeast(1)
                // switchMap drops the response of an earlier request if a new click arrives first,
                // so loading is dismissed once, by the newer response.
                ApiFactory.getInstance()
                    .addCart(sku.skuId, quantity)
                    .doOnNext {
                        // Comparing with true treats a null success as a failure, so no Firebase
                        // event is sent.
                        if (it.success == true) {
                            FirebaseAnalyticsUtil.trackAddToCart(sku, quantity)
                        }
                    }
            }
            .doOnNext { (context as BaseActivity<*>).dismissLoading() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Runs for every response, so the toast also reports failures.
                CartUtil.showAddToast(it, context)
            }
    }

    /**
     * Tracking parameters are set before the data, so cells bound by setNewData already see the
     * new map.
     */
    fun setData(skus: List<AggregateSku>, trackMap: Map<String, String>) {
        mAdapter.trackParams = trackMap
        mAdapter.setNewData(skus)
    }

    /**
     * Ignores its arguments and walks the visible children instead, mapping each one to its
     * adapter item; nothing is reported until scrolling has finished.
     */
    override fun onViewExposed(data: ExportExposedEntity?, position: Int) {
        if (mAdapter.isPageScrollFinished) {
            IViewExposedCallback.doExposedViewsOfRecyclerView(
                this
            ) { mAdapter.getItem(it) }
        }
    }

    private class ScrollSkuAdapter(data: List<AggregateSku>) :
        RxBaseQuickAdapter<AggregateSku, ScrollSkuAdapter.SkuItemViewHolder>(
            R.layout.item_order_again_sku, data, true
        ) {
        /**
         * One map shared by every holder, replaced as a whole on each setData.
         */
        var trackParams: Map<String, String> = emptyMap()

        inner class SkuItemViewHolder(itemView: View) : BaseQuickViewHolder<AggregateSku>(itemView) {

            override fun onViewExposed(data: AggregateSku?, position: Int) {
                // The flag lives on the sku object, so recycling a holder does not report twice,
                // but a new list of fresh objects reports again.
                data?.run {
                    // Report each sku's exposure only once
                    if (!innerExportExposedData) {
                        innerExportExposedData = true

                        JDAnalytics.trackEvent("orderagain", "mca_orderagain_Exposure_goods",
                            this@ScrollSkuAdapter.trackParams.toMutableMap().apply {
                                put("positionNumber", "$position")
                                put("skuID", "${skuId}")
                                put("skuName", skuName)
                            })
                    }
                }
            }
        }

        override fun convert(holder: SkuItemViewHolder, item: AggregateSku) {
            // Registers the icon so its taps arrive through itemChildClicks in the view's init.
            holder.addOnClickListener(R.id.add_cart_imageview)
            // Three columns share the screen width minus 40dp of spacing
            val width =
                (SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 40f)) / 3

            with(getBinding(holder, ItemOrderAgainSkuBinding::bind)) {
                // The image is square at the column width: on a 1080px screen at density 3, 40dp
                // is 120px, so each side is (1080 - 120) / 3 = 320px.
                skuImageView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = width
                }
                root.setBackgroundResource(R.drawable.background_white_10_stroke)
                ImageUtil.loadImage(skuImageView, item.thumbnail)
                skuNameTextview.text = item.skuName
                basePriceTextview.apply {
                    // isInvisible keeps the space of the struck-through price when there is no
                    // discount, so the rows stay aligned.
                    isInvisible = item.basePrice == item.price
                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
                }
                discountPriceTextview.text =
                    mContext.getString(R.string.common_price, CommonUtil.makePrice(item.price))
                // A new layout manager and adapter are created on every bind, so recycled cells
                // never show the promotions of an earlier sku.
                rvCoupon.layoutManager = FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP)
                rvCoupon.adapter = CMSPromotionAdapter(item.promoList ?: emptyList(), true)
                rvCoupon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = SystemUtil.dip2px(mContext, 16f)
                }
            }
        }
    }
}
