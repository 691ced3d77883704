/*
 * Display values for a promotion tag: colors and off text are required, and only the ad text may
 * be null.
 */
package com.jd.mca.api.entity

data class SkuPromoTagInfo(
    val backgroundColor: String,
    val fontColor: String,
    val off: String,
    val dealsAdwords: String?
)
