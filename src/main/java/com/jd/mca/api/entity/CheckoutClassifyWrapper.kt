/*
 * Splits checkout groups into self-take and delivery, with a default and optional reminder.
 */
package com.jd.mca.api.entity

data class CheckoutClassifyWrapper(
    val defaultDelivery: String,
    val packingRemindMsg: String?,
) {
    // these may be left null by deserialization
    val selfTakeClassify: List<CheckoutClassify> = emptyList()
        get() = field ?: emptyList()
    /**
     * Reading an unset list yields an empty one, so callers need no null check.
     */
    val deliveryClassify: List<CheckoutClassify> = emptyList()
        get() = field ?: emptyList()
}
