/*
 * Wraps a list of order reviews under the key serviceComments as one request body.
 */
package com.jd.mca.api.body

data class SendOrderReviewBody(
    val serviceComments: List<OrderReviewBody>
)
