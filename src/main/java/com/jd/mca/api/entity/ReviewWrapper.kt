/*
 * Pairs a list of reviews with total, page and page-size numbers.
 */
package com.jd.mca.api.entity

data class ReviewWrapper(
    val totalElements: Int,
    val page: Int,
    val pageSize: Int,
    val data: List<ReviewEntity>
)
