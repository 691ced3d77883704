/*
 * Carries a page number, keywords, excluded SKU ids and two client identifiers.
 */
package com.jd.mca.api.body

data class SkuRecommendBody(
    val page: Int,
    val keywords: String,
    val excludeSkuIds: List<Long>,
    val ConstructorioID_client_id: String,
    val ConstructorioID_session_id: Int
)
