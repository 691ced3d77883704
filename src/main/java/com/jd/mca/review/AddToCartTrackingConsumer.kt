/*
 * Logs an add-to-cart analytics event for the held SKU only when the cart result's success is
 * true. The quantity is its starting purchase unit as an Int; false or null success logs nothing.
 */
package com.jd.mca.review

import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import io.reactivex.rxjava3.functions.Consumer

class AddToCartTrackingConsumer(
    private val aggregateSku: AggregateSku
) : Consumer<ColorResultEntity<Unit>> {
    override fun accept(it: ColorResultEntity<Unit>) {
        if (it.success == true) {
            FirebaseAnalyticsUtil.run {
                trackAddToCart(aggregateSku, aggregateSku.startBuyUnitNum.toInt())
            }
        }
    }
}
