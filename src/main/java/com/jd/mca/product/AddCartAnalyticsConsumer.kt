/*
 * Consumer for an add-to-cart response that records the held item as an analytics add-to-cart
 * event once the request succeeds.
 */
package com.jd.mca.product

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.firebase.AnalyticsAddCartEntity
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil

import io.reactivex.rxjava3.functions.Consumer

internal class AddCartAnalyticsConsumer(private val sku: AnalyticsAddCartEntity) : Consumer<ColorResultEntity<Unit>> {

    @Throws(Exception::class)
    override fun accept(it: ColorResultEntity<Unit>) {
        // A null or false success skips tracking.
        if (it.success == true) {
            FirebaseAnalyticsUtil.trackAddToCart(listOf(sku))
        }
    }
}
