/*
 * Holds one cart line item: its identity, name, image, quantity, selection state, prices, purchase
 * limits, gifts, delivery constraints and flags. The layout fields (isFirst, isLast, isCollapse,
 * itemType, count) are mutable with defaults, so they can be set after construction.
 * startBuyUnitNum always reads as at least 1, even if its backing field holds zero or less.
 */
package com.jd.mca.api.entity

/**
 * Equality, hashCode and copy cover only constructor parameters, so startBuyUnitNum is left out of
 * them. Changing a var such as saleNum or status changes the hashCode.
 */
data class CartSku(
    var isFirst: Boolean = false,
    var itemType: Int = 0,
    var isLast: Boolean = false,
    var isCollapse: Boolean = true,
    var count: Int = 0,                   // 商品组内品项数
    val id: Long,                         // 购物车商品ID
    val skuId: Long,                      // 商品ID
    val skuName: String,                  // 商品名称
    val skuImage: String?,                // 商品图片
    var saleNum: Int,                     // 商品数量
    var status: Int,                      // 商品选中状态
    val basePrice: Double,                // 本品价格
    var discountPrice: Double,            // 到手价
    var purchaseQuantities: Int,
    val maxBuyUnitNum: Int = 999,         // 最大可购量
    val stepBuyUnitNum: Int,              // 步进量
    var giftInfoList: List<GiftInfo>,     // 赠品信息
    val giftQuantities: Int?,             // 赠品数量
    val skuStatus: Int,                   // 商品售卖状态
    val skuFeatureInfoList: List<FeatureInfo>, // 商品附加属性
    val currentSkuSaleAttr: String?,      // 商品售卖属性
    var promotionLimitList: List<PromotionLimitInfo>?, // 限购信息
    val fresh: Boolean?,                  // 是否生鲜
    val deliveryOnly: Boolean?,           // 是否仅限配送
    val pickupOnly: Boolean?,             // 是否仅限自提
    val deliveryTypeLimitDesc: String?,   // 配送方式限制文案
    val newUserPrice: Boolean = false,
    val preSale: Boolean = false,
    val crossBorder: Boolean = false,
    val deliveryTimeDesc: String?,        // 预计送达时间
    val deliveryPromiseDesc: String?      // 配送承诺
) {
    // 起购量，至少为1
    val startBuyUnitNum: Int = 1
        get() = field.coerceAtLeast(1)
}
