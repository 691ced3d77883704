/*
 * Immutable holder for a promotion's id, type and subtype, all three kept as strings.
 */
package com.jd.mca.api.entity

data class SkuPromoForAnalytics(
    val promo_id: String,
    val promotion_type: String,
    val promotion_sub_type: String
)
