/*
 * Turns an inflated view into its cart-item binding, as a function.
 */
package com.jd.mca.cart.adapter

import android.view.View
import com.jd.mca.databinding.ItemCartBinding

object CartViewHolderBinder : (View) -> ItemCartBinding {
    override fun invoke(view: View) = ItemCartBinding.bind(view)
}
