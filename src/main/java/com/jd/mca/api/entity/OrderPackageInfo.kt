/*
 * Describes package delivery, where server and tips are optional.
 */
package com.jd.mca.api.entity

data class OrderPackageInfo(
    val deliveryTypeName: String,
    val deliveryAddress: String,
    val deliveryServer: String?,
    val deliveryTips: String?,
)
