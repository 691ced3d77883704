/*
 * Carries recommendation tracking and paging values; most fields are nullable and mutable, while
 * rid and pvSid are read-only and default to null.
 */
package com.jd.mca.api.entity

data class ConstructorRecommendParams(
    var resultID: String?,
    var podID: String?,
    var strategyID: String?,
    var sectionName: String?,
    var variationID: String?,
    var totalNum: Int?,
    var page: Int?,
    var pageSize: Int?,
    val rid: String? = null,
    val pvSid: String? = null
)
