/*
 * Turns a (suit index, sku index) pair into a cart update for that sku, sending its stored
 * purchaseQuantities and the activity's shop id.
 */
package com.jd.mca.category

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.ColorResultEntity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

class QuantityDecreasesRequest(private val activity: CategoryResultActivity)
    : Function<Pair<Int, Int>, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(it: Pair<Int, Int>): ObservableSource<out ColorResultEntity<Unit>> {
        // An index out of range returns an empty Observable, so no loading is shown and nothing is
        // sent. For example, with two suits a first index of 2 completes at once.
        if (activity.mCartSuits.size <= it.first) {
            return Observable.empty()
        } else {
            val suit = activity.mCartSuits[it.first]
            val skuPosition = it.second

            if (suit.singlePromoInfoList.size <= skuPosition) {
                return Observable.empty()
            } else {
                val sku = suit.singlePromoInfoList[skuPosition]
                val purchaseQuantities = sku.purchaseQuantities
                // Loading is shown only after both indices pass the check, and
                // QuantityDecreasesDismiss hides it when a result arrives.
                activity.showLoading()

                return ApiFactory.getInstance()
                        .updateCart(SkuItem(sku.id, sku.skuId, purchaseQuantities, 1), activity.mShopId)
                        .doOnNext(QuantityDecreasesDismiss(activity))

            }

        }
    }
}
