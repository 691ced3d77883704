/*
 * Holds one token as key, value and domain strings, and data-class equality compares all three.
 */
package com.jd.mca.api.entity

data class JoybuyAuthTokenEntity(val tokenKey: String, val tokenValue: String, val tokenDomain: String)
