/*
 * Ignores the confirm value and returns whatever CartSku mItemDeleteDialog holds at that moment,
 * which may be null.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.CartSku
import io.reactivex.rxjava3.functions.Function

class CartFragmentItemDeleteClicksDialogSku(private val fragment: CartFragment) : Function<Boolean, CartSku?> {

    override fun apply(confirmed: Boolean?) = fragment.mItemDeleteDialog.cartSku
}
