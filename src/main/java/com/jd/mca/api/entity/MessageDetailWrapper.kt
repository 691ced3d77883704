/*
 * Wraps one page of message details together with the total count and the page number and page
 * size used.
 */
package com.jd.mca.api.entity

data class MessageDetailWrapper(
    val totalCounts: Int,
    val page: Int,
    val pageSize: Int,
    val msgLists: List<MessageDetailEntity>
)
