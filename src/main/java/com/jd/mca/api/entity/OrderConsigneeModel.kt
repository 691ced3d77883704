/*
 * Consignee details where only pickupBoxInfo, a CarrierServicePointInfo, may be null.
 */
package com.jd.mca.api.entity

data class OrderConsigneeModel(
    val address: String,
    val mobileMask: String,
    val name: String,
    val pickupBoxInfo: CarrierServicePointInfo?
)
