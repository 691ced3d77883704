/*
 * Opens product detail for the entry at a position in the holder's promotion list.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.api.entity.GiftInfo
import io.reactivex.rxjava3.functions.Consumer

class GiftProductDetailConsumer(
    private val holder: CartSuitAdapter.CartSuitViewHolder,
    private val adapter: CartSuitAdapter
) : Consumer<Int> {

    override fun accept(position: Int) {
        adapter.goProductDetail(
            skuId = holder.fullPromotionAdapter.data[position].skuId,
            skuName = (holder.fullPromotionAdapter.data[position] as GiftInfo).skuName,
            imgUrl = (holder.fullPromotionAdapter.data[position] as GiftInfo).skuImage ?: ""
        )
    }
}
