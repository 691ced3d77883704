package com.jd.mca.api.entity

/**
 * Only remainingNum and percentage are non-nullable; every other field may be absent.
 */
data class HomeFlashSale(
    /** 商品价格 */
    val skuPrice:Double?,
    /** 商品信息 */
    val sku:AggregateSku?,
    /** 剩余数量 */
    val remainingNum:Int,
    /** 进度条 */
    val percentage:Int,
    /** 剩余数量文案提示 */
    val remainingNumMsg:String?,
    /** 是否超级 */
    val superTag:Boolean?,
    /** 超级剩余数量文案提示 */
    val superRemainNumMsg:String?,
)
