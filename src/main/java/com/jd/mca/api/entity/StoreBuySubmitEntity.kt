/*
 * Holds an order id together with the list of SKUs that had no stock.
 */
package com.jd.mca.api.entity

data class StoreBuySubmitEntity(
    val orderId: Long,
    //无货商品
    val noGoodsSkuList: List<NoGoodsSku>
)
