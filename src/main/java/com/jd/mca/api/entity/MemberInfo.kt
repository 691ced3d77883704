package com.jd.mca.api.entity

/**
 * 我的账号
 */
data class MemberInfo(
    val membershipId: Long?,
    val membershipNo: String?,
    val firstName: String,
    val name: String?,
    val nameMask: String?,
    val avatarUrl: String?,
    /**
     * 格式2023.03.10
     */
    val validUntil: String?,
    /**
     * 0:正常，1:未激活
     */
    val memberState: Int?,
    val memberType: Int?
)
