/*
 * Holds one page of AggregateSku results: page and pageSize are required Ints, while the list,
 * totalNum and every string field may be null.
 */
package com.jd.mca.api.entity

data class RecommendResult(
        val page: Int,
        val pageSize: Int,
        val pageList: List<AggregateSku>?,
        val abPolicy: String?,
        val rid: String?,
        val pvSid: String?,
        val resultID: String?,
        val podID: String?,
        val strategyID: String?,
        val variationID: String?,
        val sectionName: String?,
        val totalNum : Int?
)
