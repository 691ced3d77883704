/*
 * Binds AggregateSku items into grid cells, each half the screen width minus 36dp, showing image,
 * stock state, name, an optional coloured promotion tag and prices. convert runs for each bound
 * item and sets or hides every view it touches, because holders are reused. Exposures reach the
 * optional track through the inner holder. The holder passes the adapter's trackParams and writes
 * the adapter's exposurePosition, so those fields are shared between the adapter and its holders.
 */
package com.jd.mca.deals.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemDealsSkuWaterfallNewBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.waterfall.ITrackEvent

class DealsSkuWaterfallNewAdapter(
    data: List<AggregateSku>,
    var showPromotion: Boolean = false, val track: ITrackEvent?
) : RxBaseQuickAdapter<AggregateSku, DealsSkuWaterfallNewAdapter.DealsSkuWaterfallViewHolder>(
    R.layout.item_deals_sku_waterfall_new, data, true
) {
    /**
     * Updated by the holder on each exposure of an item whose innerExportExposedData is false; it
     * stays 0 until then.
     */
    var exposurePosition: Int = 0
    var trackParams: Map<String, String> = mapOf()
    override fun convert(holder: DealsSkuWaterfallViewHolder, item: AggregateSku) {
        with(getBinding(holder, ItemDealsSkuWaterfallNewBinding::bind)) {
            with(root.layoutParams as GridLayoutManager.LayoutParams) {
                // Example: on a 1080 px screen where dip2px gives 108 px for 36dp, each cell is
                // (1080 - 108) / 2 = 486 px wide.
                val itemWidth = (SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 36f)
                        ) / 2
                width = itemWidth
                root.layoutParams = this
            }
            itemDealsSkuWaterfall.setBackgroundResource(R.drawable.background_white_10_stroke)
            holder.addOnClickListener(R.id.deals_add_cart_imageview)
            // 普通sku
            skuImageView.updateImage(item.thumbnail ?: item.midImg)
            skuImageView.updateStatus(item.stock, showOutOfStock = true)
            skuNameTextview.text = item.skuName
            //角标
            item.paramMap?.let {
                tvPromoTag.visibility = View.VISIBLE
                tvPromoTag.text = it.off
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which stops binding this item.
                tvPromoTag.setTextColor(Color.parseColor(it.fontColor))
                // A new drawable on each bind stops one item's tag colour from carrying over to
                // another item that reuses this holder.
                val drawable = GradientDrawable()
                drawable.cornerRadius = SystemUtil.dip2px(mContext, 2f).toFloat()
                drawable.setColor(Color.parseColor(it.backgroundColor))
                tvPromoTag.background = drawable
            } ?: let {
                tvPromoTag.visibility = View.INVISIBLE
            }
            //信息
            basePriceTextview.visibility = if (item.basePrice != item.price) View.VISIBLE else View.GONE
            tvBasePriceEuro.visibility = if (item.basePrice != item.price) View.VISIBLE else View.GONE
            basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Prices are set as plain makePrice output without the common_price format string that
            // the other adapter wraps them in.
            basePriceTextview.text = CommonUtil.makePrice(item.basePrice)
            skuPriceView.text = CommonUtil.makePrice(item.price)
        }
    }

    inner class DealsSkuWaterfallViewHolder(view: View) : BaseQuickViewHolder<AggregateSku?>(view) {
        /**
         * Tracking receives the adapter's current trackParams, so those params should be set
         * before items scroll into view.
         */
        override fun onViewExposed(data: AggregateSku?, position: Int) {
            data?.apply {
                if (!data.innerExportExposedData) exposurePosition = position
                track?.trackViewExposed(this, position, trackParams)
            }
        }
    }
}
