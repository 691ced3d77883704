package com.jd.mca.util.jd

/**
 * Result of the password format check: the password's strength (a PasswordUtil.SafeLevel name).
 */
data class CheckPasswordFormatSuccess(val strength: String?)
