/*
 * Shows each AggregateSku as a fixed-width grid cell with image, stock status, name, review stars
 * and count, current price and a struck-through base price, and reports when cells are exposed.
 * convert sizes and fills the cell on every bind. The inner view holder receives exposure
 * callbacks, records the position in the adapter's exposurePosition and forwards the item,
 * position and trackParams to the optional track.
 */
package com.jd.mca.deals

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

class DealsSkuWaterfallAdapter(data: MutableList<AggregateSku>,
                               var showPromotion: Boolean = false,
                               val track: ITrackEvent?
) :
    RxBaseQuickAdapter<AggregateSku, DealsSkuWaterfallAdapter.DealsSkuWaterfallViewHolder>(R.layout.item_deals_sku_waterfall, data, true) {
    /**
     * Hides only the review count text; stars still show whenever the item has at least one
     * review.
     */
    var showReviewCount = true
    var trackParams: Map<String, String> = emptyMap()
    /**
     * Written by the view holder on exposure; it holds the last exposed position of an item whose
     * innerExportExposedData is false.
     */
    var exposurePosition:Int = 0

    override fun convert(holder: DealsSkuWaterfallViewHolder, item: AggregateSku) {
        val mBinding: ItemDealsSkuWaterfallBinding = getBinding(holder, ItemDealsSkuWaterfallBinding::bind)
        mBinding.root.run {
            // The cast needs the RecyclerView to use a GridLayoutManager, or it throws
            // ClassCastException. Three cells share the screen width minus 42dp, with integer
            // division: at 1080px wide and density 3, (1080 - 126) / 3 = 318px.
            layoutParams = (layoutParams as GridLayoutManager.LayoutParams).apply {
                width =
                    (SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 42f)) / 3
            }
        }
        mBinding.itemDealsSkuWaterfall.setBackgroundResource(R.drawable.background_white_10_stroke)
        // Registers the add-cart image as a child click target, so a tap on it goes to the
        // adapter's child click handling rather than the item click.
        holder.addOnClickListener(R.id.deals_add_cart_imageview)
        // Uses midImg when thumbnail is null.
        mBinding.skuImageView.updateImage(item.thumbnail ?: item.midImg)
        mBinding.skuImageView.updateStatus(item.stock, checkSkuStatus = true)
        mBinding.skuNameTextview.text = item.skuName
        val reviewSummary = item.reviewSummary
        if (reviewSummary != null && reviewSummary.totalCount > 0) {
            mBinding.reviewLayout.visibility =View.VISIBLE
            mBinding.tvReviewCount.text =if (showReviewCount) "(${reviewSummary.totalCount})" else ""
            mBinding.vReviewStar.updateStar(reviewSummary.averageImpreciseScore, ReviewStarType.SMALL)
        }else{
            // INVISIBLE rather than GONE keeps the review row's space, so cells without reviews
            // still lay out the same way.
            mBinding.reviewLayout.visibility =View.INVISIBLE
        }

        // The base price shows only when it differs from the current price, but its text and
        // strike-through are set either way.
        mBinding.basePriceTextview.visibility = if (item.basePrice != item.price) View.VISIBLE else View.INVISIBLE
        mBinding.basePriceTextview.paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        mBinding.basePriceTextview.text = mContext.getString(
            R.string.common_price, CommonUtil.makePrice(item.basePrice)
        )
        mBinding.skuPriceView.text =
            mContext.getString(
                R.string.common_price, CommonUtil.makePrice(item.price)
            )
    }

    inner class DealsSkuWaterfallViewHolder(view: View) : BaseQuickViewHolder<AggregateSku>(view) {
        override fun onViewExposed(data:AggregateSku?, position: Int) {
            data?.let {
                // Items flagged innerExportExposedData do not move exposurePosition, but they are
                // still passed to track below.
                if (!data.innerExportExposedData){
                    exposurePosition = position
                }
                track?.trackViewExposed(data,position,trackParams)
            }
        }
    }
}
