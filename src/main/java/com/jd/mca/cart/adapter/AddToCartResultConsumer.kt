/*
 * Sends an add-to-cart analytics event, with the SKU and count fixed at construction, for each
 * result it receives.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import io.reactivex.rxjava3.functions.Consumer

class AddToCartResultConsumer(
    private val sku: AggregateSku, private val count: Int
) : Consumer<ColorResultEntity<Unit>> {

    override fun accept(result: ColorResultEntity<Unit>) {
        // A false or null success flag tracks nothing.
        if (result.success == true) {
            FirebaseAnalyticsUtil.trackAddToCart(sku, count)
        }
    }

}
