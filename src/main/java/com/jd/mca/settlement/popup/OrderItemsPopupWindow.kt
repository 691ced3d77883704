/*
 * Lists an order's SKUs in a list popup. setSkus sets the title and replaces the adapter data, and
 * skuCount reads the count back from that adapter. Each row shows the image, a gift badge, the
 * name, one combined attribute and weight line, the prices and the quantity.
 */
package com.jd.mca.settlement.popup

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderItemsPopBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.widget.popup.JDWListPopupWindow

class OrderItemsPopupWindow(context: Context) : JDWListPopupWindow(context) {

    /**
     * The adapter is lazy, but setAdapter in init touches it, so it is created during
     * construction.
     */
    private val mItemsAdapter by lazy { ItemsAdapter(emptyList()) }

    init {
        setAdapter(mItemsAdapter)
    }

    fun setSkus(skus: List<ClassifySku>, title: String) {
        setData(title, null)
        mItemsAdapter.setNewData(skus)
    }

    fun skuCount(): Int {
        return mItemsAdapter.itemCount
    }

    private class ItemsAdapter(data: List<ClassifySku>) : RxBaseQuickAdapter<ClassifySku, BaseViewHolder>(
        R.layout.item_order_items_pop,
        data
    ) {

        override fun convert(holder: BaseViewHolder, item: ClassifySku) {
            val binding = getBinding(holder, ItemOrderItemsPopBinding::bind)
            binding.skuImageView.updateImage(item.skuImage, true)

            binding.giftImageview.visibility = if (item.gift) View.VISIBLE else View.GONE
            binding.skuNameTextview.text = item.skuName
            // The text is cleared first because holders are recycled. A stale attribute string
            // would otherwise be picked up by the weight concatenation below.
            binding.saleAttrTextview.text = ""

            // The let returns non-null whenever skuSaleAttrs is non-null. The result is null only
            // when there are no attributes, and then the line is made INVISIBLE so it keeps its
            // space.
            val throwable = item.skuSaleAttrs?.let {
                binding.saleAttrTextview.visibility = View.VISIBLE
                binding.saleAttrTextview.text = CommonUtil.makeSaleAttrDesc(it)
            }
            if (throwable == null) {
                binding.saleAttrTextview.visibility = View.INVISIBLE
            }

            // A weight is appended to any attribute text, and the line becomes visible even
            // without attributes. For example, "Red" with weight "500" and unit "g" becomes "Red,
            // 500g", and with no attributes it becomes "500g".
            if (!TextUtils.isEmpty(item.weight)) {
                val saleAttrText = binding.saleAttrTextview.text
                binding.saleAttrTextview.text =
                    if (TextUtils.isEmpty(saleAttrText)) item.weight + item.weightUnit else saleAttrText.toString()
                        .plus(", ")
                        .plus(item.weight)
                        .plus(item.weightUnit)
                binding.saleAttrTextview.visibility = View.VISIBLE
            }

            // Gift rows hide both prices with INVISIBLE, so the row keeps the same layout as
            // priced rows.
            if (item.gift) {
                binding.basePriceTextview.visibility = View.INVISIBLE
                binding.skuPriceView.visibility = View.INVISIBLE
            } else {
                // The struck-through base price shows only when it differs from the discounted
                // price. If the two are equal, only skuPriceView is seen.
                binding.basePriceTextview.visibility =
                    if (item.basePriceByShow == item.discountPriceByShow) View.INVISIBLE else View.VISIBLE
                // This assigns the whole flag set, replacing any paint flags that were there
                // before with strike-through and anti-aliasing.
                binding.basePriceTextview.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                binding.basePriceTextview.text = mContext.getString(
                    R.string.common_price,
                    CommonUtil.makePrice(item.basePriceByShow)
                )
                binding.skuPriceView.visibility = View.VISIBLE
                binding.skuPriceView.text = mContext.getString(
                    R.string.common_price,
                    CommonUtil.makePrice(item.discountPriceByShow)
                )
            }

            // A skuNum of 3 shows as "x3".
            binding.quantityTextview.text = "x".plus(item.skuNum)
        }
    }
}
