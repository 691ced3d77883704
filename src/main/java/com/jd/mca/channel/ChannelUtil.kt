/*
 * Holds the floor names the channel adapter matches on, and routes a tapped CMS image by its link
 * type. Each branch records what it opened in the tracking map, and one analytics event is sent
 * afterwards.
 */
package com.jd.mca.channel

import android.content.Context
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.util.CategoryUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * biz 频道页 工具类
 */
object ChannelUtil {

    const val CHANNEL_BANNER = "APP_CHANNEL_BANNER"
    const val CHANNEL_PRODUCT_LIST_ONE = "APP_CHANNEL_ONE_ROW_SCROLL"
    const val CHANNEL_PRODUCT_LIST_TWO = "APP_CHANNEL_TWO_ROW_SCROLL"

    /**
     *  跳转
     */
    fun jumpByChannelItem(
        context: Context,
        image: CMSImage? = null,
        trackParams: MutableMap<String, String?> = mutableMapOf(),
        eventId: String = "mca_channel_Click_module"
    ) {

        // 数据埋点
        image?.let {
            // Unknown link types navigate nowhere, yet the event below still fires with the params
            // as passed.
            when (it.linkType) {
                "url" -> {
                    it.url?.let { pm ->
                        RouterUtil.goWebview(pm)
                        trackParams["url"] = pm
                    }
                }
                "activity" -> {
                    it.url?.let { url ->
                        RouterUtil.goWebview(url)
                        trackParams["activeID"] = url
                    }
                }
                "cat" -> {
                    // A null id skips both the jump and its tracking key.
                    it.catId?.toLong()?.let { pm ->
                        trackParams["catId"] = pm.toString()
                        CategoryUtil.jumpCategoryResult(false, pm)
                    }
                }
                "sku" -> {
                    it.skuId?.toLong()?.let { pm ->
                        trackParams["skuID"] = pm.toString()
                        ProductUtil.jumpProductDetail(skuId = pm)
                    }
                }
            }

            // Sent only when the image is non-null; a null image does nothing at all. trackParams
            // is mutated, so a map supplied by the caller keeps the added key.
            JDAnalytics.trackEvent("channel", eventId, trackParams)
        }

    }

}
