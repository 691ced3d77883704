/*
 * Immutable pair of search keyword and page number; neither field has a default.
 */
package com.jd.mca.settlement.model

data class SearchOriginBody (
    val keyword: String,
    val pageNum: Int
)
