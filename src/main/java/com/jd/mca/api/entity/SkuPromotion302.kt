/*
 * Wraps a non-null list of gift entries, each a SKU name paired with an integer count.
 */
package com.jd.mca.api.entity

data class SkuPromotion302(
    val result: List<SkuPromotionGift>
)
