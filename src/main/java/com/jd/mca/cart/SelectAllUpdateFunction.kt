/*
 * Handles a select-all click: it inverts the header checkbox state, logs the click and sends one
 * update that gives every item in the qualifying promo groups the new status.
 */
package com.jd.mca.cart

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class SelectAllUpdateFunction(private val fragment: CartFragment) : Function<Unit, ObservableSource<out ColorResultEntity<Unit>>> {
    override fun apply(it: Unit): ObservableSource<out ColorResultEntity<Unit>> {
        // The target is the opposite of what the checkbox shows now, so an unchecked box gives
        // status 1.
        val isChecked = !fragment.mHeaderViewBinding.checkAllCheckbox.isChecked
        JDAnalytics.trackEvent(pageId = fragment.pageId, eventId = "mca_cart_Click_sellectAll", params = mapOf("type" to if (isChecked) 1 else 0))
        // Only groups with promoType 0 and at least one item count; with no cart or no such group,
        // an empty stream is returned and no request is sent.
        return fragment.cart?.suitPromoInfoList?.filter { it.promoType == 0 && it.singlePromoInfoList.isNotEmpty() }
            ?.takeIf { it.isNotEmpty() }
            ?.flatMap { it.singlePromoInfoList }
            ?.map { SkuItem(id = it.id, skuId = it.skuId, quantity = it.purchaseQuantities, status = if (isChecked) 1 else 0) }
            ?.let { ApiFactory.getInstance().updateCart(it) }
            ?: Observable.empty()
    }
}
