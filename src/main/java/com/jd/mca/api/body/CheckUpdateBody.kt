package com.jd.mca.api.body

/**
 * 检查更新请求
 */
data class CheckUpdateBody(
    val platFrom: Int = 0,
    val tag: Int = 1,
    val currentVersionCode: String,
    val currentVersionName: String
)
