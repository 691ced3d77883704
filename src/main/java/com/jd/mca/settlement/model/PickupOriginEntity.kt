/*
 * Origin name, BigDecimal coordinates and address, all nullable; type defaults to null.
 */
package com.jd.mca.settlement.model

import java.math.BigDecimal

data class PickupOriginEntity(
    val name: String?,
    val lat: BigDecimal?,
    val lng: BigDecimal?,
    val formattedAddress:String?,
    val type:Int? = null
)
