/*
 * Holds one cart line for add-to-cart tracking; unparseable prices count as zero.
 */
package com.jd.mca.util.firebase

data class AnalyticsAddCartEntity(val skuId:Long, val skuName:String, val price:String, val count:Int){
    fun priceAsDouble() = try {
        price.toDouble()
    } catch (e: Throwable){
        0.00
    }
}
