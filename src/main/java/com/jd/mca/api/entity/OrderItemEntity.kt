/*
 * Describes one order item by SKU id, name and nullable logo URL, with a mutable count that starts
 * at 0.
 */
package com.jd.mca.api.entity

data class OrderItemEntity(
    val skuId: Long,
    val name: String,
    val logoImgUrl: String?,
    var count: Int = 0
)
