/*
 * Wraps a nullable InnerMembershipPrivilege result with nullable status, msg and code fields.
 */
package com.jd.mca.api.entity

data class MembershipPrivilegeEntity(
    val status: Boolean?,
    val msg: String?,
    val result: InnerMembershipPrivilege?,
    val code: String?
)
