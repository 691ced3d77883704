/*
 * Sends the cart update after a decrease, reading the sku by (suit index, sku index) from the
 * fragment's current mCartSuits list.
 */
package com.jd.mca.cart

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import kotlin.Unit

/**
 * 更新数量
 */
class QuantityDecreaseUpdate(private val fragment: CartFragment) : Function<Pair<Int, Int>, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(it: Pair<Int, Int>): ObservableSource<out ColorResultEntity<Unit>> {
        // Indices outside the current lists yield an empty observable, so no request is sent and
        // loading is never shown.
        if (fragment.mCartSuits.size <= it.first) return Observable.empty()
        val suit = fragment.mCartSuits[it.first]
        if (suit.singlePromoInfoList.size <= it.second) return Observable.empty()
        val sku = suit.singlePromoInfoList[it.second]
        // The request carries the sku's stored purchaseQuantities, not a delta. Loading and the
        // disabled checkout button are set only after both indices pass the checks.
        val number = sku.purchaseQuantities
        (fragment.context as BaseActivity<*>).showLoading()
        (fragment.mBinding).cartCheckoutLayout.llCartCheckout.isEnabled = false
        return ApiFactory.instance.updateCart(SkuItem(sku.id, sku.skuId, number, 1))
    }
}
