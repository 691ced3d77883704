/*
 * Pairs two required, non-null membership ids, neither having a default value.
 */
package com.jd.mca.api.body

data class MemberUnbindBody(
        val membershipId: Long,
        val unbindMembershipId: Long
)
