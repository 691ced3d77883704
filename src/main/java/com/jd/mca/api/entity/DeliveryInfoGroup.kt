/*
 * Ties a list of SKU UUID strings to one delivery type and delivery promise.
 */
package com.jd.mca.api.entity

data class DeliveryInfoGroup(
    val skuUuidList:MutableList<String>,
    val deliveryType:Int,
    val deliveryPromiseDateTime:DeliveryPromise
)
