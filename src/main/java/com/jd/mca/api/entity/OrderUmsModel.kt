/*
 * Recursive node where contentList nests further OrderUmsModel entries; the mutable
 * contentIsShowAll flag defaults to false, and every other field besides contentList is nullable.
 */
package com.jd.mca.api.entity

data class OrderUmsModel(
    val title: String?,
    val type: Int?,
    val content: String?,
    val operateTime: Long?,
    var contentIsShowAll: Boolean = false,
    var contentList: List<OrderUmsModel>?,

    val carrierName: String?,
    val trackingNo: String?,
    val trackingUrl: String?,
    val pickUpCode: String?
)
