/*
 * Hides the activity's loading indicator whenever an order-info result arrives. The result is
 * never inspected, so this happens on success and on failure alike.
 */
package com.jd.mca.order

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.OrderEntity
import io.reactivex.rxjava3.functions.Consumer

internal class OrderInfoLoadingDismissConsumer(private val activity: OrderDetailActivity) : Consumer<ColorResultEntity<OrderEntity>> {

    override fun accept(t: ColorResultEntity<OrderEntity>) {
        activity.dismissLoading()
    }
}
