/*
 * Pairs a float condition value with a float result value.
 */
package com.jd.mca.api.entity

data class SkuPromotion3xx(
    val condition: Float,
    val result: Float
)
