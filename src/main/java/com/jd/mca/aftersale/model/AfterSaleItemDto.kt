/*
 * Holds one item of an after-sale service: server-supplied fields plus a mutable applyNum and a
 * client-side selected flag.
 */
package com.jd.mca.aftersale.model

import com.jd.mca.api.entity.SkuSaleAttr

/**
 * serialNumbers and saleAttrs are declared in the body, so equals, hashCode, toString and copy
 * ignore them, and a copy starts both as empty lists.
 */
data class AfterSaleItemDto(
    val serviceId: Long,
    val skuId: Long,
    val skuUuid: String,
    var applyNum: Int,
    val customerApplyAmount: Float,
    val skuType: Int,
    val skuUrl: String?,
    val outServiceFlag: Int,
    val outServiceTime: String?,
    val afsNum: Int,
    val skuName: String,
    val returnPolicy: Int,
    val price: Float,
    val orderId: Long,
    val giftValue: Float?,
    val appApplyBtnStat: Int,
    val skuSaleMode: Int,
    val skuSaleUnit: Int,
    val oriAmount: Float,
    val jingMeCoupon: Boolean,
    //自定义变量
    var selected: Boolean,
) {
    //商品串号信息，反序列化后可能为 null
    val serialNumbers: List<String> = emptyList()
        get() = field ?: emptyList()

    //商品规格，反序列化后可能为 null
    val saleAttrs: List<SkuSaleAttr> = emptyList()
        get() = field ?: emptyList()
}
