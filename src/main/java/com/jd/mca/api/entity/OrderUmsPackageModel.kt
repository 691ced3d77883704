/*
 * Groups an optional package name with its ordered list of OrderUmsModel nodes and an optional
 * tracking URL.
 */
package com.jd.mca.api.entity

data class OrderUmsPackageModel(
    val packageName: String?,
    val nodeList: List<OrderUmsModel>,
    val trackingUrl: String?
)
