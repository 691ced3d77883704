/*
 * Carries an order status group and page, with pageSize defaulting to 10 and keyword to empty.
 */
package com.jd.mca.api.body

data class OrderListBody(
    val orderGroupStatus: Int,
    val page: Int,
    val pageSize: Int = 10,
    val keyword: String? = ""
)
