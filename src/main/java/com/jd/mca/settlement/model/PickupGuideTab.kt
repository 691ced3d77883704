package com.jd.mca.settlement.model

/**
 * 自提引导tab
 * name 自提点名称
 * type 自提点类型
 */
data class PickupGuideTab(
    val name: String,
    val type: Int
)
