/*
 * Bundles a type string with a latitude and longitude point.
 */
package com.jd.mca.api.body

data class CarrierServicePointBody(
    val type: String,
    val lat: Double,
    val lng: Double
)
