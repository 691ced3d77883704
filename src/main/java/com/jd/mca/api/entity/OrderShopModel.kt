/*
 * Immutable value carrying a shop's name, address and opening-time bounds, all as strings.
 */
package com.jd.mca.api.entity

data class OrderShopModel(
    val name: String,
    val addressDetail: String,
    val openTimeStart: String,
    val openTimeEnd: String
)
