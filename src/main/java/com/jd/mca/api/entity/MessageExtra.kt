/*
 * Holds a message's extra data: its type, topic code, and order, SKU and space ids.
 */
package com.jd.mca.api.entity

data class MessageExtra(
    val messageType: Int,
    val topicCode: String,
    val orderId: Long,
    val skuId: Long,
    val spaceId: Long,
)
