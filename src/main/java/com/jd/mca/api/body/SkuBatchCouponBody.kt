/*
 * Asks for coupons for a batch of SKUs, by default the first page with a page size of 200; the id
 * list accepts null entries.
 */
package com.jd.mca.api.body

data class SkuBatchCouponBody(
    val pageSize: Int = 200,
    val page: Int = 1,
    val skuIds: MutableList<Long?>
)
