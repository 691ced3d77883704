/*
 * Data holder for one carrier pickup point, carrying its location, distance, opening hours,
 * delivery window and display flags; the delivery date, ship times, number and exposure flag are
 * var, so holders can change them after creation.
 */
package com.jd.mca.api.entity

/**
 * isLastSelected, subType and pictures have defaults but stay nullable, so an explicit null still
 * gets through, while lat and lng have no default and must be passed.
 */
data class CarrierServicePointInfo(
    val type: String,
    val carrierId: String?,
    val id: String,
    val distance: String,
    val name: String,                                   //门店名称
    val address: String,                                //地址
    val iconImg: String,                                //icon
    val openTimeInfoList: List<LockerTime>?,            //营业时间
    var deliveryDate: String,
    var shipStartTime: String,
    var shipEndTime: String,
    val lat: Double?,
    val lng: Double?,
    val isLastSelected: Boolean? = false,               //是否为上次选中的门店
    var number: Int,
    val subType: String? = "",
    var innerExportExposedData: Boolean = false,
    val pictures: List<PickupPointPicturesInfo>? = listOf()
)
