/*
 * Immutable value that pairs a record id with a sku id and a sku type.
 */
package com.jd.mca.api.body

data class SkuCheckItem(
        val id:Long,
        val skuId:Long,
        val skuType:Int
)
