/*
 * Holds two app-wide order event streams and maps numeric order states to localized status labels.
 * Callers push events through the emit methods and read them through the matching change methods.
 * Both subjects live in this singleton, so all subscribers share them. The two label methods agree
 * on states 2 and 3, but the pickup one puts state 7 under picking and works out state 8 from the
 * delivery type.
 */
package com.jd.mca.util

import android.content.Context
import com.jd.mca.R
import com.jd.mca.api.entity.OrderDeliveryModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

object OrderUtil {
    /**
     * A PublishSubject, so a state change reaches only the observers subscribed at the moment it
     * is emitted.
     */
    private val orderStateEmitter = PublishSubject.create<Unit>()
    /**
     * A BehaviorSubject replays the last emitted position to each new subscriber; before the first
     * emit it delivers nothing.
     */
    private val orderCurrentItemEmitter = BehaviorSubject.create<Int>()

    const val ORDER_INFO = "ORDER_INFO"

    fun orderStateChanges(): Observable<Unit> = orderStateEmitter

    fun emitOrderStateChanged() {
        orderStateEmitter.onNext(Unit)
    }

    fun orderCurrentItemChanges(): Observable<Int> = orderCurrentItemEmitter

    fun emitOrderCurrentItemChanged(position: Int) {
        orderCurrentItemEmitter.onNext(position)
    }

    /**
     * Any state outside 2 to 7, such as 1 or 9, falls to the completed label.
     */
    fun getOrderDeliveryStatus(context: Context, state: Int): String {
        return when (state) {
            2 -> context.getString(R.string.center_orders_unpaid)
            3 -> context.getString(R.string.order_list_status_paid)
            4, 5, 6 -> context.getString(R.string.order_list_status_warehouse)
            7 -> context.getString(R.string.order_list_status_delivery)
            else -> context.getString(R.string.order_list_status_completed)
        }
    }

    fun getOrderPickupStatus(context: Context, state: Int, deliveryInfo: OrderDeliveryModel?): String {
        return when (state) {
            2 -> context.getString(R.string.center_orders_unpaid)
            3 -> context.getString(R.string.order_list_status_paid)
            4, 5, 6, 7 -> context.getString(R.string.order_list_status_picking)
            // Example: deliveryType 2 with groups of types 2 and 3 gives the car label. With no
            // group of type 1 or 3, or no groups at all, the inner let yields null and the elvis
            // below returns the store label, as it also does for a null deliveryInfo.
            8 -> {
                deliveryInfo?.let {
                    when (it.deliveryType) {
                        1 -> context.getString(
                            R.string.order_list_status_pickup_store
                        )
                        3 -> context.getString(
                            R.string.order_list_status_pickup_car
                        )
                        else -> {
                            // Mixed delivery: derive the status from the groups
                            it.deliveryInfoGroups?.let { groups ->
                                return@let if (groups.firstOrNull { item ->
                                        item.deliveryType == 1
                                    } != null) {
                                    context.getString(R.string.order_list_status_pickup_store)
                                } else if (groups.firstOrNull { item ->
                                        item.deliveryType == 3
                                    } != null) {
                                    context.getString(R.string.order_list_status_pickup_car)
                                } else null
                            }
                        }
                    }
                } ?: context.getString(R.string.order_list_status_pickup_store)
            }
            else -> context.getString(R.string.order_list_status_completed)
        }
    }
}
