/*
 * Holds delivery choices; only deliveryType and deliveryTimeType must be passed, and
 * deliveryTimeStyle defaults to "SEGMENT".
 */
package com.jd.mca.api.body

data class ShipmentParam(
        val deliveryType:Int,
        val deliveryTimeStyle:String = "SEGMENT",
        val deliveryTimeType:Int,

        val deliveryDate:String? = null,
        val shipStartTime:String? = null,
        val shipEndTime:String? = null,
        val selfTakeType:String? = null
)
