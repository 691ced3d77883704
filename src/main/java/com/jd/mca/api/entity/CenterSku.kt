/*
 * Holds one SKU's display data; only logoImgUrl and afsNum may be null.
 */
package com.jd.mca.api.entity

/**
 * Being a data class, equality and copy cover all five fields.
 */
data class CenterSku(
    val name : String,
    val logoImgUrl: String?,
    val saleAttrs:String,
    val oriBuyAmount:String,
    val afsNum: String?,
)
