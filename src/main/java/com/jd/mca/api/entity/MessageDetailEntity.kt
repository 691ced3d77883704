/*
 * Holds one message's display text, link, image and send time; isRead and the exposure flag are
 * var, so they can change after construction.
 */
package com.jd.mca.api.entity

data class MessageDetailEntity(
    val msgId: String,
    val businessType: Int,
    val title: String,
    val subtitle: String,
    val url: String,
    var isRead: Int,
    val relateId: String,
    val sendTime: Long,
    val extras: String,
    val imgUrl: String?,
    val imgType: Int?,
    var innerExportExposedData: Boolean = false
)
