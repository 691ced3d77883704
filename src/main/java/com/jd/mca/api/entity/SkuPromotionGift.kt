/*
 * One gift entry: a SKU name paired with an integer count.
 */
package com.jd.mca.api.entity

data class SkuPromotionGift(
    val skuName: String,
    val count: Int
)
