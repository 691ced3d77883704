/*
 * Holds a medium string and its mobile country code; both are required.
 */
package com.jd.mca.api.body

data class AccountExistedBody(
    val medium: String,
    val mobileCountryCode: String
)
