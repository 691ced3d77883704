/*
 * One name and values row of a SKU detail node's table.
 */
package com.jd.mca.api.entity

data class SkuDetailTableEntity(
        val name: String?,
        val values: String?
)
