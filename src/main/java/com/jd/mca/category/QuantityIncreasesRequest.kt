/*
 * Turns a (suit index, sku index) pair into a cart update for that sku, sending its stored
 * purchaseQuantities. It logs an add-to-cart analytics event before the request is built.
 */
package com.jd.mca.category

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

class QuantityIncreasesRequest(private val activity: CategoryResultActivity)
    : Function<Pair<Int, Int>, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(it: Pair<Int, Int>): ObservableSource<out ColorResultEntity<Unit>> {
        // Unlike QuantityDecreasesRequest, this does not check the indices before reading them.
        val sku = activity.mCartSuits[it.first].singlePromoInfoList[it.second]
        val purchaseQuantities = sku.purchaseQuantities
        // Loading is shown with a false argument, and QuantityIncreasesDismiss hides it when the
        // update returns a result.
        activity.showLoading(false)

        // When mShopId is null, the shopId entry in the event map is null too.
        JDAnalytics.trackEvent(activity.pageId,
                "mca_wareHouse_cart_Click_addtocart",
                mapOf("skuID" to sku.skuId.toString(), "shopId" to activity.mShopId?.toString()))
        return ApiFactory.getInstance()
                .updateCart(SkuItem(sku.id, sku.skuId, purchaseQuantities, 1), activity.mShopId)
                .doOnNext(QuantityIncreasesDismiss(activity))
    }
}
