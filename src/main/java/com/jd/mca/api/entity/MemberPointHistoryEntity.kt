/*
 * One point history record with an operated count, a cash amount, a type code and a creation time.
 */
package com.jd.mca.api.entity

data class MemberPointHistoryEntity(
    val operateNum: Int,
    val pointsForCash: Float,
    val operateType: Int,
    val createTime: Long
)
