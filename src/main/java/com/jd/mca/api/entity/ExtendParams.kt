/*
 * Groups optional string parameters that all default to null, so callers can set just the ones
 * they have by name.
 */
package com.jd.mca.api.entity

data class ExtendParams(
    val nonceStr: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val timeStamp: String? = null,
    val wcSign: String? = null,
    val clientToken: String? = null,
    val sessionKey: String? = null,
    val returnURL: String? = null
)
