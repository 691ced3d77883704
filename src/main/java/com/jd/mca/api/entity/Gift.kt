/*
 * Holds one gift item; only sameMainWare can change after construction.
 */
package com.jd.mca.api.entity

data class Gift(
    val count: Int,
    val discountPrice: Int,
    val giftPrice: Double,
    val skuId: Long,
    val skuImage: Any,
    val skuName: String,
    val giftDesc: String?,
    var sameMainWare: Boolean
)
