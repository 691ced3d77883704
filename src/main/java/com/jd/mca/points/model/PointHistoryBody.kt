/*
 * Paging and filter parameters for a points history query over a time range.
 */
package com.jd.mca.points.model

/**
 * The generated equals and hashCode compare operateType by array reference, not by its contents.
 */
data class PointHistoryBody(
    var page: Int = 1,
    //每页条数
    val pageSize: Int = 20,
    var membershipId: Long = 0L,
    val operateType: Array<Int?>,
    var startTime: Long = 0L,
    var endTime: Long = System.currentTimeMillis(),
)
