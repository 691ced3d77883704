package com.jd.mca.settlement.model

import com.jd.mca.util.CommonUtil
import java.math.BigDecimal

/**
 * pageNum must always be passed. The warehouse defaults are read at each
 * construction, and shopId's toInt throws NumberFormatException when the warehouse id is not
 * numeric.
 */
data class PickupInfoBody(
        //自提列表筛选请求参数
        var searchStartPoint: Boolean = false,
        val businessHours: Boolean? = null, //是否按营业时间筛选
        val originLat: BigDecimal? = null, //起点纬度
        val originLng: BigDecimal? = null, //起点经度
        val firstEntrance: Boolean? = null, //是否首次进入
        val calendarReq: PickupCalendarBody? = null, //自提日历请求参数
        //地图
        val lat: BigDecimal? = null, //纬度
        val lng: BigDecimal? = null, //经度
        var keyword: String = "", //搜索栏参数
        val isNeedTop: Boolean = false, //是否需要分页数据
        val pageSize: Int = 20, //商品展示数量
        var weekFilters: List<String>? = null,
        var periodFilters: List<String>? = null,
        val pageNum: Int, //分页
        val westLng: BigDecimal? = null, //左经度
        val eastLng: BigDecimal? = null, //右经度
        val northLat: BigDecimal? = null, //上纬度
        val southLat: BigDecimal? = null, //下纬度
        val warehouseId: String? = CommonUtil.getWarehouseId(),
        val shopId: Int? = CommonUtil.getWarehouseId()?.toInt(),
        val countryCode: String? = null)
