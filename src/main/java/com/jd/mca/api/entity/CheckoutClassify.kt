package com.jd.mca.api.entity

/**
 * skuInfoList is a body property, so equality compares only classifyTypeEnum.
 */
data class CheckoutClassify(
    val classifyTypeEnum: String
) {
    // may be left null by deserialization
    val skuInfoList: List<ClassifySku> = emptyList()
        get() = field ?: emptyList()
}
