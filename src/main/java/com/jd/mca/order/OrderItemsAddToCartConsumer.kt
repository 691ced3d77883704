/*
 * After an add-to-cart response, sends one batched analytics event for the current order's items.
 * The response's success flag is not checked.
 */
package com.jd.mca.order

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.api.entity.OrderItemModel
import com.jd.mca.util.firebase.AnalyticsAddCartEntity
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class OrderItemsAddToCartConsumer(private val activity: OrderDetailActivity) : Consumer<ColorResultEntity<Unit>> {

    override fun accept(t: ColorResultEntity<Unit>) {
        // Only items with a null basePrice are tracked. Each one becomes an entity holding the
        // price as text and the quantity from oriBuyAmount.toInt().
        val entities = activity.mOrder.orderItemModels.filter { it.basePrice == null }
            .map {
                AnalyticsAddCartEntity(it.skuId, it.name, "${it.price}", it.oriBuyAmount.toInt())
            }
        // An empty list sends nothing, for example when every item has a basePrice.
        if (entities.isNotEmpty()) {
            FirebaseAnalyticsUtil.trackAddToCart(entities)
        }
    }
}
