/*
 * Holds one checkout response (price, freight, weight, classification and carrier user data) and
 * exposes its sku lists through getters that return an empty list instead of null.
 */
package com.jd.mca.api.entity

data class CheckoutEntity(
    val amountInfo: CheckoutPriceEntity,
    val freightInfoList: List<FreightInfoEntity>?,
    val totalWeight: Double,
    val classifyInfo: CheckoutClassifyResult,
    val userInfoForCarrier: UserInfoForCarrierEntity?
) {
    // Deserializers may leave these null despite the declared type
    val noGoodsSkuList: List<NoGoodsSku> = emptyList()
        get() = field ?: emptyList()
    val notEnoughSkuList: List<NoGoodsSku> = emptyList()
        get() = field ?: emptyList()
}
