/*
 * Immutable holder of eight non-null fields, compared and copied by value.
 */
package com.jd.mca.api.entity

data class UserIdentificationInfoVo(
    val created: Long,
    val pin: String,
    val regChannel: Int,
    val regOrigin: Int,
    val regType: Int,
    val userId: Int,
    val verifyMode: Int,
    val yn: Int
)
