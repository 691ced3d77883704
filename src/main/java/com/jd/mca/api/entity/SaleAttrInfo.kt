package com.jd.mca.api.entity

/**
 * isEnable, isSelected, stock and realSkuId can be changed after construction. The first three
 * default to false, false and 0, while realSkuId has no default and must be passed, even as null.
 */
data class SaleAttrInfo(
    /**
     * Name of the attribute value.
     */
    val valName: String,

    /**
     * Attribute ID.
     */
    val dim: Long,

    /**
     * Attribute value code.
     */
    val valNo: Long,

    /**
     * Attribute image URL.
     */
    val imgUrl: String?,

    /**
     * Attribute value ID.
     */
    val markId: Long,

    /**
     * SKU IDs.
     */
    val skuIds: List<Long>,

    /**
     * Indicates whether the attribute value is enabled.
     */
    var isEnable: Boolean = false,

    /**
     * Indicates whether the attribute value is selected.
     */
    var isSelected: Boolean = false,

    /**
     * Stock of the SKU.
     */
    var stock: Int = 0,

    /**
     * Actual SKU ID.
     */
    var realSkuId: Long?
)
