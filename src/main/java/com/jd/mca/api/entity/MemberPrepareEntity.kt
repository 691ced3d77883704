/*
 * Ties a membership id to its card info and price info, both required and non-null.
 */
package com.jd.mca.api.entity

data class MemberPrepareEntity(
    val membershipId: Long,
    val cardInfo: MemberPrepareCardInfo,
    val priceInfo: MemberPreparePriceInfo
)
