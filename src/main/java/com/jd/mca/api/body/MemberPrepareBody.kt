/*
 * Wraps one required integer type value as the entire payload.
 */
package com.jd.mca.api.body

data class MemberPrepareBody(
        val type: Int
)
