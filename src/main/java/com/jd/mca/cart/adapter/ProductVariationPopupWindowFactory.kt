package com.jd.mca.cart.adapter

import com.jd.mca.product.widget.ProductVariationPopupWindow

/**
 * Each call builds a new popup for the "cart" page.
 */
class ProductVariationPopupWindowFactory(private val adapter: CartSuitAdapter) : () -> ProductVariationPopupWindow {

    override fun invoke(): ProductVariationPopupWindow {
        return ProductVariationPopupWindow(context = adapter.pContext, pageId = "cart")
    }
}
