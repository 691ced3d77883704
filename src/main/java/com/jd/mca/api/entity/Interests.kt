package com.jd.mca.api.entity

/**
 * 权益描述
 */
data class Interests(
    /** 商品描述文案 */
    val label:String?,
    val icon:String?,
    /** 跳转链接 */
    val linkUrl:String?,
)
