/*
 * Request body holding a medium and an optional mobile country code, with no warehouse or shop
 * ids.
 */
package com.jd.mca.api.body

data class SendUpdateCodeBody(
    val medium: String,
    val mobileCountryCode: String?,
)
