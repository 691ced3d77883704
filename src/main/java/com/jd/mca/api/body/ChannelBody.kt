package com.jd.mca.api.body

/**
 * 频道页数据
 */
data class ChannelBody(
    val id: String
)
