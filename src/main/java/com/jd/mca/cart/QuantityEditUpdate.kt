/*
 * Sends the number confirmed in the edit dialog as the new quantity for the sku captured at
 * construction, keeping its cart id and sku id.
 */
package com.jd.mca.cart

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

/**
 * 更新数量
 */
class QuantityEditUpdate(private val single: CartSku) : Function<Int, ObservableSource<out ColorResultEntity<Unit>>> {

    /**
     * Each confirmed value becomes a separate request, and the switchMap in QuantityEditDialog
     * discards older responses.
     */
    override fun apply(i: Int): ObservableSource<out ColorResultEntity<Unit>> {
        return ApiFactory.instance.updateCart(SkuItem(single.id, single.skuId, i, 1))
    }
}
