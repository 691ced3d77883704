/*
 * Carries order, SKU id, uuid and integer afsAmount; all four are required and non-null.
 */
package com.jd.mca.aftersale.model

data class CalcAfterSaleRefundBody constructor(val orderId: Long,
                                               val skuId: Long,
                                               val skuUuid: String,
                                               val afsAmount: Int) {
}
