/*
 * Shows a horizontal strip of order-again products and turns taps on them into navigation,
 * add-to-cart requests and analytics events. The RecyclerView owns one ScrollSkuAdapter and gets
 * rows through setData. In init it subscribes to the adapter's item-click and child-click streams,
 * bound to the host context's lifecycle. A tap on a row opens product detail, and a tap on its
 * cart button shows loading, logs a click, calls addCart, hides loading and shows a toast built
 * from the result. Exposure goes through onViewExposed to each holder, which marks a sku so it is
 * logged once. The host context must be both a LifecycleOwner and a BaseActivity, because init
 * casts it to both.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.widget.CMSSkuItemView
import com.jd.mca.components.cms.ExportExposedEntity
import com.jd.mca.databinding.ItemCenterOrderAgainSkuScrollBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics

class CenterOrderAgainSkuScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), IViewExposedCallback<ExportExposedEntity> {

    /**
     * Created with an empty list, so the strip shows no rows until setData is called.
     */
    private val mAdapter : ScrollSkuAdapter by lazy {
        ScrollSkuAdapter(listOf())
    }

    /**
     * Used as the page id for both click events; the holder's exposure event writes the same
     * literal directly.
     */
    val mPageId by lazy {
        "personalcenter"
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = mAdapter
        // Turns off nested scrolling for this strip, so its horizontal scrolling is not passed on
        // to a nested-scrolling parent.
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER

        // 商品操作事件
        mAdapter.itemClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The emitted value is the adapter position: it indexes the current data and is
                // also passed into the track params.
                val data = mAdapter.data[it]
                ProductUtil.jumpProductDetail(data.skuId, data.skuName, data.thumbnail)
                JDAnalytics.trackEvent(
                    mPageId,
                    "mca_personalcenter_orderagain_Click_goods",
                    CMSSkuItemView.buildTrackParams(data, it, mAdapter.trackParams))
            }

        // 商品Button事件
        mAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                (context as BaseActivity<*>).showLoading()
            }
            .switchMap {
                val sku = mAdapter.data[it.position]

                JDAnalytics.trackEvent(
                    mPageId,
                    "mca_personalcenter_orderagain_Click_addtocart",
                    mAdapter.trackParams.toMutableMap().apply {
                        put("positionNumber", it.position.toString())
                        put("skuID", sku.skuId.toString())
                        put("skuName", sku.skuName)
                    })

                // Any start-buy unit below 1 (for example 0) is raised to 1, so addCart never
                // receives a zero or negative quantity.
                val buyNum = sku.startBuyUnitNum.toInt().coerceAtLeast(1)
                // Because of switchMap, a new button tap that arrives before the previous request
                // emits drops that earlier result, so no toast is shown for it. Firebase logs only
                // when success is exactly true; a null or false result skips it.
                ApiFactory.getInstance().addCart(sku.skuId, buyNum).doOnNext { result ->
                    if (result.success == true) {
                        FirebaseAnalyticsUtil.trackAddToCart(sku, buyNum)
                    }
                }
            }.doOnNext {
                (context as BaseActivity<*>).dismissLoading()
            }
            .to(RxUtil.autoDispose((context as LifecycleOwner)))
            .subscribe {
                // Runs after dismissLoading for each addCart result, so the toast reflects that
                // response.
                CartUtil.showAddToast(it, context)
            }
    }

    fun setData(skus: List<AggregateSku>) {
        mAdapter.setNewData(skus)
    }

    /**
     * Ignores its arguments. It reports only when the adapter says paging has settled, and maps
     * each visible position to its item so the holders can log it.
     */
    override fun onViewExposed(data: ExportExposedEntity?, position: Int) {
        if (mAdapter.isPageScrollFinished) {
            IViewExposedCallback.doExposedViewsOfRecyclerView(this@CenterOrderAgainSkuScrollView) {
                mAdapter.getItem(it)
            }
        }
    }

    class ScrollSkuAdapter(data: List<AggregateSku>) : RxBaseQuickAdapter<AggregateSku, ScrollSkuAdapter.SkuItemViewHolder>(
        R.layout.item_center_order_again_sku_scroll, data, true) {

        /**
         * Base parameters for every event. Each event copies them with toMutableMap before adding
         * per-sku keys, so the shared map is never changed.
         */
        var trackParams: Map<String, String> = mapOf()

        override fun convert(helper: SkuItemViewHolder, item: AggregateSku) {
            val position = helper.layoutPosition
            helper.addOnClickListener(R.id.add_cart_imageview)

            // Row width scales with the screen at 70/375 of its width: on a 1080 px screen,
            // 1080*70/375 = 75600/375, and integer division gives 201 px.
            val imageSize = SystemUtil.getScreenWidth(mContext) * 70 / 375

            getBinding(helper, ItemCenterOrderAgainSkuScrollBinding::bind).apply {
                root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = imageSize
                    // The first row has no left margin and later rows get an 8dp gap. Only the
                    // last row gets a 10dp right margin, so the strip ends with trailing space.
                    leftMargin = if (position == 0) {
                        SystemUtil.dip2px(mContext, 0f)
                    } else {
                        SystemUtil.dip2px(mContext, 8f)
                    }
                    rightMargin = if (position == data.size - 1) {
                        SystemUtil.dip2px(mContext, 10f)
                    } else {
                        0
                    }
                }

                skuImageView.layoutParams = (skuImageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = imageSize
                    height = imageSize
                }
                ImageUtil.loadImage(skuImageView, item.thumbnail)

                basePriceTextview.apply {
                    // INVISIBLE rather than GONE keeps the line's space, so rows without a
                    // discount (base price equals price) stay aligned with discounted rows.
                    visibility = if (item.basePrice == item.price) View.INVISIBLE else View.VISIBLE
                    // Assigning the flags replaces any existing paint flags with strike-through
                    // plus anti-alias.
                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
                }

                discountPriceTextview.apply {
                    text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.price))
                }
            }
        }

        inner class SkuItemViewHolder(
            itemView: View
        ) : BaseQuickViewHolder<AggregateSku>(itemView) {
            override fun onViewExposed(data: AggregateSku?, position: Int) {
                data?.let {
                    // The flag lives on the sku object itself, so later exposures of the same
                    // object are skipped and each one is logged once.
                    if (it.innerExportExposedData) {
                        return
                    }
                    it.innerExportExposedData = true
                    JDAnalytics.trackEvent(
                        "personalcenter",
                        "mca_personalcenter_orderagain_Exposure_goods",
                        trackParams.toMutableMap().apply {
                            put("positionNumber", position.toString())
                            put("skuID", data.skuId.toString())
                            put("skuName", data.skuName)
                        })
                }
            }
        }
    }
}
