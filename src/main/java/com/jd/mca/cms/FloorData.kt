package com.jd.mca.cms

import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.PageSkus

/**
 * Only page and totalPage have no default, so callers must pass both. Every field is a var that
 * feeds equals and hashCode, so changing one also changes equality.
 */
internal data class FloorData(
        // 楼层id
        var floorId: Long = -1,
        // FLOOR_DATA_NORMAL,FLOOR_DATA_LOADING
        var status: Int =FLOOR_DATA_NORMAL, // 默认是正常状态
        // 期望请求下的page
        var page: Int, // 期望对应page
        var totalPage: Int, // 总页数
        // 上一次请求的结果
        var lastRequestData: PageSkus? = null,
        // 需要添加到显示列表中的sku数据
        var convertData: List<CMSEntity>? = null,
        // 楼层在current_floor_list 下标的index
        var floorIndex: Int = 0,
        // currentFloorSkuJobList 中的size
        var currentFloorSkuSize: Int = 0,
        // 根据不同skuIdsPoolId 请求的数据不一样,skuIdsPoolId为空 默认楼层
        var skuPoolId: Long? = null
)
