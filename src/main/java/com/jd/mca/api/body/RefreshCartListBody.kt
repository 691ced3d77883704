package com.jd.mca.api.body

/**
 * Refresh cart list body
 */
data class RefreshCartListBody(
    val actionType: Int,
    val cartPageType: Int
)
