/*
 * Holds integer state codes alongside nullable refund time, refund description and state
 * description strings.
 */
package com.jd.mca.api.entity

data class OrderStateModel(
    val refundTime: String?,
    val state: Int,
    val yn: Int,
    val appGroupState: Int,
    val refundDesc: String?,
    val stateDesc: String?
)
