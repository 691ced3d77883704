/*
 * Binds each SearchTag to a chip with optional start and end icons, fitting margins to the icons
 * present and to the item's list position. A tag matching mTag on name, keywordId and type is
 * drawn selected. On first exposure the view holder sends one analytics event built from
 * trackParams and the tag's fields.
 */
package com.jd.mca.search.adapter

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.jd.mca.R
import com.jd.mca.api.entity.SearchTag
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemSearchTagLayoutBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class SearchTagAdapter(data: List<SearchTag> = emptyList()) : RxBaseQuickAdapter<SearchTag, SearchTagAdapter.TagViewHolder>(R.layout.item_search_tag_layout, data, true) {
    /**
     * Base parameters copied into every exposure event; entries with the same keys are overwritten
     * by the tag's fields.
     */
    var trackParams: Map<String, String?> = mapOf()
    /**
     * Compared field by field with each bound item to decide its selected look.
     */
    var mTag: SearchTag?= null

    override fun convert(helper: TagViewHolder, item: SearchTag) {
        val position = helper.layoutPosition
        val bind = helper.getBinding(ItemSearchTagLayoutBinding::bind)
        // With no start icon the text gets a 10dp left gap; with one, only 4dp, so it sits next to
        // the icon.
        if (item.startPicUrl.isNullOrEmpty()) {
            bind.ivStartTag.visibility = View.GONE
            bind.tvTag.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = SystemUtil.dip2px(mContext, 10F)
                }
            }
        } else {
            bind.ivStartTag.visibility = View.VISIBLE
            ImageUtil.loadImage(bind.ivStartTag, item.startPicUrl)
            bind.tvTag.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = SystemUtil.dip2px(mContext, 4F)
                }
            }
        }

        // Same rule on the right edge for the end icon: 10dp without it, 4dp with it.
        if (item.endPicUrl.isNullOrEmpty()) {
            bind.ivEndTag.visibility = View.GONE
            bind.tvTag.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    rightMargin = SystemUtil.dip2px(mContext, 10F)
                }
            }
        } else {
            bind.ivEndTag.visibility = View.VISIBLE
            ImageUtil.loadImage(bind.ivEndTag, item.endPicUrl)
            bind.tvTag.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    rightMargin = SystemUtil.dip2px(mContext, 4F)
                }
            }
        }

        bind.root.apply {
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Outer chip margins: the first chip gets an 18dp start margin, others 10dp; only the
            // last gets an 18dp end margin. In a three-item list, positions 0, 1, 2 get start 18,
            // 10, 10 and end 0, 0, 18.
            marginLayoutParams.marginStart = when (position) {
                0 -> SystemUtil.dip2px(mContext, 18F)
                else -> SystemUtil.dip2px(mContext, 10F)
            }
            marginLayoutParams.marginEnd = when (position) {
                data.size - 1 -> SystemUtil.dip2px(mContext, 18F)
                else -> 0
            }
            layoutParams = marginLayoutParams
        }
        val isTagExpose = mTag?.name == item.name && mTag?.keywordId == item.keywordId && mTag?.type == item.type
        // Only a selected type-1 tag whose keywordId is 9999 gets white text; all other tags use
        // text_77, including other selected ones.
        if (isTagExpose && item.type == 1 && item.keywordId == 9999L) {
            bind.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        }else{
            bind.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.text_77))
        }
            bind.root.isSelected = isTagExpose
        bind.tvTag.text = item.name
    }

    inner class TagViewHolder(view: View) : BaseQuickViewHolder<SearchTag>(view) {

        override fun onViewExposed(data: SearchTag?, position: Int) {
            // innerExportExposedData is set before tracking, so each tag object reports exposure
            // at most once even if its view is exposed again.
            data?.takeIf { !it.innerExportExposedData }?.apply {
                innerExportExposedData = true

                val map = mutableMapOf<String, Any?>()
                map.putAll(trackParams)
                map["barkeywords"] = name
                map["bar_type"] = type.toString()
                map["logid"] = logid
                map["pvid"] = pvid
                map["firstcid"] = firstcid
                map["secondcid"] = secondcid
                map["categoryId"] = categoryId
                map["fourthcid"] = fourthcid

                JDAnalytics.trackEvent(
                    "searchgoodslist", "mca_searchgoodslist_Exposure_barkeyword", map
                )
            }
        }
    }
}
