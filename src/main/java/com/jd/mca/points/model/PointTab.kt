/*
 * One tab of the points view: a title, the type it requests, and a mutable time range that
 * defaults to zero.
 */
package com.jd.mca.points.model

data class PointTab(
    val name: String, // 视图标题
    val type: Int, // 请求的type类型
    var startTime: Long = 0,
    var endTime: Long = 0
)
