package com.jd.mca.api.entity

import com.jd.mca.settlement.model.PickupStationEntity

// 按门店/仓分组展示结果
data class ClassifyGroupInfo(
    val groupInfoList: List<CheckoutClassifyInfo>?,//分组展示列表
    val deliveryTypeEnum: String,    //本地配送类应用_3,其他_1
    val pickUpInfo: PickupStationEntity?,   //自提人信息
    val addressInfo: DeliveryAddressEntity?,    //人地址信息
    val largeItemTips: String?, //大件商品配送范围
    val groupFreightInfo: GroupFreightInfo?, //多门店配送费用计算
    val warehouseId: String?,   //仓ID
)
