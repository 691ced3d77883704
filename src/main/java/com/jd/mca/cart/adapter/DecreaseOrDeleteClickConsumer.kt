/*
 * Turns a decrease click on a SKU inside a suit row into either a delete request or a decrease
 * request on the adapter.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Consumer

class DecreaseOrDeleteClickConsumer(
    private val adapter: CartSuitAdapter, private val holder: CartSuitAdapter.CartSuitViewHolder
) : Consumer<ClickItem> {

    override fun accept(clickItem: ClickItem) {
        // The suit index is layout position minus header rows, and the click position picks the
        // SKU inside that suit.
        val sku = adapter.data[holder.layoutPosition - adapter.headerLayoutCount].singlePromoInfoList[clickItem.position]
        // At or below the minimum purchase quantity, decreasing asks for deletion instead
        if (sku.purchaseQuantities <= sku.startBuyUnitNum) {
            // Both streams emit the pair (suit index, SKU index).
            adapter.mDeleteSubject.onNext(holder.layoutPosition - adapter.headerLayoutCount to clickItem.position)
        } else {
            adapter.mDecreaseSubject.onNext(holder.layoutPosition - adapter.headerLayoutCount to clickItem.position)
        }
    }

}
