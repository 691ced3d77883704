/*
 * Pairs a nullable benefits text with a nullable link URL.
 */
package com.jd.mca.api.entity

data class InnerMembershipPrivilege(
    val memberBenefits: String?,
    val linkUrl: String?
)
