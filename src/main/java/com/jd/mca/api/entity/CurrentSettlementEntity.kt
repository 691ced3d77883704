package com.jd.mca.api.entity

/**
 * 结算页商品金额、费用等信息
 */

data class CurrentSettlementEntity(
    val amountInfo: CheckoutPriceEntity,
    val freightInfoList: List<FreightInfoEntity>?,
    val totalWeight: Double,
    val classifyInfo: CheckoutClassifyResult
)
