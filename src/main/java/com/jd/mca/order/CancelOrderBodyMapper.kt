/*
 * Turns each Int from the stream into a cancel-order body. The activity's mOrderId is read when
 * each value arrives.
 */
package com.jd.mca.order

import com.jd.mca.api.body.CancelOrderBody
import io.reactivex.rxjava3.functions.Function

internal class CancelOrderBodyMapper(private val activity: OrderDetailActivity) : Function<Int, CancelOrderBody> {

    override fun apply(t: Int): CancelOrderBody {
        return CancelOrderBody(activity.mOrderId, t)
    }
}
