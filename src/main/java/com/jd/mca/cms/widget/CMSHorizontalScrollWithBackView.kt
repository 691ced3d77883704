/*
 * Shows a CMS floor made of a background banner image with a horizontal carousel of deal cards on
 * top, and sends click and exposure events to analytics. setData sizes the view from the image's
 * aspect ratio, builds the tracking map that the adapter also uses, and loads the deals. The init
 * block routes banner clicks and card clicks to navigation and click events. With three or more
 * deals the adapter reports an almost unbounded item count, so every adapter position is reduced
 * modulo the data size before use.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.components.cms.DealsData
import com.jd.mca.databinding.CmsHorizontalScrollWithBackLayoutBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class CMSHorizontalScrollWithBackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    IViewExposedCallback<CMSEntity> {
    private lateinit var mBinding: CmsHorizontalScrollWithBackLayoutBinding
    private val mAdapter: CMSHorizontalAdapter by lazy { CMSHorizontalAdapter(emptyList()) }
    private val recycleView: RecyclerView by lazy { findViewById(R.id.cms_horizontal_recyclerview_with_back) }

    var trackParams: Map<String, String?> = emptyMap()
    var cmsImage: CMSImage? = null

    init {
        mBinding = CmsHorizontalScrollWithBackLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Margins are applied once, after the first layout pass, because only then does the parent
        // supply MarginLayoutParams to cast; the context must be a LifecycleOwner or this cast
        // throws.
        globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            val params = layoutParams as MarginLayoutParams
            params.marginStart = SystemUtil.dip2px(context, 12f)
            params.marginEnd = SystemUtil.dip2px(context, 12f)
            params.bottomMargin = SystemUtil.dip2px(context, 12f)
            layoutParams = params
        }
        recycleView.adapter = mAdapter
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycleView.layoutManager = layoutManager
        recycleView.isNestedScrollingEnabled = false
        recycleView.overScrollMode = View.OVER_SCROLL_NEVER
        mBinding.banner.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                CMSUtil.jumpByHomeItem(context, cmsImage)
                JDAnalytics.trackEvent(
                    "index",
                    CMSUtil.buildClickEventId(pageId = "index"),
                    trackParams
                )
            }
        // In looping mode click positions can be far beyond the list, so they are wrapped onto the
        // data; with 4 deals, position 10 maps to deal 2.
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .map { it % mAdapter.data.size }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { pos ->
                val item = mAdapter.data[pos]
                // A copy is made so the shared trackParams map keeps the banner's urlLink and
                // positionNumber for later events.
                val params: MutableMap<String, String?> = trackParams.toMutableMap()
                params["urlLink"] = item.urlLink.toString()
                params["positionNumber"] = pos.toString()
                JDAnalytics.trackEvent(
                    "index",
                    CMSUtil.buildClickEventId(pageId = "index"),
                    params
                )
                item.urlLink?.let {
                    RouterUtil.goWebview(it)
                }
            }
    }

    fun setData(image: CMSImage, dealsContent: List<DealsData>, mActivityID: String = "", moduleId: String, floorName: String? = null, index: Int = 0, floorId: Long = 0) {
        // Posted so that layoutParams is set before it is read and resized.
        post {
            var lp = layoutParams as MarginLayoutParams
            // Height follows the image ratio over the width minus 24dp of side margins; for
            // example 1008px of width with a 700x400 base gives 1008*400/700 = 576px.
            lp.height = ((SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 24f)) * image.baseHeight / image.baseWidth).toInt()
            layoutParams = lp

            ImageUtil.loadImageBackground(this, image.imgUrl, radius = 20)
        }
        // Banner events carry positionNumber -2; card events replace it with the wrapped card
        // index.
        trackParams = mapOf(
            "moduleID" to moduleId,
            "floorNameSelfSet" to floorName,
            "floorNumber" to index.toString(),
            "floorId" to floorId.toString(),
            "activeID" to mActivityID,
            "positionNumber" to "-2",
            "urlLink" to image.url.toString()
        )
        // The adapter holds this same map, so card exposures inherit the floor fields.
        mAdapter.params = trackParams
        cmsImage = image
        mAdapter.setNewData(dealsContent)
        // Sends the carousel back to its first card whenever the data is replaced.
        recycleView.scrollToPosition(0)
    }

    override fun onViewExposed(data: CMSEntity?, position: Int) {
        data?.let {
            // The flag on the entity limits the banner exposure to one report per data object,
            // however often the view is exposed again.
            if (!it.innerExportExposedData) {
                it.innerExportExposedData = true
                CMSUtil.trackExposureEvent(context, cmsImage, null, trackParams.toMutableMap())
            }
        }
    }

    private class CMSHorizontalAdapter(data: List<DealsData>) : RxBaseQuickAdapter<DealsData, CMSHorizontalAdapter.CMSHorizontalScrollWithBackViewHolder>(R.layout.item_cms_horizontal_scroll_with_back, data) {
        var params: Map<String, Any?> = emptyMap()
        override fun getItem(position: Int): DealsData {
            // Wraps the position so that any index within the looping count resolves to a real
            // deal.
            return this.data[position.rem(data.size)]
        }

        override fun getItemViewType(position: Int): Int {
            // Wraps by header count plus data size, raised to at least 1 so the remainder never
            // divides by zero.
            var size = headerLayoutCount + data.size
            if (size <= 0)
                size = 1
            return super.getItemViewType(position.rem(size))
        }

        // With three or more items the list scrolls endlessly; positions wrap around the data
        override fun getItemCount(): Int {
            return if (data.size < 3) data.size else Integer.MAX_VALUE
        }

        override fun convert(holder: CMSHorizontalScrollWithBackViewHolder?, item: DealsData) {
            holder?.itemView?.let {
                val lp = it.layoutParams as MarginLayoutParams
                // Card width is 136/351 of the usable width and height keeps a 136:182 ratio; with
                // 1008px usable this gives 390px wide and 521px high, using integer division.
                lp.width = (SystemUtil.getScreenWidth(it.context) - SystemUtil.dip2px(it.context, 24f)) * 136 / 351
                lp.height = lp.width * 182 / 136
                val position = holder?.layoutPosition
                // Only layout position 0 gets the wider 12dp leading margin; wrapped repeats of
                // the first deal get 10dp.
                lp.marginStart = if (position == 0) {
                    SystemUtil.dip2px(it.context, 12f)
                } else {
                    SystemUtil.dip2px(it.context, 10f)
                }
                it.layoutParams = lp

                ImageUtil.loadImageBackground(it, item.imgUrl, radius = 16)
                it.findViewById<TextView>(R.id.main_title_text).text = item.mainTitle
            }
        }

        inner class CMSHorizontalScrollWithBackViewHolder(itemView: View) : BaseQuickViewHolder<DealsData>(itemView) {
            override fun onViewExposed(data: DealsData?, position: Int) {
                // The raw position is wrapped onto the data; a position of -1 leaves the inherited
                // positionNumber in place.
                val pos = position.rem(getData().size)
                data?.let {
                    if (!it.innerExportExposedData) {
                        it.innerExportExposedData = true
                        val params: MutableMap<String, Any?> = params.toMutableMap()
                        params["urlLink"] = it.urlLink.toString()
                        if (position != -1) params["positionNumber"] = pos.toString()
                        CMSUtil.trackExposureEvent(mContext, null, null, params)
                    }
                }
                // The base holder's exposure handling runs after the tracking step, whether or not
                // an event was sent.
                super.onViewExposed(data, position)
            }
        }
    }
}
