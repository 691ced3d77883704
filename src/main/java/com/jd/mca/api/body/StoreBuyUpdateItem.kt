/*
 * Immutable sku entry that gives its id, its count and a line number.
 */
package com.jd.mca.api.body

data class StoreBuyUpdateItem(
        val skuId:Long,
        val skuNum: Int,
        val lineNum:Int
)
