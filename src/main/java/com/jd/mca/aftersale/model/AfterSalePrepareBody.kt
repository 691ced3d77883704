/*
 * Groups a list of AfterSaleSkuBody items under a single Long order id.
 */
package com.jd.mca.aftersale.model

data class AfterSalePrepareBody(
    val orderId: Long,
    val items: List<AfterSaleSkuBody>,
)
