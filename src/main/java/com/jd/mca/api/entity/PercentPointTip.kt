/*
 * Holds an optional icon string and optional tip text for one percent-point tip.
 */
package com.jd.mca.api.entity

data class PercentPointTip(
    val pointIcon: String?,
    val pointTip: String?
)
