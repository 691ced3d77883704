/*
 * Holds a Double price, an optional description list, and promoCartCount defaulting to zero.
 */
package com.jd.mca.api.entity

data class SearchMakeUpEntity(
    val groupDiscountPrice: Double,
    val fullPromotionDesc: List<String>?,
    val promoCartCount: Int = 0
)
