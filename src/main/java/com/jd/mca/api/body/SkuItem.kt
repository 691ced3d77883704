/*
 * Describes one SKU line by its record id, SKU id, quantity and integer status code.
 */
package com.jd.mca.api.body

data class SkuItem(
    val id: Long,
    val skuId: Long,
    val quantity: Int,
    val status: Int
)
