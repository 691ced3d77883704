/*
 * Sends a cart delete request for one sku's id within the activity's current shop and returns the
 * response stream; nothing else from the sku is used.
 */
package com.jd.mca.category

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

internal class ItemDeletesDeleteCart(private val activity: CategoryResultActivity) : Function<CartSku, ObservableSource<out ColorResultEntity<Unit>>> {
    override fun apply(it: CartSku): ObservableSource<out ColorResultEntity<Unit>> {
        return ApiFactory.getInstance().deleteCart(it.id, activity.mShopId)
    }
}
