/*
 * Groups one order's basic data, state, items, money and shop details with nullable consignee,
 * delivery, return, package and carrier parts.
 */
package com.jd.mca.api.entity

/**
 * Properties are read-only, but the list properties are MutableList, so their contents can change.
 * childOrders nests further OrderEntity values, and orderEstimatedDeliveryInfoVo defaults to null
 * when omitted.
 */
data class OrderEntity(
    val orderId: Long,
    val orderDataModel: OrderBasicModel,
    val orderStateModel: OrderStateModel,
    val orderItemModels: MutableList<OrderItemModel>,
    val consigneeInfoModel: OrderConsigneeModel?,
    val deliveryInfoModel: OrderDeliveryModel?,
    val oriDataMoney: OrderMoneyModel,
    val orderReturnModel: OrderReturnModel?,
    val orderUmsModels: MutableList<OrderUmsModel>?,
    val shopBasicModel: OrderShopModel,
    val appReviewBtnStat: Int,
    val orderUmsPackageModels: MutableList<OrderUmsPackageModel>?,
    val orderDeliveryPackageInfo: OrderPackageInfo?,
    val childOrders: MutableList<OrderEntity>?,
    val selectedCarrier: CarrierInfo?,
    val orderEstimatedDeliveryInfoVo: OrderEstimatedDeliveryInfoVo? = null
)
