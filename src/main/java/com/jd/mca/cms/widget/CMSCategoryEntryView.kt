/*
 * Shows CMS categories as a five-column grid, pairing each category with the image at the same
 * position. setData builds the tracking map and loads the pairs, which the click handler and the
 * exposure callbacks then both read. Clicks pass through a single-click filter and a scheduler
 * composer, are disposed with the hosting LifecycleOwner, and open the image's target. The context
 * must be a LifecycleOwner, since init casts it twice.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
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
import com.jd.mca.databinding.ItemHomeCategoryEntryBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class CMSCategoryEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), IViewExposedCallback<CMSEntity> {

    private val mAdapter: CategoryAdapter by lazy {
        CategoryAdapter(listOf())
    }

    init {
        // Five columns wrap items row by row, so seven categories give a row of five and a row of
        // two.
        layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        adapter = mAdapter
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        background =
            ContextCompat.getDrawable(context, R.drawable.common_white_corner_10_background)
        // Layout params are read only after the first layout pass, when the parent has assigned
        // them; take(1) ends the listener after that single adjustment.
        globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.bottomMargin = SystemUtil.dip2px(context, 12F)
            params.leftMargin = SystemUtil.dip2px(context, 12F)
            params.rightMargin = SystemUtil.dip2px(context, 12F)
            layoutParams = params
        }
        mAdapter.itemClicks().compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The emitted value is the adapter position, used to look up the category and
                // image pair.
                val category = mAdapter.data[it].first
                val image = mAdapter.data[it].second
                // Copying keeps the shared trackParams free of per-click positions.
                val map = mAdapter.trackParams.toMutableMap()
                map["positionNumber"] = it.toString()
                // A category link overrides the image's own jump target
                if (!TextUtils.isEmpty(category.categoryUrl)) {
                    // This changes the CMSImage held in the adapter data, so later clicks on this
                    // item keep the category URL.
                    image.linkType = "url"
                    image.url = category.categoryUrl
                }
                CMSUtil.jumpByHomeItem(context, cmsImage = image, trackParams = map)
            }
    }

    fun setData(
        value: CMSValue,
        mActivityID: String = "",
        index: Int,
        floorName: String? = null,
        floorId: Long = 0L
    ) {
        // This replaces the map that later clicks and exposures read, so floor details come from
        // the most recent setData call.
        mAdapter.trackParams = mapOf(
            "moduleID" to "APP_CATEGORY",
            "floorNameSelfSet" to floorName,
            "floorNumber" to index.toString(),
            "floorId" to floorId.toString(),
            "activeID" to mActivityID,
            "abTest" to HomeFragment.abTest,
        )
        // zip stops at the shorter list: four categories with three images show three items. Null
        // images give no items. A null catList keeps whatever data was shown before.
        value.catList?.let { catList ->
            mAdapter.setNewData(catList.zip(value.images ?: emptyList()))
        }
    }

    override fun onViewExposed(data: CMSEntity?, index: Int) {
        // Each exposed position is mapped to its adapter item as a category and image pair.
        IViewExposedCallback.doExposedViewsOfRecyclerView(recyclerView = this, block = {
            mAdapter.getItem(it) as Pair<CMSCat, CMSImage>
        })
    }

    private class CategoryAdapter(
        data: List<Pair<CMSCat, CMSImage>>
    ) : RxBaseQuickAdapter<Pair<CMSCat, CMSImage>, CategoryAdapter.CategoryEntityViewHolder>(
        layoutResId = R.layout.item_home_category_entry,
        data = data
    ) {

        /**
         * Holders read this map on exposure and the click handler copies it.
         */
        var trackParams = mapOf<String, Any?>()

        override fun convert(holder: CategoryEntityViewHolder, item: Pair<CMSCat, CMSImage>) {
            val binding = getBinding(holder, ItemHomeCategoryEntryBinding::bind)
            binding.apply {
                skuImageView.updateImage(imgUrl = item.second.imgUrl)
                categoryNameTextview.text = item.first.title
            }
        }

        inner class CategoryEntityViewHolder(itemView: View) :
            BaseQuickViewHolder<Pair<CMSCat, CMSImage>>(itemView) {

            override fun onViewExposed(data: Pair<CMSCat, CMSImage>?, position: Int) {
                data?.second?.let { image ->
                    if (!image.innerExportExposedData) {
                        image.innerExportExposedData = true
                        CMSUtil.trackExposureEvent(
                            mContext,
                            image,
                            null,
                            trackParams.toMutableMap().also {
                                it["positionNumber"] = position.toString()
                                // A null categoryUrl becomes the text "null" here.
                                it["urlLink"] = data.first.categoryUrl.toString()
                            }
                        )
                    }
                }
            }
        }
    }
}
