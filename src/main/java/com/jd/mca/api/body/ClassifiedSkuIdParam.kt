package com.jd.mca.api.body

import com.jd.mca.api.entity.CarrierInfo

/**
 * 商品参数
 * @param isPreSale 是否预售
 * @param skuIdSet 商品id列表
 * @param addressId 收货地址id
 * @param deliveryType 配送方式
 * @param warehouseId 仓ID
 * @param selectedCarrier 承运商信息
 */
data class ClassifiedSkuIdParam(
    var isPreSale: Boolean,
    var skuIdSet: List<Long> = emptyList(),
    var addressId: Long = -1,
    var deliveryType: Int,
    var warehouseId: String? = null,
    var selectedCarrier: CarrierInfo? = null
)
