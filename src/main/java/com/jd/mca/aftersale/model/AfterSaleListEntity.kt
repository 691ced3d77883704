/*
 * One after-sale service with its items, service details and status.
 */
package com.jd.mca.aftersale.model

data class AfterSaleListEntity(
    val serviceId: Long,
    val serviceItemDto: List<AfterSaleItemDto>,
    val serviceDto: AfterSaleServiceDto,
    val appAllStatusDto: AfterSaleStatusDto
)
