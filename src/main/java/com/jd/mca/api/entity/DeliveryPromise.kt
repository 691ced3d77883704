/*
 * Holds ship start and end times as strings, plus a ship date as a Long.
 */
package com.jd.mca.api.entity

data class DeliveryPromise(
    val shipStartTime:String,
    val shipEndTime:String,
    val shipDate:Long
)
