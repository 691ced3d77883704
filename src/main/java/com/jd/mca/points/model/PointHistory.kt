/*
 * One page of PointItem records, with the total element count, page size and page number.
 */
package com.jd.mca.points.model

data class PointHistory(
    val totalElements: Int,
    val size: Int,
    val page: Int,
    val content: List<PointItem>
)
