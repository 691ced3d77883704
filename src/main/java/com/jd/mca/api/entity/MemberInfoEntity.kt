package com.jd.mca.api.entity

/**
 * 会员数据实体
 */
data class MemberInfoEntity constructor(
    val membership: Membership? = null,
    val membershipInfo: MembershipInfo? = null,
    val type: Int? = -1,
    //距离过期的天数
    val expiringInDays: Int? = null
) {
}
