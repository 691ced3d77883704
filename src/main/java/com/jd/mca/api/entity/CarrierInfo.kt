/*
 * Models one delivery carrier option as a list item whose layout follows its type; the two var
 * fields let a selection be stored on the item itself.
 */
package com.jd.mca.api.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CarrierInfo(
    val type: String,
    val carrierId: String?,
    val carrierCode: String?,
    val name: String,
    val address: String?,
    val iconImg: String?,
    val selected: Boolean,
    val promiseDesc: String?,
    val groupFreightInfo: GroupFreightInfo?,
    var selectedCarrier: CarrierServicePointInfo?,
    var pickupItemType: Int?
) : MultiItemEntity {
    companion object {
        const val CARRIER_TYPE_OCHAMA_PICKUP = "pickup"
        const val CARRIER_TYPE_INSTABEE_FOP = "instabee_self"
        const val CARRIER_TYPE_INSTABEE_SENDCLOUD = "budbee"
        const val CARRIER_TYPE_DPD = "dpd_point"
        const val CARRIER_TYPE_DHL = "dhl_point"
        const val CARRIER_TYPE_UPS = "ups_point"

        const val VIEW_TYPE_OCHAMA_PICKUP = 0
        const val VIEW_TYPE_THIRD_PARTY_PICKUP = 1
    }

    /**
     * An exact, case-sensitive match on "pickup" gives view type 0; every other type, including
     * the other carrier constants, gives 1.
     */
    override val itemType: Int
        get() = if (type == CARRIER_TYPE_OCHAMA_PICKUP) VIEW_TYPE_OCHAMA_PICKUP else VIEW_TYPE_THIRD_PARTY_PICKUP
}
