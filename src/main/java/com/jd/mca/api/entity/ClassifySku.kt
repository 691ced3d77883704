/*
 * Describes one SKU in a checkout group, with prices, quantity, delivery limits and feature flags;
 * both checks scan featureInfoList for one key whose value is "1".
 */
package com.jd.mca.api.entity

//商品信息
data class ClassifySku(
    val skuId: Long,
    val skuName: String,
    val skuImage: String?,
    val skuNum: Int, // 数量
    val basePriceByShow: Double,
    val discountPriceByShow: Double,
    val singlePrivilegePrice: Float,
    val gift: Boolean, // 是否赠品
    val price: Double, // 价格
    val fresh: Boolean = false,   // 生鲜标识
    val deliveryOnly: Boolean? = false,  // 限配送
    val pickupOnly: Boolean? = false,  // 限自提
    val featureInfoList: List<FeatureInfo>?,    //商品特性标识(大件、酒类等)
    val skuSaleAttrs: List<SkuSaleAttr>?,   //销售属性
    val weight: String? = "",   //重量
    val weightUnit: String? = "", //克_GRAM 千克_KG
) {
    //是否大件商品
    fun isLarge(): Boolean {
        // A null list gives false; an isLargeProduct entry with val "0" does not count.
        return featureInfoList?.any { it.key == "isLargeProduct" && it.`val` == "1" } ?: false
    }

    //判断是否是酒类
    fun isAlcohol(): Boolean {
        // Same scan as isLarge with another key; one matching entry is enough.
        return featureInfoList?.any { it.key ==
                "ageRestrictedGoods" && it.`val` == "1" } ?: false
    }
}
