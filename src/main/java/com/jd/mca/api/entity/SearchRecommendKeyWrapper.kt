package com.jd.mca.api.entity

/**
 * 对搜索推荐关键字进行封装，用于标识该keyword曝光状态
 * 包含两个字段
 * keyword 搜索关键字 内容
 * innerExportExposedData 曝光标识 用于判断是否曝光
 */
data class SearchRecommendKeyWrapper(
        val keyword : String ,
        var innerExportExposedData: Boolean = false
)
