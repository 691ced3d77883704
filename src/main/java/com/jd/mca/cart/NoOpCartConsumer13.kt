package com.jd.mca.cart

import com.jd.mca.api.entity.CartEntity

import io.reactivex.rxjava3.functions.Consumer

/**
 * Accepts a cart and does nothing, for subscribing without handling emissions.
 */
object NoOpCartConsumer13 : Consumer<CartEntity> {
    override fun accept(entity: CartEntity) {

    }
}
