/*
 * Immutable payload pairing a required integer delivery switch with an optional address id.
 */
package com.jd.mca.api.body

data class ClassifyBody(
        val deliverySwitch: Int,
        val addressId: Long?
)
