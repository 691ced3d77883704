/*
 * Binds each SKU of an after-sale detail into a row with its image, name, optional sale
 * attributes, base price, the quantity applied for return and the purchased quantity.
 */
package com.jd.mca.aftersale.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleSku
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.AftersaleSkuLayoutBinding

class AfterSaleDetailSkuAdapter(
    data: List<AfterSaleSku>
) : RxBaseQuickAdapter<AfterSaleSku, BaseViewHolder>(
    R.layout.aftersale_sku_layout, data
) {
    override fun convert(holder: BaseViewHolder, item: AfterSaleSku) {
        val binding = getBinding(holder, AftersaleSkuLayoutBinding::bind)
        binding.skuImageView.updateImage(item.skuUrl)
        binding.skuNameTextview.text = item.skuName
        val description = item.saleAttrs
        // An empty attribute string collapses the line, so rows without attributes leave no blank
        // gap.
        if (description.isNotEmpty()) {
            binding.saleAttrTextview.text = description
            binding.saleAttrTextview.visibility = View.VISIBLE
        } else {
            binding.saleAttrTextview.visibility = View.GONE
        }
        binding.priceTextview.text = mContext.getString(R.string.common_price, item.basePrice)
        binding.quantityReturnTextview.text = mContext.getString(R.string.aftersale_detail_return_quantity, item.applyRealNum)
        binding.quantityTextview.text = mContext.getString(R.string.aftersale_detail_quantity, item.skuNum)
    }
}
