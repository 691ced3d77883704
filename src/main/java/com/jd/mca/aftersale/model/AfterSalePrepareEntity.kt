package com.jd.mca.aftersale.model

/**
 * Unlike the list properties below, serviceItemDto has no fallback getter and stays nullable, so
 * callers must null-check it.
 */
data class AfterSalePrepareEntity(
    val orderId: Long,
    val serviceType: Int,
    val refundCashAmt: String,
    val serviceItemDto: List<AfterSaleItemDto>?,
    val afsProtocol: String,
    val afsReturnToStoreProtocol: String,
    val pickupReturnTips: String? = null,
    val shippingReturnTips: String? = null,
) {
    // Deserialization may leave these fields null, so the getters fall back to an empty list
    val deliveryType: List<Int> = emptyList()
        get() = field ?: emptyList()

    val reasonList: List<AfterSaleReason> = emptyList()
        get() = field ?: emptyList()

    val availableDateList: List<String> = emptyList()
        get() = field ?: emptyList()
}
