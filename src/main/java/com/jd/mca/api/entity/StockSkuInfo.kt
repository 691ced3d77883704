package com.jd.mca.api.entity

/**
 * Only displayTitleInfo is in the constructor, so equals, hashCode and copy ignore both lists.
 */
data class StockSkuInfo (
    val displayTitleInfo: String,
) {
    // Deserialization may leave these null, so the getters fall back to an empty list
    val noGoodsSkuList: List<NoGoodsSku> = emptyList()
        get() = field ?: emptyList()

    val notEnoughSkuList: List<NoGoodsSku> = emptyList()
        get() = field ?: emptyList()
}
