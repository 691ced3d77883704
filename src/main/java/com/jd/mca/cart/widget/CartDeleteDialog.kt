/*
 * A dialog that carries the cart item it acts on; cartSku must be set before it is read.
 */
package com.jd.mca.cart.widget

import android.content.Context
import com.jd.mca.api.entity.CartSku
import com.jd.mca.widget.JDDialog

class CartDeleteDialog(context: Context) : JDDialog(context) {
    private lateinit var sku: CartSku

    var cartSku: CartSku
        get() {
            return sku
        }
        set(value) {
            sku = value
        }
}
