/*
 * Shows CMS deal images as a horizontal row of cards that loops endlessly once there are three or
 * more deals. setData stores the tracking parameters and hands the deals to the nested adapter.
 * The adapter sizes each card from the screen width and styles its title badge and subtitle
 * according to the module id. Clicks are mapped back to a real deal index, tracked with the stored
 * parameters and opened in a web view. Exposure is tracked at most once per entity through a flag
 * kept on that entity. The init block casts the context to LifecycleOwner, so the view must be
 * created from a lifecycle-owning context.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.CMSValue
import com.jd.mca.components.cms.DealsData
import com.jd.mca.databinding.ItemCmsHorizontalImageBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class CMSHorizontalImageScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), IViewExposedCallback<CMSEntity> {

    /**
     * Written by setData and copied by both the click and the exposure tracking; until setData
     * runs it is empty, so events carry only their own keys.
     */
    private var trackParams: Map<String, String?> = mapOf()
    private val mAdapter: ImageAdapter by lazy { ImageAdapter(listOf()) }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = mAdapter
        // Parent-supplied layout params are only reliable after the view is attached, so margins
        // and size are set on the first global layout, and take(1) keeps this from re-running.
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = SystemUtil.dip2px(context, 12f)
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = params
            }
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Adapter positions can run up to Int.MAX_VALUE, so the modulo recovers the deal,
                // e.g. position 7 with 3 deals is deal 1, which is also the reported
                // positionNumber.
                val position = it % mAdapter.data.size
                val param = trackParams.toMutableMap().apply {
                    put("urlLink", "${mAdapter.data[position].urlLink}")
                    put("positionNumber", position.toString())
                }
                JDAnalytics.trackEvent(
                    "index",
                    CMSUtil.buildClickEventId(pageId = "index"),
                    param
                )
                RouterUtil.goWebview(mAdapter.data[position].urlLink)
            }
    }

    fun setData(
        data: CMSValue,
        mActivityID: String = "",
        moduleId: String,
        floorName: String? = null,
        index: Int = 0,
        floorId: Long = 0
    ) {
        // A null floorName is stored as a null value rather than dropped.
        trackParams = mapOf(
            "moduleID" to moduleId,
            "floorNameSelfSet" to floorName,
            "floorNumber" to index.toString(),
            "floorId" to floorId.toString(),
            "activeID" to mActivityID
        )
        mAdapter.moduleId = moduleId
        mAdapter.setNewData(data.dealContents)
        // Resets to the first card whenever new deals arrive, so a recycled view does not keep the
        // old scroll offset.
        scrollToPosition(0)
    }

    override fun onViewExposed(data: CMSEntity?, position: Int) {
        // The flag lives on the entity, so rebinding the same floor does not send a second
        // exposure event.
        if (data == null || data.innerExportExposedData) {
            return
        }
        data.innerExportExposedData = true
        CMSUtil.trackExposureEvent(context, null, null, trackParams.toMutableMap())
    }

    class ImageAdapter(data: List<DealsData>) :
        RxBaseQuickAdapter<DealsData, BaseViewHolder>(
            R.layout.item_cms_horizontal_image,
            data
        ) {

        var moduleId: String = ""

        // Positions wrap around the data so the list scrolls endlessly
        override fun getItem(position: Int): DealsData {
            val index = position % data.size
            return data[index]
        }

        override fun getItemViewType(position: Int): Int {
            // View types wrap the same way as getItem; the let turns a zero divisor into 1 so an
            // empty adapter does not divide by zero.
            return super.getItemViewType(position % (headerLayoutCount + data.size).let { if (it <= 0) 1 else it } )
        }

        override fun getItemCount(): Int {
            // With fewer than three deals the list shows them once without looping; from three up
            // it reports Int.MAX_VALUE so scrolling never reaches an end.
            return if (data.size < 3) {
                data.size
            } else {
                Int.MAX_VALUE
            }
        }

        override fun convert(holder: BaseViewHolder, item: DealsData) {
            // This is the absolute position, so only the very first card gets the 12dp start
            // margin and later repeats of deal 0 get 9dp.
            val position = holder.layoutPosition

            val itemView = holder.itemView
            val h = if (moduleId == "APP_ONE_ROW_SCROLL_RECTANGLE") {
                336
            } else {
                182
            }
            val itemParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // About 1.3 cards fit on screen, and height keeps an h:260 ratio, e.g. 1080px screen
            // at density 3: (1080 - 63) / 1.3 = 782 wide, 782 * 182 / 260 = 547 high.
            itemParams.width = ((SystemUtil.getScreenWidth(itemView.context) - SystemUtil.dip2px(itemView.context, 21f)) / 1.3).toInt()
            itemParams.height = itemParams.width * h / 260
            itemParams.marginStart = if (position == 0) {
                SystemUtil.dip2px(itemView.context, 12f)
            } else {
                SystemUtil.dip2px(itemView.context, 9f)
            }
            itemView.layoutParams = itemParams

            val binding = getBinding(holder, ItemCmsHorizontalImageBinding::bind)
            // The module id picks the default badge colour and, further down, the subtitle text
            // colour.
            val bgColor = if (moduleId == "APP_ONE_ROW_SCROLL_RECTANGLE") {
                "#0F679B"
            } else {
                "#EA3A2A"
            }

            // A per-item colour overrides the module default; one that Color.parseColor cannot
            // parse falls back to the default.
            val color = if (item.mainTitleBgColor.isNullOrEmpty()) {
                bgColor
            } else {
                item.mainTitleBgColor!!
            }

            val textColor = if (moduleId == "APP_ONE_ROW_SCROLL_RECTANGLE") {
                ContextCompat.getColor(mContext, R.color.color_0a2e50)
            } else {
                ContextCompat.getColor(mContext, R.color.text_33)
            }

            val url = item.imgUrl
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = SystemUtil.dip2px(mContext, 5f).toFloat()
            // The fallback parses the module default, which is a fixed valid hex string.
            gradientDrawable.setColor(try { Color.parseColor(color) } catch (e: IllegalArgumentException) { Color.parseColor(bgColor) })
            ImageUtil.loadImageBackground(
                binding.itemCmsHorizontalImage,
                url,
                cornerRadius = SystemUtil.dip2px(mContext, 10f)
            )
            // The badge view shows mainTitle, so it is hidden whenever there is no title.
            if (!item.mainTitle.isNullOrEmpty()) {
                binding.itemCmsHorizontalTag.visibility = View.VISIBLE
            } else {
                binding.itemCmsHorizontalTag.visibility = View.GONE
            }

            val params = binding.itemCmsHorizontalTag.layoutParams as ViewGroup.MarginLayoutParams
            // The subtitle shows item.tag; without it the badge's bottom margin grows from 8dp to
            // 16dp. Both branches set the margin because recycled views keep the previous value.
            if (!item.tag.isNullOrEmpty()) {
                params.bottomMargin = SystemUtil.dip2px(mContext, 8f)
                binding.itemCmsHorizontalTag.layoutParams = params
                binding.itemCmsHorizontalSubtitle.visibility = View.VISIBLE
            } else {
                params.bottomMargin = SystemUtil.dip2px(mContext, 16f)
                binding.itemCmsHorizontalTag.layoutParams = params
                binding.itemCmsHorizontalSubtitle.visibility = View.GONE
            }

            binding.itemCmsHorizontalTag.text = item.mainTitle
            binding.itemCmsHorizontalTag.background = gradientDrawable

            binding.itemCmsHorizontalSubtitle.text = item.tag
            binding.itemCmsHorizontalSubtitle.setTextColor(textColor)
        }
    }
}
