/*
 * A cart tab's title, tied to a warehouse id that may be null.
 */
package com.jd.mca.api.entity

data class CartTab(
    val title: String, // 标题
    val warehouseId: String? // 仓Id
)
