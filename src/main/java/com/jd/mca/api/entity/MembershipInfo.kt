package com.jd.mca.api.entity

/**
 * 会员个人信息
 */
data class MembershipInfo(
    val firstName: String?,
    val lastName: String?,
    val prefix: String? = null, // 中间名
    val birthday: String? = null // 生日，毫秒时间戳
)
