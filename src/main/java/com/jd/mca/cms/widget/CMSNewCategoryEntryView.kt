/*
 * Shows CMS categories as a horizontally scrolling two-row grid, where each cell pairs a category
 * with the image at the same index. setData stores tracking parameters on the adapter and replaces
 * its data. Clicks and exposures both copy those parameters, add the cell position and hand them
 * to CMSUtil. The view's context must be a LifecycleOwner, because both subscriptions are tied to
 * it for disposal.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSCat
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.components.cms.CMSValue
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class CMSNewCategoryEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr), IViewExposedCallback<CMSEntity> {

    private val mAdapter: CategoryAdapter by lazy { CategoryAdapter(listOf()) }

    init {
        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        adapter = mAdapter
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        // Waits for the first global layout, when the view has layout params from its parent, then
        // sets a 12dp bottom margin; take(1) ends the subscription after that single pass.
        globalLayouts()
                .take(1)
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    (layoutParams as MarginLayoutParams).apply {
                        bottomMargin = SystemUtil.dip2px(context, 12f)
                        // Reassigning the same params object is what makes the margin change take
                        // effect.
                        layoutParams = this
                    }
                }

        mAdapter.itemClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context))
                .subscribe {
                    // The emitted value is the clicked adapter position, used to pick the
                    // (category, image) pair and reported as positionNumber.
                    val entity = mAdapter.data[it].first
                    val image = mAdapter.data[it].second
                    val map = mAdapter.trackParams.toMutableMap().apply {
                        this["positionNumber"] = it.toString()
                    }

                    // A non-empty categoryUrl overrides the image's own link. This changes the
                    // CMSImage held in the adapter's data, so later clicks on that cell also see
                    // the URL link.
                    if (!TextUtils.isEmpty(entity.categoryUrl)) {
                        image.linkType = "url"
                        image.url = entity.categoryUrl
                    }
                    CMSUtil.jumpByHomeItem(context, image, trackParams = map)
                }
    }

    /**
     * Tracking params are replaced even when catList is null; in that case the old cells stay.
     */
    fun setData(mValue: CMSValue, mActivityID: String = "", index: Int, floorName: String? = null, floorId: Long = 0) {
        mAdapter.trackParams = mapOf(
                "moduleID" to "APP_CATEGORY_NEW",
                "floorNameSelfSet" to floorName,
                "floorNumber" to index.toString(),
                "floorId" to floorId.toString(),
                "activeID" to mActivityID,
                "abTest" to HomeFragment.abTest
        )

        mValue.catList?.let {
            // zip stops at the shorter list: 5 categories and 3 images give 3 cells, and a null
            // image list gives no cells.
            mAdapter.setNewData(it.zip(mValue.images ?: emptyList()))
        }
    }

    override fun onViewExposed(data: CMSEntity?, index: Int) {
        // The data and index arguments are not used; visible positions are resolved to adapter
        // items and reported through each holder.
        IViewExposedCallback.doExposedViewsOfRecyclerView(this) { position ->
            mAdapter.getItem(position)
        }
    }

    private class CategoryAdapter(data: List<Pair<CMSCat, CMSImage>>): RxBaseQuickAdapter<Pair<CMSCat, CMSImage>, CategoryAdapter.CategoryEntityViewHolder>(R.layout.item_home_category, data, true) {

        var trackParams: Map<String, Any?> = emptyMap()

        override fun convert(holder: CategoryEntityViewHolder, item: Pair<CMSCat, CMSImage>) {
            val layoutPosition = holder.layoutPosition
            val itemView = holder.itemView
            // Two-row horizontal grid: first and last columns get the wider edge margins
            val params = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // In a two-row horizontal grid, positions 0 and 1 form the first column. With 6
                // items, positions 0 and 1 get 12dp and positions 2 to 5 get 6dp.
                leftMargin = if (layoutPosition <= 1) {
                    SystemUtil.dip2px(itemView.context, 12f)
                } else {
                    SystemUtil.dip2px(itemView.context, 6f)
                }
                // With 6 items, data.size - 2 is 4, so positions 4 and 5 get the 12dp right
                // margin.
                rightMargin = if (layoutPosition >= data.size - 2) {
                    SystemUtil.dip2px(itemView.context, 12f)
                } else {
                    0
                }
                // Even positions sit in the top row, so only they get a 6dp gap below them.
                bottomMargin = if (layoutPosition % 2 == 0) {
                    SystemUtil.dip2px(itemView.context, 6f)
                } else {
                    0
                }
            }
            itemView.layoutParams = params

            ImageUtil.loadImage(itemView.findViewById<ImageView>(R.id.iv_category), item.second.imgUrl)
            itemView.findViewById<TextView>(R.id.tv_category).text = item.first.title
        }

        inner class CategoryEntityViewHolder(itemView: View): BaseQuickViewHolder<Pair<CMSCat, CMSImage>>(itemView) {

            init {
                val itemParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Scales 144 units of a 375-unit reference width, using integer division: on a
                    // 1080px screen, 144 * 1080 / 375 gives 414px. The height is taken from
                    // calculateViewHeight with this width and 144 by 54.
                    width = 144 * SystemUtil.getScreenWidth(itemView.context) / 375
                    height = SystemUtil.calculateViewHeight(itemView.context, width, 144, 54)
                }

                itemView.findViewById<ImageView>(R.id.iv_category).apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Same scaling for the icon: 48 * 1080 / 375 gives 138px.
                        width = 48 * SystemUtil.getScreenWidth(itemView.context) / 375
                        height = SystemUtil.calculateViewHeight(itemView.context, width, 48, 54)
                    }
                }
                itemView.layoutParams = itemParams
            }

            override fun onViewExposed(data: Pair<CMSCat, CMSImage>?, position: Int) {
                data?.second?.apply {
                    // The flag lives on the CMSImage, so each image is reported only once. This
                    // holds across rebinds and scrolling until setData supplies new image objects.
                    if (!innerExportExposedData) {
                        innerExportExposedData = true
                        val map = trackParams.toMutableMap().apply {
                            this["positionNumber"] = position.toString()
                        }
                        CMSUtil.trackExposureEvent(mContext, data.second, null, map)
                    }
                }
            }
        }
    }
}
