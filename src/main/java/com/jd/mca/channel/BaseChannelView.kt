/*
 * Hides a channel floor row when its data is null; otherwise runs the optional bind block with the
 * floor, position and row view, then shows it.
 */
package com.jd.mca.channel

import android.view.View
import com.jd.mca.components.channel.ChannelFloorEntity
import com.jd.mca.home.base.BaseView

/**
 * biz 频道页-base
 */
class BaseChannelView(
    itemView: View, private val bindingBlock: ((ChannelFloorEntity, Int, View) -> Unit)? = null
) : BaseView<ChannelFloorEntity>(itemView) {

    /**
     * Ids that ChannelAdapter matches to choose which floor view to build.
     */
    companion object {
        const val viewTypeBanner = 1
        const val viewTypeProductListOne = 2
        const val viewTypeProductListTwo = 3
    }

    override fun onBindView(data: ChannelFloorEntity?, position: Int) {
        itemView.visibility = if (data != null) {
            bindingBlock?.invoke(data, position, itemView)
            View.VISIBLE
        } else View.GONE
    }

}
