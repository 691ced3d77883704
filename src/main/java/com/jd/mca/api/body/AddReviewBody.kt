/*
 * Holds the user and service comments for one voucher, and terminal defaults to WIRELESS.
 */
package com.jd.mca.api.body

data class AddReviewBody(
    val voucherId: Long,
    val userComments: List<UserComment>,
    val terminal: String = "WIRELESS",
    val uuid: String,
    val serviceComments: List<ServiceComment>
)
