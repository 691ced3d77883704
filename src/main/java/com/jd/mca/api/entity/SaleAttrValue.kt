/*
 * Holds a value with its skuIds list; mutable enabled defaults to true.
 */
package com.jd.mca.api.entity

data class SaleAttrValue(val valId: Int, val valName: String, val skuIds: List<Long>, var enabled: Boolean = true)
