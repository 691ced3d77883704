/*
 * Filter that allows quantity editing only when saleNum is at least startBuyUnitNum, e.g. 3
 * against 2 passes and 1 against 2 is dropped.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.CartSku
import io.reactivex.rxjava3.functions.Predicate

/**
 * 库存不低于起购数量
 */
internal object QuantityEditInRange : Predicate<CartSku> {

    override fun test(it: CartSku): Boolean {
        return it.saleNum >= it.startBuyUnitNum
    }
}
