/*
 * Request body carrying an optional zip code and address, both nullable.
 */
package com.jd.mca.api.body

data class LbsGetZipCodeBody(
        val LbsZipCode: String?,
        val LbsAddress: String?
)
