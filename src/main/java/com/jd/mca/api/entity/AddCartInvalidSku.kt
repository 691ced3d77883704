/*
 * Describes one SKU by id, name, optional image and count.
 */
package com.jd.mca.api.entity

data class AddCartInvalidSku(
    val skuId: Long,
    val skuName: String,
    val skuImage: String?,
    val skuNum: Int,
)
