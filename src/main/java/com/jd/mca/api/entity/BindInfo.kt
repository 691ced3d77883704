package com.jd.mca.api.entity

/**
 * "bindInfo.bindCount		int	会卡绑定数量
"bindInfo.hasBindCount		int	用户当前这个卡片的绑卡数量
 */
data class BindInfo(
    val bindCount: Int,
    val hasBindCount: Int
)
