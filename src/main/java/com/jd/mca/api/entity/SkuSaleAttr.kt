/*
 * One sale attribute: attribute id and name, value id and name, plus a color flag.
 */
package com.jd.mca.api.entity

data class SkuSaleAttr(
    val attrId: Int,
    val attrName: String,
    val valId: Int,
    val valName: String,
    val isColor: Boolean
)
