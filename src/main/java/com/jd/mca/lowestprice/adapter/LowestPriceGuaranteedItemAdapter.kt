/*
 * Binds one SKU of one order into a card in a horizontal row. Each bind registers the card for
 * child clicks, sets the margins at the ends of the row, loads the image and picks which controls
 * show. The order adapter sets applied for the whole order before it hands over the SKU list. When
 * applied is false, the SKU's selectable and status fields choose between a disabled card with the
 * applied label and a card with a checkbox.
 */
package com.jd.mca.lowestprice.adapter

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.LowestPriceGuaranteedSkuEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.LowestPriceGuaranteedItemLayoutBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.SystemUtil

class LowestPriceGuaranteedItemAdapter(data: List<LowestPriceGuaranteedSkuEntity>) :
    RxBaseQuickAdapter<LowestPriceGuaranteedSkuEntity, BaseViewHolder>(
        R.layout.lowest_price_guaranteed_item_layout, data
    ) {

    /**
     * When true, this applies to every card, whatever its own SKU fields say: each card is
     * disabled and shows neither the checkbox nor the label.
     */
    var applied = false

    override fun convert(holder: BaseViewHolder, data: LowestPriceGuaranteedSkuEntity) {
        // Registers the card so that taps on it are reported as item-child clicks, which the order
        // adapter filters by the cv_sku id.
        holder.addOnClickListener(R.id.cv_sku)
        val binding = getBinding(holder) { LowestPriceGuaranteedItemLayoutBinding.bind(it) }
        //首尾增加间距
        val position = holder.layoutPosition
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).also {
            // Example with 3 items: position 0 gets a start margin of 0, and positions 1 and 2 get
            // 10dp. Only position 2 gets the 12dp end margin. A single item gets 0 at the start
            // and 12dp at the end.
            it.marginStart = if (position == 0) 0 else SystemUtil.dip2px(mContext, 10f)
            it.marginEnd = if (position == getData().size - 1) SystemUtil.dip2px(mContext, 12f) else 0
            // Assigning the params again makes the margin change take effect on a recycled view.
            binding.root.layoutParams = it
        }

        ImageUtil.loadImage(binding.ivSku, data.skuImage)

        if (applied) {
            binding.cvSku.isEnabled = false
            binding.confirmCheckbox.visibility = View.GONE
            binding.tvApplied.visibility = View.GONE
        } else {
            if (!data.selectable) {
                //不可勾选，全部禁用
                binding.cvSku.isEnabled = false
                binding.confirmCheckbox.visibility = View.GONE
                binding.tvApplied.visibility = View.VISIBLE
            } else {
                //可直接勾选
                binding.cvSku.isEnabled = true
                binding.confirmCheckbox.visibility = View.VISIBLE
                binding.tvApplied.visibility = View.GONE
                // Status 2 shows the checkbox but locks it unchecked, and status 1 shows it
                // checked.
                binding.confirmCheckbox.isEnabled = data.status != 2
                binding.confirmCheckbox.isChecked = data.status == 1
            }
        }
    }

}
