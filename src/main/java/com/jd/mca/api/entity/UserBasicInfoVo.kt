/*
 * Immutable value holder for sixteen non-null user fields; as a data class it compares, hashes and
 * copies using all of them.
 */
package com.jd.mca.api.entity

data class UserBasicInfoVo(
    val countryCode: String,
    val email: String,
    val emailYn: Int,
    val intactMobile: String,
    val mobile: String,
    val mobileYn: Int,
    val nickname: String,
    val nicknameShow: String,
    val pin: String,
    val regIp: String,
    val regTime: Long,
    val userId: Int,
    val userLevel: Int,
    val yunBigImageUrl: String,
    val yunMidImageUrl: String,
    val yunSmaImageUrl: String
)
