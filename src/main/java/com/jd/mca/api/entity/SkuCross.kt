/*
 * Immutable value pairing an integer type and subtype with a text description.
 */
package com.jd.mca.api.entity

data class SkuCross(
    val type: Int,
    val desc: String,
    val subType: Int
)
