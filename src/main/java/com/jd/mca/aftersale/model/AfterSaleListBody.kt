/*
 * Request for one status-filtered page, defaulting to page one, ten items.
 */
package com.jd.mca.aftersale.model

data class AfterSaleListBody(
    val status: Int,
    val page: Int = 1,
    val pageSize: Int = 10
)
