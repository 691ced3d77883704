/*
 * Renders one category's horizontal row of SKU cards. Each card has a square image sized so about
 * 3.2 cards span the screen, a price with a struck-through base price, and a rank badge. Each
 * SKU's first exposure sends one event that merges the public trackParams, filled by the parent
 * row's setTrackMap, with that SKU's fields. The same trackParams map also goes into the parent's
 * click events, so the parent must fill it before exposures fire for them to carry the row
 * context.
 */
package com.jd.mca.bestseller.adapter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemBestSellerCategorySkuBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class BestSellerCategorySkuAdapter(
    data: List<AggregateSku>
) : RxBaseQuickAdapter<AggregateSku, BestSellerCategorySkuAdapter.BestSellerCategorySkuViewHolder>(
    R.layout.item_best_seller_category_sku,
    data
) {

    // 埋点
    inner class BestSellerCategorySkuViewHolder(view: View) : BaseQuickViewHolder<AggregateSku>(view) {
        override fun onViewExposed(data: AggregateSku?, position: Int) {
            super.onViewExposed(data, position)

            // A null item is skipped. The flag is set before sending, so a later exposure of the
            // same item sends nothing.
            if (data?.innerExportExposedData != true && data != null) {
                data.innerExportExposedData = true
                val map = mapOf(
                    "index" to position,
                    "firprice" to data.price,
                    "secprice" to data.basePrice,
                    "skuID" to data.skuId,
                    "positionNumber" to position.toString(),
                    "isStock" to if (data.stock > 0) "1" else "0",
                    "broker_info" to data.brokerInfo4Analytics
                )
                // In the map addition the SKU fields win on any shared key; for now the two key
                // sets do not overlap.
                JDAnalytics.trackEvent(
                    "Bestsellers_Main",
                    "Bestsellers_Main_Product_Expo",
                    trackParams + map)
            }
        }
    }

    /**
     * Lives as long as the adapter; BestSellerCategoryAdapter's setTrackMap overwrites its keys on
     * each row bind.
     */
    val trackParams = mutableMapOf<String, Any?>()

    override fun convert(holder: BestSellerCategorySkuViewHolder, sku: AggregateSku) {
        // This is read at bind time and drives the margins and the rank badge.
        val layoutPosition = holder.layoutPosition
        val binding = getBinding(holder, ItemBestSellerCategorySkuBinding::bind)

        // 设置中心点的宽高和显示的个数一致
        val width = ((SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 36f)) / 3.2).toInt()
        // The height equals the width, so the image is square. For example, a 1080px screen at
        // density 3 gives (1080 - 108) / 3.2 = 303.75, which truncates to 303px.
        binding.skuImageview.layoutParams = binding.skuImageview.layoutParams.apply {
            this.width = width
            this.height = width
        }

        // 设置第一个间距 为间距12
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The first card gets a 12dp start margin and the others 8dp.
            this.marginStart = if (layoutPosition == 0) SystemUtil.dip2px(mContext, 12f) else SystemUtil.dip2px(mContext, 8f)
            // The last card gets a 12dp end margin; with a single SKU, both edge margins apply to
            // that card.
            this.marginEnd = if (layoutPosition == data.size - 1) SystemUtil.dip2px(mContext, 12f) else 0
        }

        // 图片显示
        ImageUtil.loadImage(binding.skuImageview, sku.thumbnail, radius = 6)

        // 价格显示 可能会存在左边和右边的价格一样的  如果一样 要隐藏掉底部的一个
        if (sku.price == sku.basePrice) {
            // Visibility is set in both branches, so a recycled card never keeps a stale state.
            binding.tvBasePrice.visibility = View.GONE
        } else {
            binding.tvBasePrice.visibility = View.VISIBLE
        }
        binding.tvPrice.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(sku.price, true))
        binding.tvBasePrice.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(sku.basePrice, true))
        // This replaces the whole flag set instead of adding to the existing flags.
        binding.tvBasePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // 设置顶部的排序
        when (layoutPosition) {
            // Every branch sets both the icon and the text visibility, so recycled cards stay
            // correct. The first three ranks use icons only.
            0 -> {
                binding.ivTop.setImageResource(R.drawable.ic_best_seller_top_one)
                binding.tvTop.visibility = View.GONE
            }
            1 -> {
                binding.ivTop.setImageResource(R.drawable.ic_best_seller_top_second)
                binding.tvTop.visibility = View.GONE
            }
            2 -> {
                binding.ivTop.setImageResource(R.drawable.ic_best_seller_top_third)
                binding.tvTop.visibility = View.GONE
            }
            else -> {
                // From the fourth card on, the number shows beside the normal icon: layoutPosition
                // 3 shows "4".
                binding.ivTop.setImageResource(R.drawable.ic_best_seller_top_normal)
                binding.tvTop.visibility = View.VISIBLE
                binding.tvTop.text = (layoutPosition + 1).toString()
            }
        }

    }
}
