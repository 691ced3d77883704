/*
 * Pairs an Int point with a Float pointToCash amount, both non-null.
 */
package com.jd.mca.api.entity

data class PricePointInfo(
    val point: Int,
    val pointToCash: Float
)
