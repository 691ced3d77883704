package com.jd.mca.cart.adapter

import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.functions.Consumer

/**
 * After a variant is added from the cart, a successful add asks the cart to reload.
 */
class CartSuitAddRefreshConsumer(private val adapter: CartSuitAdapter) : Consumer<ColorResultEntity<Unit>> {

    override fun accept(result: ColorResultEntity<Unit>) {
        if (result.success == true) {
            adapter.mUpdateSubject.onNext(Unit)
        }
    }
}
