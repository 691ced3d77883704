/*
 * Pairs a nullable Boolean flag with a nullable errorTip string; either may be absent.
 */
package com.jd.mca.api.entity

data class MembershipActivityOrReferCodeCheckResultEntity(
    val flag: Boolean?,
    val errorTip: String?
)
