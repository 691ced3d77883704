/*
 * Holds one order's number, creation time, applied status and its SKUs.
 */
package com.jd.mca.api.entity

data class LowestPriceGuaranteedOrderEntity(
    val orderNo: Long,
    val createTime: Long,
    val appliedStatus: Int,
    val skus: List<LowestPriceGuaranteedSkuEntity>
)
