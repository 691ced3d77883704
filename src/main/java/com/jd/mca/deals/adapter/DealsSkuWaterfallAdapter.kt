/*
 * Binds AggregateSku items into RecyclerView grid cells, each a third of the screen width minus
 * 42dp, showing image, stock state, name, review stars and prices. convert runs for each bound
 * item and sets or hides every view it touches, because holders are reused between items. The
 * inner view holder reports each exposure to the optional track with the adapter's trackParams and
 * updates the adapter's exposurePosition, so both fields are state shared between the adapter and
 * its holders.
 */
package com.jd.mca.deals.adapter

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemDealsSkuWaterfallBinding
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.waterfall.ITrackEvent

class DealsSkuWaterfallAdapter(
    data: List<AggregateSku>,
    var showPromotion: Boolean = false, val track: ITrackEvent?
) : RxBaseQuickAdapter<AggregateSku, DealsSkuWaterfallAdapter.DealsSkuWaterfallViewHolder>(
    R.layout.item_deals_sku_waterfall, data, true
) {
    /**
     * Written by the view holder when an item whose innerExportExposedData is false is exposed, so
     * it holds the position of the latest such exposure; it stays 0 until then.
     */
    var exposurePosition: Int = 0
    /**
     * Read at exposure time and sent with each tracking event, so a change only affects later
     * exposures.
     */
    var trackParams: Map<String, String> = mapOf()
    var showReviewCount = true
    override fun convert(holder: DealsSkuWaterfallViewHolder, item: AggregateSku) {
        with(getBinding(holder, ItemDealsSkuWaterfallBinding::bind)) {
            with(root.layoutParams as GridLayoutManager.LayoutParams) {
                // Example: on a 1080 px screen where dip2px gives 126 px for 42dp, each cell is
                // (1080 - 126) / 3 = 318 px wide, and integer division drops any remainder.
                val itemWidth = (SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 42f)
                        ) / 3
                width = itemWidth
                // Assigning the params back is what makes the view apply the new width.
                root.layoutParams = this
            }
            itemDealsSkuWaterfall.setBackgroundResource(R.drawable.background_white_10_stroke)
            holder.addOnClickListener(R.id.deals_add_cart_imageview)
            // 普通sku
            skuImageView.updateImage(item.thumbnail ?: item.midImg)
            skuImageView.updateStatus(item.stock, showOutOfStock = true)
            skuNameTextview.text = item.skuName
            //评论
            item.reviewSummary?.takeIf { it.totalCount > 0 }?.let {
                reviewLayout.visibility = View.VISIBLE
                // When showReviewCount is false the stars still show, but the count text is empty.
                tvReviewCount.text = if (showReviewCount) "(" + it.totalCount + ")" else ""
                vReviewStar.updateStar(it.averageImpreciseScore, ReviewStarType.SMALL)
            } ?: let {
                // With no summary or zero reviews the row is INVISIBLE rather than GONE, so it
                // keeps its space in the cell.
                reviewLayout.visibility = View.INVISIBLE
            }
            //信息
            basePriceTextview.visibility = if (item.basePrice != item.price) View.VISIBLE else View.INVISIBLE
            // Assigning the flags replaces any paint flags the view had, leaving only
            // strike-through and anti-alias.
            basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            basePriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
            skuPriceView.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.price))
        }
    }

    inner class DealsSkuWaterfallViewHolder(view: View) : BaseQuickViewHolder<AggregateSku?>(view) {
        override fun onViewExposed(data: AggregateSku?, position: Int) {
            data?.apply {
                if (!data.innerExportExposedData) exposurePosition = position
                track?.trackViewExposed(this, position, trackParams)
            }
        }
    }
}
