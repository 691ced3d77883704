/*
 * Stores the emitted CartSku on mItemDeleteDialog and then shows the dialog. A null SKU throws
 * before anything is shown.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.CartSku
import io.reactivex.rxjava3.functions.Consumer

class CartFragmentSuitAdapterShowDialog(private val fragment: CartFragment) : Consumer<CartSku> {

    override fun accept(t: CartSku?) {
        // Assigned before show(), so later reads of the dialog's cartSku return this item.
        fragment.mItemDeleteDialog.cartSku = t!!
        fragment.mItemDeleteDialog.show()
    }
}
