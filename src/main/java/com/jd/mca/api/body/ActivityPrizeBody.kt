/*
 * Carries the page type, page identifier and order id, while the pay channel defaults to null.
 */
package com.jd.mca.api.body

data class ActivityPrizeBody(
    val pageType: Int,
    val pageIdentifier: Long,
    val orderId: Long,
    val payChannel: Int? = null
)
