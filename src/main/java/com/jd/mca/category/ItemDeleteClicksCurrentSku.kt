package com.jd.mca.category

import com.jd.mca.api.entity.CartSku
import io.reactivex.rxjava3.functions.Function

internal class ItemDeleteClicksCurrentSku(private val activity: CategoryResultActivity) : Function<Boolean, CartSku> {
    override fun apply(t: Boolean): CartSku {
        // Returns the sku stored when the dialog was shown.
        return activity.mItemDeleteDialog.cartSku
    }
}
