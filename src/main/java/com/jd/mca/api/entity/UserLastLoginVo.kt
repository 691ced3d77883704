/*
 * Holds a pin together with its last login IP and time.
 */
package com.jd.mca.api.entity

data class UserLastLoginVo(
    val pin: String,
    val userlastip: String,
    val userlasttime: Long,
)
