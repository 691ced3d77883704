/*
 * One page of origins plus paging counts; the list may be null.
 */
package com.jd.mca.settlement.model

data class PickupOriginListEntity(
    val pageNum:Int,
    val pageSize:Int,
    val totalCount:Int,
    val originInfoList: List<PickupOriginEntity>?
)
