package com.jd.mca.address.model

/**
 * 查询城市请求 body
 * Request body for querying cities
 */
data class QueryCityBody(
    // 国标码
    val gisCode: String,
    // 邮编
    val zipCode: String
)
