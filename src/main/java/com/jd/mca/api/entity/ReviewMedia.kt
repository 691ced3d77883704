/*
 * Describes one review media item by type code and optional link.
 */
package com.jd.mca.api.entity

data class ReviewMedia(
    val type: Int, //媒体类型
    val mediaUrl: String?//媒体链接
)
