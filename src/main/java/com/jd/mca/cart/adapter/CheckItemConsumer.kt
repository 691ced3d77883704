/*
 * Forwards an inner-list click to the adapter's check subject as (suit data index, item position),
 * subtracting header rows from the layout position.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Consumer

class CheckItemConsumer(
    private val adapter: CartSuitAdapter,
    private val holder: CartSuitAdapter.CartSuitViewHolder
) : Consumer<ClickItem> {

    override fun accept(item: ClickItem) {
        adapter.mCheckSubject.onNext(holder.layoutPosition - adapter.headerLayoutCount to item.position)
    }
}
