/*
 * Builds a cart update that sets one sku to the quantity confirmed in the edit dialog, for the
 * activity's shop.
 */
package com.jd.mca.category

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.ColorResultEntity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

class QuantityEditsRequest(private val single: CartSku, private val activity: CategoryResultActivity)
    : Function<Int, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(it: Int): ObservableSource<out ColorResultEntity<Unit>> {
        // The quantity comes from the input value, not from the sku's stored purchaseQuantities.
        return ApiFactory.getInstance().updateCart(SkuItem(single.id, single.skuId, it, 1), activity.mShopId)
    }
}
