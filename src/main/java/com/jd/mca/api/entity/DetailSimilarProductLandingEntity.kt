/*
 * Holds one page of AggregateSku items with nullable paging counts and identifiers; only abTest,
 * title and pageList are required.
 */
package com.jd.mca.api.entity

data class DetailSimilarProductLandingEntity(
    val abTest: String,
    val title: String,
    val shareButton: ShareInfo?,
    val pageList: List<AggregateSku>,
    val resultID: String?,
    val podID: String?,
    val strategyID: String?,
    val variationID: String?,
    val sectionName: String?,
    val totalNum: Int?,
    val page: Int?,
    val pageSize: Int?
)
