/*
 * Name and detail text of a SKU service; either may be null.
 */
package com.jd.mca.api.entity

data class SkuService(
    val skuServiceName: String?,
    val skuServiceDetail: String?
)
