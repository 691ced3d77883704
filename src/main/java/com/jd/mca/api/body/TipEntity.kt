/*
 * Holds display tip strings for pickup, home delivery, item size, payment, notices, environment
 * and packaging fees, plus an icon URL, detail text and a list named bold.
 */
package com.jd.mca.api.body

/**
 * Most fields default to empty values; pickupCanSelect, pickupCannotSelect and pickupAbValue have
 * no default, so callers must pass them, null allowed.
 */
data class TipEntity(
    val pickupTime: String? = "",
    val pickupCanSelect: String?,
    val pickupCannotSelect: String?,
    val homeDeliveryCanSelect: String? = "",
    val homeDeliveryCannotSelect: String? = "",
    val isNotLarge: String? = "",
    val isLarge: String? = "",
    val selectPayMethod: String? = "",
    val preAuthorizationIntroduction: String? = "",
    val urgentNotice: String? = "",
    val freshItemsSupportedTip: String? = "",
    val iconUrl: String? = "",
    val detail: String? = "",
    val bold: List<String>? = emptyList(),
    val environmentalTip: String? = "",
    val packagingFeeTip: String? = "",
    val pickupAbValue: String?

)
