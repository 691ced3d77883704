package com.jd.mca.api.entity

/**
 * Only constructor properties take part in equals, hashCode, copy and toString, so skus and
 * flashSales are left out of them.
 */
data class HomeChannelInfo(
    val type: Int = 0,
    val title: String?,
    val showPrice: Int = 0,
    val subTitle: String?,
    val url: String?,
    val imgUrl: String?,
    val isLucky8: Boolean,
    val tagImgUrl: String?,
    val remainingTime: Long?,
) {
    /** 商品集 (may be null after deserialization, so the getter falls back to an empty list) */
    val skus: List<AggregateSku> = emptyList()
    get() = field ?: emptyList()


    /** 闪购商品集 */
    val flashSales: List<HomeFlashSale> = emptyList()
    get() = field ?: emptyList()
}
