/*
 * Maps each channel floor to a row view by its name, then builds a BaseChannelView whose bind
 * block feeds that floor's images or skus into the matching floor view. getItemViewType turns the
 * floor name into one of three view-type ids, and doCreateViewHolder uses that id to pick both the
 * view and its bind block. channelId is read when a row is bound, not when it is created.
 */
package com.jd.mca.channel

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jd.mca.channel.floor.ChannelBannerView
import com.jd.mca.channel.floor.ChannelSkuScrollOneView
import com.jd.mca.channel.floor.ChannelSkuScrollTwoView
import com.jd.mca.components.channel.ChannelFloorEntity
import com.jd.mca.home.base.BaseAdapter
import com.jd.mca.home.base.BaseView
import com.jd.mca.util.SystemUtil

/**
 * biz 频道页
 */
class ChannelAdapter : BaseAdapter<ChannelFloorEntity, BaseChannelView>() {

    /**
     * Passed to every floor view's setData on bind.
     */
    var channelId: String = ""

    override fun getItemViewType(position: Int): Int {
        // A null item or an unknown name falls back to the base adapter's type, which reaches the
        // else branch unless it matches one of the three ids.
        return when (getItem(position)?.name) {
            ChannelUtil.CHANNEL_BANNER -> BaseChannelView.viewTypeBanner
            ChannelUtil.CHANNEL_PRODUCT_LIST_ONE -> BaseChannelView.viewTypeProductListOne
            ChannelUtil.CHANNEL_PRODUCT_LIST_TWO -> BaseChannelView.viewTypeProductListTwo
            else -> super.getItemViewType(position)
        }
    }

    override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView<ChannelFloorEntity> {
        val context = parent.context
        return when (viewType) {
            BaseChannelView.viewTypeBanner -> BaseChannelView(ChannelBannerView(context)) { item, i, itemView ->
                val items = item.value?.images
                // A floor with no images binds nothing, yet the row stays visible because its data
                // is non-null.
                if (items != null && itemView is ChannelBannerView) {
                    itemView.setData(items, 0, channelId = channelId)
                }
            }
            BaseChannelView.viewTypeProductListOne -> BaseChannelView(ChannelSkuScrollOneView(context)) { item, i, itemView ->
                val items = item.value?.skus
                if (items != null && itemView is ChannelSkuScrollOneView) {
                    // showPromotion is true only when the integer flag equals 1, and the floor
                    // name serves as the module id.
                    itemView.setData(
                        items,
                        moduleId = item.name,
                        showPromotion = item.showPromotion == 1,
                        title = item.value?.title,
                        channelId = channelId
                    )
                }
            }
            BaseChannelView.viewTypeProductListTwo -> BaseChannelView(ChannelSkuScrollTwoView(context)) { item, i, itemView ->
                val items = item.value?.skus
                if (items != null && itemView is ChannelSkuScrollTwoView) {
                    itemView.setData(
                        items,
                        moduleId = item.name,
                        showPromotion = item.showPromotion == 1,
                        title = item.value?.title,
                        channelId = channelId
                    )
                }
            }
            else -> BaseChannelView(TextView(context).apply {
                // Fallback for unknown floors: an empty, full-width text row one dp tall.
                text = ""
                layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.dip2px(context, 1f))
            })
        }
    }

}
