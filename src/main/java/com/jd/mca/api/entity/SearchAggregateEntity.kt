/*
 * Models one search result as a data class of parts: header, promotion, SKU list, prices, brand
 * and category counts, and string identifiers; all fields except needRecommend are nullable.
 */
package com.jd.mca.api.entity

data class SearchAggregateEntity(
    val Head: SearchHead?,
    val promo_info: SearchPromoResult?,
    val paragraph: List<AggregateSku>?,
    val objA_Price: List<SearchPrice>?,
    val objNumericalFieldCollection: SearchFiledCollection?,
    val logid: String?,
    val pvid: String?,
    val searchABTestValue: String?,
    val needRecommend: Boolean,
    val phraseKeyword: String?,
    val shareButton: ShareInfo?,
    val tags: List<SearchTag>?,
    val searchJumpLink: String?,
    val abSearchTest: String?,
    val logMap: Map<String, Any>?,
    val testFlag: String?
)
