/*
 * Forwards an edit click as a pair: the suit index (layout position minus header rows) and the
 * clicked SKU's position within that suit.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Consumer

class EditClickConsumer(
    private val adapter: CartSuitAdapter, private val holder: CartSuitAdapter.CartSuitViewHolder
) : Consumer<ClickItem> {

    override fun accept(clickItem: ClickItem) {
        adapter.mEditSubject.onNext(holder.layoutPosition - adapter.headerLayoutCount to clickItem.position)
    }

}
