package com.jd.mca.api.entity

/**
 * buyNowABTest  立即购买按钮A/B测试
 * searchABTest  搜索A/B测试
 * */
data class LbsEntity(
    val buyNowABTest:String? = "A",
    val searchABTest:String?,
    val product_price_13: Boolean? = null, // 价格去零开关
    val progress_bar_33: Boolean? = null, // 评价进度条开关
    val register: RegistrationStopEntity? = null, // 注册停止
    val order_one_78: String? = null // 一键下单AB
)
