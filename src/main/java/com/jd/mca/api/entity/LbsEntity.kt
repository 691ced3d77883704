package com.jd.mca.api.entity

/**
 * buyNowABTest  立即购买按钮A/B测试
 * searchABTest  搜索A/B测试
 * */
data class LbsEntity(
    val buyNowABTest:String? = "A",
    val searchABTest:String?
)
