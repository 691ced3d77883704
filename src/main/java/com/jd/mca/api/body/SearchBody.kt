/*
 * Holds one search query's parameters as an immutable value; the optional scope filters (batch,
 * promotion, category, deals and tag ids, keys, tags) default to null when omitted.
 */
package com.jd.mca.api.body

/**
 * Callers must supply filtType, sortType, page, uuid and both ConstructorioID fields; pageSize
 * falls back to 10 and client to a fixed string.
 */
data class SearchBody(
    val key: String? = null,
    val batchId: Long? = null,
    val activityId: String? = null,
    val promotionId: Long? = null,
    val categoryId: Long? = null,
    val filtType: String,
    val sortType: String,
    val page: Int,
    val pageSize:Int = 10,
    val uuid: String,
    val logid: String? = null,
    val pvid: String? = null,
    val client: String = "1665394539201",
    val tagCatId: Long? = null,
    val tagBrandId: Long? = null,
    val secondKey: String? = null,
    val tags: String? = null,
    val dealsId: Long? = null,

    val tagQuickDeliveryId: Long? = null,
    val ConstructorioID_client_id: String,
    val ConstructorioID_session_id: Int,
    val search_uuid: String? = null,
)
