package com.jd.mca.api.entity

/**
 * 图文详情
 */
data class SkuDetailFloorInfo(
        val expand: Boolean,//是否已展开
        val number: Int?,//楼层序号
        val title: String?,//楼层title
        val nodeList: MutableList<SkuDetailNodeEntity>?// [SkuDetailNodeEntity]
)
