/*
 * Opens the product detail page for the gift at the emitted index in the holder's gift list.
 */
package com.jd.mca.cart.adapter

import io.reactivex.rxjava3.functions.Consumer

class GiftDetailClickConsumer(
    private val holder: CartSuitAdapter.CartAdapter.CartViewHolder,
    private val adapter: CartSuitAdapter
) : Consumer<Int> {

    override fun accept(integer: Int) {
        // The index must lie within the gift list, or the lookup throws.
        val skuId = holder.giftAdapter.data[integer].skuId
        val skuName = holder.giftAdapter.data[integer].skuName
        val skuImage = holder.giftAdapter.data[integer].skuImage ?: ""
        adapter.goProductDetail(skuId, skuName, skuImage)
    }

}
