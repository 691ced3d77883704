package com.jd.mca.api.entity

/**
 * description : 结算页面配送信息
 */
data class CheckoutClassifyInfo(
    val deliveryTypeEnum: String,        //DeliveryTypeEnum
    val supportSelfTake: Boolean,        //是否支持自提
    var supportSwitch: Boolean, //是否支持切换自提
    val containsPresaleFlag: Boolean,    //包含预售商品
    val containsCrossBorderFlag: Boolean,//包含跨境商品
    val instantDeliveryFeeDesc: String?,    //即配费用描述
    val freeFeeDesc: String?,    //移动端优惠
    val firstOrderDesc: String?,    //首单文案

    val promiseDesc: String,             //配送提货时间描述
    val promiseDescGreen: String?,       //用于绿色的提示文案文案

    val groupFreightInfo: GroupFreightInfo?,     //运费组信息
    val pickupBoxInfo: CarrierServicePointInfo?, //默认自选提货站
    val pickupBoxList: List<CarrierServicePointInfo>?,    //提货站列表
    val carrierList: List<CarrierInfo>?,
    var pickupOnly: Boolean = false,
    var deliveryOnly: Boolean = false,
    var showAddress: Boolean = false,
    val pickupItemType: Int?,

    ) {
    // Not part of the constructor; a null value (e.g. from deserialization) reads as empty
    val skuInfoList: List<ClassifySku> = emptyList()
        get() = field ?: emptyList()
}
