/*
 * Groups an optional bottom navigation bar with an optional benefit-bar string.
 */
package com.jd.mca.api.entity

data class AggregatedInfo(
    val bottomNavigationBar: NavigationBarEntity?,
    val topBenefitListBar: String?
)
