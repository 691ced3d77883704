/*
 * One page of after-sale services, with paging position and totals.
 */
package com.jd.mca.aftersale.model

data class AfterSaleListWrapper(
    val pageIndex: Int,
    val pageSize: Int,
    val result: List<AfterSaleListEntity>,
    val totalItems: Int,
    val totalPages: Int
)
