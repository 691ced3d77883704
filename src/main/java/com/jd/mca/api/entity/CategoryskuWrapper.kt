/*
 * A category SKU result: total count, nullable content list, flags and extras.
 */
package com.jd.mca.api.entity

data class CategoryskuWrapper(
    val totalElements: Int,
    val content: List<AggregateSku>?,
    val testFlag: String?,
    val ext: CategoryExtInfo?,
    val searchTestFlag: String?,
    val resultId: String?
)
