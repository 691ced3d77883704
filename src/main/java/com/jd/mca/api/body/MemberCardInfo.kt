/*
 * Holds a single Int field, memberCardOptType, sent as request data.
 */
package com.jd.mca.api.body

data class MemberCardInfo(
    val memberCardOptType: Int,
)
