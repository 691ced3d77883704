/*
 * Holds one pickup station's identity, address, availability, opening hours, coordinates and
 * display hints; number, deliveryDayType and promiseEntity stay mutable after construction.
 */
package com.jd.mca.settlement.model

import java.math.BigDecimal

/**
 * deliveryType, regionCode, deliveryDayType and pickUpBox have defaults, so callers may omit them.
 */
data class PickupStationEntity(
    /*基本信息*/
    val siteCode: String,
    val siteName: String,
    val sitePhone: String?,
    val siteType: Int,
    val subType: Int,
    val address: String,
    val zipCode: String?,
    val available: Boolean,
    val isNew: Boolean,
    val unAvailableTips: String?,
    val deliveryType: Int = 0,
    val operateState: Int,
    val openTimeStart: String?,
    val openTimeEnd: String?,
    val orgId: String?,

    val distanceText: String?,
    val isLastSelected: Boolean,
    val lat: BigDecimal?,
    val lng: BigDecimal?,
    var number: Int,
    val regionCode: String = "",
    val openTips: String?,
    val freezer: Boolean?,
    val freezerMsg: String?,
    var deliveryDayType: Int = 0,
    val unAvailableDetail: String?,
    val pickUpBox: Boolean = false, //是否支持智能柜自取
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
     * with null.
     */
    var promiseEntity: PickupPromiseEntity? = null
}
