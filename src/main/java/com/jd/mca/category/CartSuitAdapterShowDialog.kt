/*
 * Stores the received cart sku on the activity's delete dialog, then shows the dialog; a null sku
 * throws at the non-null assertion before anything is shown.
 */
package com.jd.mca.category

import com.jd.mca.api.entity.CartSku
import io.reactivex.rxjava3.functions.Consumer

internal class CartSuitAdapterShowDialog(private val activity: CategoryResultActivity) : Consumer<CartSku> {
    override fun accept(it: CartSku?) {
        activity.mItemDeleteDialog.cartSku = it!!
        activity.mItemDeleteDialog.show()
    }
}
