/*
 * Bundles review images, the selected position, and the review's author and text.
 */
package com.jd.mca.api.entity

data class ReviewImageWrapper(
    val images: List<String>,
    val position: Int, //当前选中的图片位置
    val nick: String, //用户名
    val content: String, //评论内容
)
