/*
 * Maps a CartSku to the deleteCart request keyed by its id field, not its skuId, so it can serve
 * as a mapper that returns an ObservableSource.
 */
package com.jd.mca.cart

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object CartFragmentItemDeletesRequest : Function<CartSku, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(it: CartSku) = ApiFactory.instance.deleteCart(it.id)
}
