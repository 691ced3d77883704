/*
 * Handles a confirmed payment choice by logging the chosen pay type and then starting payment for
 * the current order.
 */
package com.jd.mca.order

import com.jd.mca.api.entity.PayChannelEntity
import com.jd.mca.util.PaymentUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Pair

internal class PaymentChannelConsumer(private val activity: OrderDetailActivity) : Consumer<Pair<Int, PayChannelEntity?>> {

    override fun accept(pair: Pair<Int, PayChannelEntity?>) {
        JDAnalytics.trackEvent(
            "orderdetail",
            "mca_my_confirm_btn",
            mapOf("pay_type" to pair.second?.`val`)
        )
        // A null channel pays with type 0, while the tracked pay_type stays null. The Int in the
        // pair is never used.
        PaymentUtil.toPay(pair.second?.`val` ?: 0, activity.mOrder.orderId, activity)
    }
}
