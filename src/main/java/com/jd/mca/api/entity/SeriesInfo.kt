package com.jd.mca.api.entity

/**
 * 商品所属系列
 */
data class SeriesInfo(
        val name: String,//系列名称
        val seriesPropertyInfos: MutableList<SeriesPropertyInfo>//系列属性
)
