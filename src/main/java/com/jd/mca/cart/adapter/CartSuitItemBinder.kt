/*
 * Exposes the cart suit row's generated view binding as a plain (View) -> binding function.
 */
package com.jd.mca.cart.adapter

import android.view.View
import com.jd.mca.databinding.ItemCartSuitBinding

object CartSuitItemBinder : (View) -> ItemCartSuitBinding {

    override fun invoke(view: View): ItemCartSuitBinding {
        return ItemCartSuitBinding.bind(view)
    }
}
