/*
 * Pairs a required uuid with optional scope ids, each defaulting to null.
 */
package com.jd.mca.api.body

data class SearchDefaultWordBody(
    val batchId: Long? = null,
    val activityId: String? = null,
    val uuid: String,
    val promotionId: Long? = null,
    val categoryId:Long? = null,
    val dealsId: Long? = null,
)
