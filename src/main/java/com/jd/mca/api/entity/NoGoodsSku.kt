/*
 * Describes one SKU by id, name and gift flag, with nullable image, quantity, price, discount and
 * sale attributes.
 */
package com.jd.mca.api.entity

data class NoGoodsSku(
    val skuId: Long,
    val skuName: String,
    val skuImage: String?,
    val skuNum: Float?,
    val gift: Boolean,

    val price: Float?,
    val discount: Float?,

    val skuSaleAttrs: List<SkuSaleAttr>?
)
