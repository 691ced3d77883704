/*
 * Holds a single order ID, which is its only field.
 */
package com.jd.mca.api.body

data class ReviewPrepareBody(
        val orderId: Long
)
