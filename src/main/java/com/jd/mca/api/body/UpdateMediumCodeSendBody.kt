/*
 * Pairs a required medium string with a country code that may be null.
 */
package com.jd.mca.api.body

data class UpdateMediumCodeSendBody(
    val medium: String,
    val mobileCountryCode: String?
)
