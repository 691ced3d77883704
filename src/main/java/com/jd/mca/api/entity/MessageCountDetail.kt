package com.jd.mca.api.entity

/**
 * 按消息类型的已读/未读数量
 */
data class MessageCountDetail(
    val businessType: Int,
    val readCounts: Int,
    val unReadCounts: Int
)
