/*
 * Dismisses mItemDeleteDialog on every emission, whatever the confirmed value is.
 */
package com.jd.mca.cart

import io.reactivex.rxjava3.functions.Consumer

class CartFragmentItemDeleteClicksDismiss(private val fragment: CartFragment) : Consumer<Boolean> {

    override fun accept(confirmed: Boolean?) {
        fragment.mItemDeleteDialog.dismiss()
    }
}
