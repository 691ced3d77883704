/*
 * Phone and code are required; membershipId defaults to zero and, as a var, can be reassigned
 * later.
 */
package com.jd.mca.api.body

data class MemberBindBody(
        var membershipId: Long = 0,
        val phone: String,
        val code: String
)
