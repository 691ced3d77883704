package com.jd.mca.settlement.model

/**
 * 选择自提柜日期-时间信息
 */
data class InnerPickupStationDateTimeEntity(
    /** 自提柜站点id **/
    val siteCode: String,
    /** 自提柜站点名称 **/
    val siteName: String,
    /** 自提柜站点地址 **/
    val address: String,
    /** 标题 **/
    val title: String,
    /** 自提柜可选日期 **/
    val date: String,
    /** 自提柜展示日期 **/
    val displayDate: String?,
    /** 自提柜可选时间开始 **/
    val startTime: String,
    /** 自提柜可选时间结束 **/
    val endTime: String,
    /** 自提柜可选时间范围 **/
    val shipTimeScope: String,
    /** 区域编码 **/
    val regionCode: String? = ""
)
