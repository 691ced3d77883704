/*
 * Carries an order submission result; both SKU list getters return an empty list whenever their
 * backing field holds null.
 */
package com.jd.mca.api.entity

data class CheckoutSubmitEntity(
    val orderId: Long,
    val success: Boolean     //是否提单成功
) {
    //无货商品
    val noGoodsSkuList:List<NoGoodsSku> = emptyList()
        get() = field ?: emptyList()

    //没达到起售数量的商品
    val notEnoughSkuList:List<NoGoodsSku> = emptyList()
        get() = field ?: emptyList()

}
