/*
 * Immutable pair of a sku id and its item count, compared by value.
 */
package com.jd.mca.api.body

data class SkuInfo(
        val skuId:Long,
        val skuNum:Int
)
