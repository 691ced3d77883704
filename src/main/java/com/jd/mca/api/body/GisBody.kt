/*
 * Holds a zip code and house number parts, each nullable.
 */
package com.jd.mca.api.body

data class GisBody(
    val zipCode: String?,
    val houseNumber: String?,
    val houseNumLetter: String?,
    val houseNumSuffix: String?
)
