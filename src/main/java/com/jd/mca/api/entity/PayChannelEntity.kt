/*
 * Describes one payment channel, whose enable flag, notice text and selection can change;
 * selection starts false.
 */
package com.jd.mca.api.entity

data class PayChannelEntity(
    val channelImg: String?,
    val name: String,
    val `val`: Int,
    var isEnable: Boolean? = true,
    var noticeStr: String? = "",
    val iconList: List<String>?,
    var selected: Boolean = false
)
