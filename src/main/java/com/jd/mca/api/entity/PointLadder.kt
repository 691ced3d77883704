/*
 * Pairs points with pointsCashAmt, both kept as non-null strings rather than numbers.
 */
package com.jd.mca.api.entity

data class PointLadder(
    val points: String,
    val pointsCashAmt: String
)
