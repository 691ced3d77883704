/*
 * Delivery data where deliveryType, shipStartTime and shipEndTime are required, while every other
 * field may be null.
 */
package com.jd.mca.api.entity

data class OrderDeliveryModel(
    val shipDateStr: String?,
    val shipDate: Long?,
    val deliveryType: Int,
    val deliveryInfoGroups: List<DeliveryInfoGroup>?,
    val selfTakeInfo: SelfTakeInfo?,
    val shipStartTime: String,
    val shipEndTime: String,
    val pickUpCode: String?
)
