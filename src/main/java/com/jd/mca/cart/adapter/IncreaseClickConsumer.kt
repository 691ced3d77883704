/*
 * Emits an increase request as (suit index, SKU index), where the suit index is layout position
 * minus header rows; unlike decrease, no quantity check is made here.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Consumer

class IncreaseClickConsumer(
    private val adapter: CartSuitAdapter, private val holder: CartSuitAdapter.CartSuitViewHolder
) : Consumer<ClickItem> {

    override fun accept(clickItem: ClickItem) {
        adapter.mIncreaseSubject.onNext(holder.layoutPosition - adapter.headerLayoutCount to clickItem.position)
    }

}
