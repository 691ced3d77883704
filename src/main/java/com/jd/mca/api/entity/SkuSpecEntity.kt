/*
 * Holds an attribute's ids, name and type, plus lists of value ids and value names.
 */
package com.jd.mca.api.entity

data class SkuSpecEntity(
    val attrId: Int,
    val attrName: String,
    val attrTpId: Int,
    val attrValIds: List<Int>,
    val attrValNames: List<String>,
    val type: Int
)
