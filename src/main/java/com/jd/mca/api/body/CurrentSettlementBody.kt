/*
 * Holds five nullable settlement inputs; none has a default, so every constructor call names all
 * five.
 */
package com.jd.mca.api.body

data class CurrentSettlementBody(
    val deliverySwitch: Int?,
    val addressId: Long?,
    val couponId: Long?,
    val latitude: Double?,
    val longitude: Double?
)
