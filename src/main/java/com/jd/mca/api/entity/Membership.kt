package com.jd.mca.api.entity

/**
 * 会员卡信息
 */
data class Membership(
    val membershipId: Long?
)
