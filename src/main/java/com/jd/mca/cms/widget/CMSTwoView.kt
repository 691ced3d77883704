/*
 * Shows CMS images in a fixed, non-scrolling grid of two or three columns inside a CMS page. The
 * constructor sets up a two-column grid, attaches a shared adapter and fixes the margins after the
 * first layout. setData sets the adapter's tracking map, then in a posted block sizes the whole
 * view's height from the first image's ratio and the cell width before loading the list.
 * onViewExposed reports every visible cell's CMSImage.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.adapter.CMSImageAdapter
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

/**
 * 2块内容展示（1行2列或者 1行3列）
 */
open class CMSTwoView : RecyclerView, IViewExposedCallback<CMSEntity> {
    /**
     * A single adapter instance is created on first use and keeps its data across setData calls.
     */
    private val mAdapter: CMSImageAdapter by lazy {
        CMSImageAdapter(emptyList())
    }

    /**
     * This starts at 1 so that the constructor's initLayoutManager() call, with its default of 2,
     * is not skipped.
     */
    private var mSpanCount = 1

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        initLayoutManager()
        adapter = mAdapter
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false

        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomMargin = SystemUtil.dip2px(context, 12f)
                    leftMargin = SystemUtil.dip2px(context, 8f)
                    rightMargin = SystemUtil.dip2px(context, 8f)
                }.also { lp ->
                    layoutParams = lp
                }
            }
    }

    /**
     * 根据模块类型，初始化布局管理器
     */
    fun initLayoutManager(spanCount: Int = 2) {
        // If the span count is unchanged, the current layout manager is kept instead of being
        // rebuilt.
        if (mSpanCount == spanCount)
            return

        mSpanCount = spanCount
        layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
    }

    fun setData(
        list: List<CMSImage>,
        mActivityID: String = "",
        moduleId: String,
        floorName: String? = null,
        index: Int = 0,
        floorId: Long = 0,
    ) {
        mAdapter.trackParams = mapOf(
            "moduleID" to moduleId,
            "floorNameSelfSet" to floorName,
            "floorNumber" to index.toString(),
            "floorId" to floorId.toString(),
            "positionNumber" to "0",
            "activeID" to mActivityID,
            "abTest" to HomeFragment.abTest
        )

        post {
            val widthPixels = resources.displayMetrics.widthPixels
            // Any span other than 2 uses the three-column formula; at 1080 px and density 3, two
            // columns give (1080-96)/2 = 492 px per cell.
            val cellWidth = if (mSpanCount == 2) {
                (widthPixels - SystemUtil.dip2px(context, 32f)) / 2
            } else {
                (widthPixels - SystemUtil.dip2px(context, 40f)) / 3
            }

            (layoutParams).also { lp ->
                CMSUtil.buildImageSize(moduleId, list[0].baseWidth, list[0].baseHeight)
                    .also {
                        lp.height = (it.y * cellWidth / it.x).toInt()
                    }
                layoutParams = lp
            }

            // The data is loaded after the height is set, inside the same posted block.
            mAdapter.setNewData(list)
        }
    }

    override fun onViewExposed(data: CMSEntity?, index: Int) {
        // The data and index arguments are not used; the helper maps each visible adapter position
        // to its CMSImage.
        IViewExposedCallback.doExposedViewsOfRecyclerView(this) {
            mAdapter.getItem(it) as CMSImage
        }
    }

}
