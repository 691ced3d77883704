package com.jd.mca.cart.adapter

import io.reactivex.rxjava3.functions.Consumer

class CartItemActionConsumer(
    private val cartAdapter: CartSuitAdapter.CartAdapter,
    private val holder: CartSuitAdapter.CartAdapter.CartViewHolder,
    private val suitAdapter: CartSuitAdapter
) : Consumer<Any?> {

    override fun accept(any: Any?) {
        // A holder with no position, or one at or past the end of the list, drops the event.
        if (holder.layoutPosition >= 0 && cartAdapter.data.size > holder.layoutPosition) {
            suitAdapter.mActionSubject.onNext(cartAdapter.data[holder.layoutPosition])
        }
    }

}
