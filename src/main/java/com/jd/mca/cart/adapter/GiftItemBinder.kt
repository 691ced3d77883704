/*
 * Turns an inflated view into its gift-item binding, as a function.
 */
package com.jd.mca.cart.adapter

import android.view.View
import com.jd.mca.databinding.ItemGiftBinding

object GiftItemBinder : (View) -> ItemGiftBinding {
    override fun invoke(view: View) = ItemGiftBinding.bind(view)
}
