package com.jd.mca.cart.adapter

import com.jd.mca.product.widget.ProductVariationPopupWindow

/**
 * Each call builds a new popup whose source is "cart".
 */
class ProductVariationPopupWindowFactory(private val adapter: CartSuitAdapter) : () -> ProductVariationPopupWindow {

    override fun invoke(): ProductVariationPopupWindow {
        return ProductVariationPopupWindow(context = adapter.pContext, source = "cart")
    }
}
