/*
 * Carries review aggregates: two average scores, a total, and one count for each star level from
 * one to five.
 */
package com.jd.mca.api.entity

/**
 * Only the three nullable fields lack defaults, so they must be passed explicitly.
 */
data class ReviewSummaryEntity (
    val noCommentSwitch: Boolean?,

    val commentABTestValue: String?,

    val commentABTestSwitch: Boolean?,

    val averageImpreciseScore: Float = 0F,

    val averagePreciseScore: Float = 0F,

    val totalCount: Int = 0,

    val oneStarCount: Int = 0,

    val twoStarCount: Int = 0,

    val threeStarCount: Int = 0,

    val fourStarCount: Int = 0,

    val fiveStarCount: Int = 0
)
