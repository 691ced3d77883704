/*
 * All fields are mutable; deliveryType, reasonId and remark default to null.
 */
package com.jd.mca.aftersale.model

data class ServiceDto(
        var serviceType: Int = 0,
        var deliveryType: Int? = null,
        var reasonId: Long? = null,
        var remark: String? = null,
        var orderId: Long = 0,
)
