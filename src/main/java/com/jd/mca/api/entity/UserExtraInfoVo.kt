/*
 * Immutable holder of seven non-null fields, compared and copied by value.
 */
package com.jd.mca.api.entity

data class UserExtraInfoVo(
    val authFlag: String,
    val created: Long,
    val imgFlag: Int,
    val pin: String,
    val yunBigImageUrl: String,
    val yunMidImageUrl: String,
    val yunSmaImageUrl: String
)
