/*
 * Opens the product detail page for the clicked SKU within a suit row, found by suit index and the
 * click's position.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Consumer

class SkuDetailClickConsumer(
    private val adapter: CartSuitAdapter, private val holder: CartSuitAdapter.CartSuitViewHolder
) : Consumer<ClickItem> {

    override fun accept(clickItem: ClickItem) {
        // The suit index is layout position minus header rows.
        val sku = adapter.data[holder.layoutPosition - adapter.headerLayoutCount].singlePromoInfoList[clickItem.position]
        sku.apply {
            adapter.goProductDetail(skuId, skuName, skuImage ?: "")
        }
    }

}
