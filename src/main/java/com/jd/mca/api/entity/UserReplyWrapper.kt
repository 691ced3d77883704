/*
 * Pairs a list of replies with a separately supplied total count.
 */
package com.jd.mca.api.entity

data class UserReplyWrapper(
    val data: List<UserReplyEntity>,
    val totalElements: Int
)
