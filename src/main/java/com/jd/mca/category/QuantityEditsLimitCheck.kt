/*
 * Passes a cart sku only when its saleNum is at least its startBuyUnitNum.
 */
package com.jd.mca.category

import com.jd.mca.api.entity.CartSku

import io.reactivex.rxjava3.functions.Predicate

object QuantityEditsLimitCheck : Predicate<CartSku> {

    override fun test(it: CartSku): Boolean {
        return it.saleNum >= it.startBuyUnitNum
    }
}
