/*
 * Binds SKUs that can be picked for a refund, showing image, name, attributes and price. It also
 * registers child clicks on the confirm area and the quantity controls for the owning screen to
 * handle. Selection and applyNum are read from each item, so the screen must change the item and
 * refresh the row before a change shows.
 */
package com.jd.mca.aftersale.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleItemDto
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemRefundSkuBinding
import com.jd.mca.util.CommonUtil

class AfterSaleRefundSkuAdapter(
    data: List<AfterSaleItemDto>
) : RxBaseQuickAdapter<AfterSaleItemDto, BaseViewHolder>(
    R.layout.item_refund_sku, data
) {
    override fun convert(holder: BaseViewHolder, item: AfterSaleItemDto) {
        // Child clicks are registered again on every bind, so recycled holders keep reporting
        // these views.
        holder.addOnClickListener(R.id.sale_confirm_layout)
        holder.addOnClickListener(R.id.sale_increase_quantity)
        holder.addOnClickListener(R.id.sale_decrease_quantity)
        holder.addOnClickListener(R.id.sale_quantity_textview)
        CommonUtil.expandTouchArea(holder.getView(R.id.sale_confirm_layout), 13, 0)

        val binding = getBinding(holder, ItemRefundSkuBinding::bind)
        binding.root.visibility = View.VISIBLE
        binding.saleSkuImageView.updateImage(item.skuUrl, true)
        binding.saleSkuNameTextview.text = item.skuName
        // Attribute pairs with an empty name or value are dropped, and each kept pair becomes
        // "name value". For example, Color/Red and Size/M give "Color Red Size M"; if every pair
        // is dropped, the string is empty and the line is hidden.
        val saleAttrs = item.saleAttrs.filter {
            it.attrName.isNotEmpty() && it.valName.isNotEmpty()
        }.map {
            "${it.attrName} ${it.valName}"
        }.joinToString(separator = " ")
        if (saleAttrs.isNotEmpty()) {
            binding.saleAttrTextview.visibility = View.VISIBLE
            binding.saleAttrTextview.setText(saleAttrs)
        } else {
            binding.saleAttrTextview.visibility = View.GONE
        }
        binding.priceTextview.text =
            mContext.getString(R.string.common_price, CommonUtil.makePrice(item.price))

        // Selection and quantity controls are offered only when appApplyBtnStat is 1 and afsNum is
        // positive.
        if (item.appApplyBtnStat == 1 && item.afsNum > 0) {
            binding.itemQuantityLayout.visibility = View.VISIBLE
            binding.saleConfirmCheckbox.isChecked = item.selected
            binding.saleConfirmCheckbox.isEnabled = true
            binding.saleQuantityTextview.text = item.applyNum.toString()
            // Increase stops at afsNum and decrease stops at 1. With afsNum 3 and applyNum 3 only
            // decrease is enabled; with afsNum 1 both are disabled.
            binding.saleIncreaseQuantity.isEnabled = item.applyNum != item.afsNum
            binding.saleDecreaseQuantity.isEnabled = item.applyNum > 1
        } else {
            // Ineligible items always appear unchecked and disabled, whatever their selected flag
            // holds.
            binding.itemQuantityLayout.visibility = View.GONE
            binding.saleConfirmCheckbox.isChecked = false
            binding.saleConfirmCheckbox.isEnabled = false
        }

    }
}
