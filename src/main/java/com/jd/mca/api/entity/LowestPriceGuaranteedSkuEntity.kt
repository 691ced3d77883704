package com.jd.mca.api.entity

/**
 * @ClassName LowestPriceGuaranteedSkuEntity
 * @Description  最低价保商品
 **/
data class LowestPriceGuaranteedSkuEntity(
    val skuId: Long,
    val subOrderNo: Long,//子订单id
    val skuImage: String,//商品图片
    val selectable: Boolean,//是否可选择的
    var status: Int = 0,//自定义状态 0 待提交 1 提交中 2 提交完成
    var comparisonProductLink: String?//比价商品链接
)
