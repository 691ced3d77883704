package com.jd.mca.api.entity

/**
 * description:检查Google应用评价的实体类
 */
data class CheckGooglePlayReviewEntity(
    val ruleCode: String?,
    val time: Int?,
    val show: Boolean
)
