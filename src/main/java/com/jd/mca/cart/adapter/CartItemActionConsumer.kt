package com.jd.mca.cart.adapter

import io.reactivex.rxjava3.functions.Consumer

class CartItemActionConsumer(
    private val cartAdapter: CartSuitAdapter.CartAdapter,
    private val holder: CartSuitAdapter.CartAdapter.CartViewHolder,
    private val suitAdapter: CartSuitAdapter
) : Consumer<Any?> {

    override fun accept(any: Any?) {
        // A layout position at or past the end of the list drops the event.
        if (cartAdapter.data.size > holder.layoutPosition) {
            suitAdapter.mActionSubject.onNext(cartAdapter.data[holder.layoutPosition])
        }
    }

}
