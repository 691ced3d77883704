/*
 * Shows a horizontal strip of promotion cards and reports card clicks, card exposures and floor
 * exposure to analytics. setData stores one floor-level tracking map in both the view (for clicks
 * and floor exposure) and the adapter (for per-card exposure), then loads the deals. With three or
 * more deals the adapter reports Int.MAX_VALUE items and maps every position back with modulo, so
 * the strip loops; click and exposure handlers reduce positions the same way. Type 1 cards open a
 * web link and type 2 cards open a product page. Both subscriptions are auto-disposed with the
 * hosting context, which must be a LifecycleOwner.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.DealsData
import com.jd.mca.databinding.ItemCmsPromotionsViewBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class CMSPromotionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr),
    IViewExposedCallback<CMSEntity> {

    /**
     * Created empty; setData later supplies the deals.
     */
    private val mAdapter by lazy { CMSPromotionsAdapter(emptyList()) }

    /**
     * Floor-level tracking fields from setData; each event copies this map first, so per-event
     * keys never accumulate here.
     */
    private var trackParams: Map<String, Any?> = emptyMap()

    init {
        this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        adapter = mAdapter

        // Runs only on the first layout, after the parent has assigned layoutParams, then forces
        // full width plus bottom and left margins; the cast requires the parent to supply
        // MarginLayoutParams.
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (layoutParams as MarginLayoutParams).also { params ->
                    params.width = LayoutParams.MATCH_PARENT
                    params.bottomMargin = SystemUtil.dip2px(context, 20f)
                    params.leftMargin = SystemUtil.dip2px(context, 12f)
                    this@CMSPromotionsView.layoutParams = params
                }
            }

        // In loop mode click positions grow without bound, so modulo turns them into a data index,
        // e.g. with 4 deals position 9 becomes 1.
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .map { it % mAdapter.data.size }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val item = mAdapter.data[it]
                // Copied so the keys added below stay out of trackParams.
                val map = trackParams.toMutableMap()
                when (item.type) {
                    1 -> {
                        JDAnalytics.trackEvent(
                            "index",
                            CMSUtil.buildClickEventId(pageId = "index"),
                            CMSUtil.buildEventParam(map.apply {
                                put("urlLink", item.urlLink.toString())
                                put("positionNumber", it.toString())
                            })
                        )

                        // The click is tracked even when urlLink is null, but navigation happens
                        // only when it is present.
                        item.urlLink?.let { RouterUtil.goWebview(it) }
                    }

                    2 -> {
                        JDAnalytics.trackEvent(
                            "index",
                            CMSUtil.buildClickEventId(pageId = "index"),
                            CMSUtil.buildEventParam(map.apply {
                                put("positionNumber", it.toString())
                                put("skuID", item.sku?.skuId.toString())
                                put("skuName", item.sku?.skuName)
                            })
                        )

                        // Navigates only when a SKU is attached; the event above is still sent and
                        // records "null" as skuID.
                        item.sku?.let { ProductUtil.jumpProductDetail(it.skuId, it.skuName, it.thumbnail) }
                    }

                    else -> {
                    }
                }
            }
    }

    fun setData(
        data: List<DealsData>,
        mActivityID: String = "",
        moduleId: String,
        floorName: String? = null,
        index: Int = 0,
        floorId: Long = 0
    ) {
        val map = mapOf(
            "moduleID" to moduleId,
            "floorNameSelfSet" to floorName,
            "floorNumber" to index.toString(),
            "floorId" to floorId.toString(),
            "activeID" to mActivityID
        )
        // The view and the adapter get the same map, so click, card-exposure and floor-exposure
        // events share these fields.
        trackParams = map
        mAdapter.params = map
        mAdapter.setNewData(data)
    }

    /**
     * Reports floor exposure at most once per entity object, using the flag stored on the entity.
     */
    override fun onViewExposed(data: CMSEntity?, position: Int) {
        if (data == null || data.innerExportExposedData) {
            return
        }
        data.innerExportExposedData = true
        CMSUtil.trackExposureEvent(context, null, null, trackParams.toMutableMap())
    }

    private class CMSPromotionsAdapter(data: List<DealsData>) :
        RxBaseQuickAdapter<DealsData, CMSPromotionsAdapter.CMSPromotionsViewHolder>(
            R.layout.item_cms_promotions_view,
            data,
        ) {
        var params: Map<String, Any?> = emptyMap()

        /**
         * Wraps the position into the data, e.g. with 3 deals position 7 returns index 1.
         */
        override fun getItem(position: Int): DealsData {
            return data[position % data.size]
        }

        override fun getItemViewType(position: Int): Int {
            val dataCount = headerLayoutCount + data.size
            // Wraps the position over headers plus data; the fallback of 1 avoids modulo by zero
            // when both are empty.
            return super.getItemViewType(position % (if (dataCount > 0) dataCount else 1))
        }

        override fun getItemCount(): Int {
            // 滑动3个无限循环，否则正常逻辑
            return if (data.size < 3) data.size else Int.MAX_VALUE
        }

        override fun convert(holder: CMSPromotionsViewHolder, item: DealsData) {
            // Adapter position, not the data index, so in loop mode only the first card ever drawn
            // gets zero start margin.
            val position = holder.layoutPosition
            val viewBinding = holder.getBinding(ItemCmsPromotionsViewBinding::bind)
            when (item.type) {
                1 -> {
                    viewBinding.itemPromotionTitle.text = item.mainTitle
                    ImageUtil.loadImageBackground(viewBinding.root, item.imgUrl, radius = 20)
                }

                2 -> {
                    viewBinding.itemPromotionTitle.text = item.sku?.skuName
                    ImageUtil.loadImageBackground(viewBinding.root, item.sku?.thumbnail, radius = 20)
                }

                else -> {
                }
            }
            // Hidden when there is no tag, so recycled views never show a tag left over from
            // another card.
            if (item.tag.isNullOrEmpty()) {
                viewBinding.itemPromotionTag.visibility = View.GONE
            } else {
                viewBinding.itemPromotionTag.text = item.tag
                viewBinding.itemPromotionTag.visibility = View.VISIBLE
            }
            val params = (viewBinding.root.layoutParams as MarginLayoutParams).apply {
                // Screen width minus 28dp divided by 2.2 shows about two cards and a fifth, e.g.
                // 1080px wide at density 3 gives (1080 - 84) / 2.2 = 452px wide and 452 * 150 /
                // 160 = 423px high.
                width = ((SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 28f)) / 2.2f).toInt()
                height = width * 150 / 160
                marginStart = if (position == 0) 0 else SystemUtil.dip2px(mContext, 8f)
            }
            viewBinding.root.layoutParams = params
        }

        inner class CMSPromotionsViewHolder(itemView: View) : BaseQuickViewHolder<DealsData>(itemView) {

            override fun onViewExposed(data: DealsData?, position: Int) {
                // Same modulo as the click path, so exposure and click events report matching
                // positionNumber values.
                val dataPosition = position % this@CMSPromotionsAdapter.data.size
                // The flag lives on the DealsData object, so a card that loops back into view is
                // not reported a second time.
                if (data != null && !data.innerExportExposedData) {
                    data.innerExportExposedData = true
                    val map = params.toMutableMap()
                    when (data.type) {
                        1 -> {
                            map["urlLink"] = data.urlLink.toString()
                        }

                        2 -> {
                            map["skuID"] = data.sku?.skuId.toString()
                            map["skuName"] = data.sku?.skuName
                        }

                        else -> {
                        }
                    }
                    map["abTest"] = HomeFragment.abTest
                    map["linkType"] = data.linkType.toString()
                    // With position -1, positionNumber is left out.
                    if (position != -1) {
                        map["positionNumber"] = dataPosition.toString()
                    }

                    CMSUtil.trackExposureEvent(mContext, null, null, map)
                }
                // Always delegates to the base holder, even when nothing was tracked.
                super.onViewExposed(data, position)
            }
        }
    }
}
