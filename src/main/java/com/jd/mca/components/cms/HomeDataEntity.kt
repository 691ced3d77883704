package com.jd.mca.components.cms

/**
 * 二级页面数据返回 Bean
 */
data class HomeDataEntity(
    val homePageList: List<HomeDataItemEntity>
)
