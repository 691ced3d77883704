/*
 * Holds a zip code and a region code, either of which may be null.
 */
package com.jd.mca.api.entity

data class LBSZipCodeEntity(
    val zipCode: String?,
    val regionCode: String?
)
