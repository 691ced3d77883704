package com.jd.mca.api.entity

/**
 * "totalElements"		Number	总数据量
"size"		Number	每页的数据量
"page"		Number	页码
"content"		List	商品列表
 */
data class BestSellerSkuPageEntity (
    val totalElements: Int?,
    val size: Int?,
    val page: Int?,
    val content: List<AggregateSku>?
)
