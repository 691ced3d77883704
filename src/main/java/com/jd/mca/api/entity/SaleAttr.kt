/*
 * Holds an attribute with its value list; mutable selectedPosition starts at -1.
 */
package com.jd.mca.api.entity

data class SaleAttr(val attrId: Int, val attrName: String, val vals: List<SaleAttrValue>, var selectedPosition: Int = -1)
