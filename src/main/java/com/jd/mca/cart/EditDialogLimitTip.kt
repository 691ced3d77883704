/*
 * Turns a quantity-limit event from the edit dialog into the matching tip on the cart fragment,
 * chosen by which limit was hit.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.CartSku
import com.jd.mca.widget.edit.NumberLimited
import io.reactivex.rxjava3.functions.Consumer

/**
 * 限制提示
 */
class EditDialogLimitTip(private val single: CartSku, private val fragment: CartFragment) : Consumer<NumberLimited> {

    override fun accept(limited: NumberLimited) {
        if (limited.isUpperLimited) {
            // With QuantityEditDialog's cap of min(maxBuyUnitNum, saleNum), e.g. 10 and 6, the
            // limit hit is 6, so the sale-count tip shows.
            if (limited.limitedValue == single.maxBuyUnitNum) {
                fragment.showMaxTip(single)
            } else {
                fragment.showArriveSaleNumTip()
            }
        } else {
            fragment.showMinTip()
        }
    }
}
