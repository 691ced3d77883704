/*
 * Paging payload for one membership; pageSize falls back to ten when omitted.
 */
package com.jd.mca.api.body

data class MemberPointHistoryBody (
        val page: Int,
        val pageSize: Int = 10,
        val membershipId:Long
)
