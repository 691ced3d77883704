package com.jd.mca.api.entity

/**
 * 自提点信息
 */
data class SelfTakeInfo(
        val pickUpCode: String,//自提码
        val pickUpCodeUrl: String,
        val pickUpSiteNo: String?,
        val postalCode: String?,
        val postalLetter: String, //自提匹配岗
        val selfTakeSiteAddress: String, //自提地址
        val selfTakeSiteId: String, //自提点ID
        val selfTakeSiteName: String,//自提点名称
        val selfTakeSiteType: String,//自提点类型
        val selfTakeType: Any//自提类型
)
