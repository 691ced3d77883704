/*
 * Holds the read and unread message totals together with a list of read-count details.
 */
package com.jd.mca.api.entity

data class MessageCountEntity(
    val readCounts: Int,
    val unReadCounts: Int,
    val readCountDetailList: List<MessageCountDetail>
)
