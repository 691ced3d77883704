package com.jd.mca.api.entity

/**
 * deliveryClassify sits outside equals and copy, so copies get an empty list.
 */
data class CheckoutClassifyResult(
    val deliverySwitch: Int,
    val packingRemindMsg: String?,
    val classifyList: List<ClassifyGroupInfo>
) {
    // Deserializers may leave this null despite the declared type
    val deliveryClassify: List<CheckoutClassifyInfo> = emptyList()
        get() = field ?: emptyList()
}
