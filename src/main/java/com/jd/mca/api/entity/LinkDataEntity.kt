package com.jd.mca.api.entity

/**
 * Optional fields default to empty strings, not null; des has no default.
 */
data class LinkDataEntity(
    val category: String = "jump",
    val des: String,
    val f: String? = "",
    val skuId: String? = "",
    val orderId: String? = "",
    val url: String? = "",
    val categoryId: String = "",
    val commentId: String? = "",
    val cateId: String = "",
)
