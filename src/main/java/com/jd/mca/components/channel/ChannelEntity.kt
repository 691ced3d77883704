/*
 * Holds a channel page's title, background images, share info, cart flag string and its content
 * floors.
 */
package com.jd.mca.components.channel

import com.jd.mca.api.entity.ShareInfo

data class ChannelEntity(
        val title: String? = "",
        val backTopImg: String? = "",
        val backBottomImg: String? = "",
        val shareInfo: ShareInfo? = null,
        val showCart: String = "0",
        val floors: List<ChannelFloorEntity>? = null
)
