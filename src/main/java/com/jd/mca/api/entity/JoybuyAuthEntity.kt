/*
 * Carries a pin with its token list, an account-conflict flag, a tip text and a URL.
 */
package com.jd.mca.api.entity

data class JoybuyAuthEntity(
    val pin: String,
    val authTokenList: List<JoybuyAuthTokenEntity>,
    val isAccountConflict: Boolean,
    val tipDesc: String,
    val joybuyUrl: String
)
