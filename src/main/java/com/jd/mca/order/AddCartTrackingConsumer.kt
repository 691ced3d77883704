/*
 * Sends an add-to-cart analytics event for one order item after the cart request result arrives.
 */
package com.jd.mca.order

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.OrderItemModel
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class AddCartTrackingConsumer(private val orderItem: OrderItemModel) : Consumer<ColorResultEntity<Unit>> {

    override fun accept(t: ColorResultEntity<Unit>) {
        // Because success is nullable, a null or false result sends nothing. The price is sent as
        // text and oriBuyAmount is converted with toInt().
        if (t.success == true) {
            FirebaseAnalyticsUtil.trackAddToCart(
                orderItem.skuId,
                orderItem.name,
                "${orderItem.price}",
                orderItem.oriBuyAmount.toInt()
            )
        }
    }
}
