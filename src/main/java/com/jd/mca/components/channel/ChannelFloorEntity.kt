/*
 * Describes one floor of a channel page, with an id defaulting to -1 and optional CMS content.
 */
package com.jd.mca.components.channel

import com.jd.mca.components.cms.CMSValue

data class ChannelFloorEntity(
        val id: Long = -1,
        val name: String,
        val floorName: String,
        val value: CMSValue? = null,
        val showPromotion: Int
)
