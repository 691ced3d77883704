/*
 * All fields are vars, so they can be set after construction; each starts null except paymentWay,
 * which starts at -1.
 */
package com.jd.mca.api.body

data class StoreBuySubmitBody(
        var totalPrice:String? = null,
        var couponId: Long?= null,
        var pointInfo:StoreBuySubmitPoint? = null,
        var paymentWay:Int = -1,
        var uuid:String? = null
)
