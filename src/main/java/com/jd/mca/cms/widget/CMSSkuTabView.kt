/*
 * Hosts a tab strip over a ViewPager of category pages, and acts as a nested-scrolling parent that
 * hands out the current page's list. setFragmentManger must run first, because it creates the
 * adapter once and attaches it to the pager. setData then copies floor metadata into that adapter,
 * optionally swaps in the category list, binds the tab strip to the pager and shows or hides the
 * view. getScrollingView reads the adapter's current fragment, so it yields a view only after both
 * steps and while the view is attached.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ScrollingView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.cms.adapter.CMSSkuTabFragmentAdapter
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.nested.INestedScrollingParentLayout
import com.ogaclejapan.smarttablayout.SmartTabLayout

class CMSSkuTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), INestedScrollingParentLayout {

    /**
     * Null until setFragmentManger runs; while it is null, setData and getScrollingView skip every
     * adapter step.
     */
    private var skuTabFragmentAdapter: CMSSkuTabFragmentAdapter? = null

    init {
        inflate(context, R.layout.home_sku_tabview_layout, this)
        orientation = VERTICAL
        // The context must be a LifecycleOwner or the cast throws; take(1) applies the full-size
        // params only once, on the first layout pass, and the parent must have assigned
        // MarginLayoutParams.
        globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // 铺满父布局
                (layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams = params
                }
            }
    }

    fun setFragmentManger(fm: FragmentManager) {
        // Only the first call builds the adapter; later calls, even with a different
        // FragmentManager, keep the existing one.
        if (null == skuTabFragmentAdapter) {
            skuTabFragmentAdapter = CMSSkuTabFragmentAdapter(fm)
            findViewById<ViewPager>(R.id.home_cate_viewpager).let { pager ->
                pager.adapter = skuTabFragmentAdapter
            }
        }
    }

    /**
     * A null value or null catList hides the whole view, while an empty list still shows it; the
     * page limit equals the category count, so with 5 categories all 5 pages stay created as the
     * user swipes.
     */
    fun setData(data: CMSEntity, mActivityID: String = "", moduleId: String,floorName:String?= null,index:Int = 0,isDataChanged:Boolean = true) {
        data.value?.catList
            ?.let { list ->
                findViewById<ViewPager>(R.id.home_cate_viewpager).let { pager ->
                    pager.offscreenPageLimit = list.size
                }
                // With no adapter set yet, only the page limit, tab binding and visibility are
                // applied.
                skuTabFragmentAdapter?.let { adapter ->
                    adapter.moduleId = moduleId
                    adapter.mActiveId = mActivityID
                    adapter.floorName = floorName
                    adapter.index = index
                    adapter.floorId = data.id
                    // When isDataChanged is false, the metadata above is refreshed but the current
                    // pages are kept.
                    if (isDataChanged) {
                        adapter.setDataSet(list)
                    }
                }
                // Rebinding after the data set changes lets the tab strip rebuild its tabs from
                // the pager's current pages.
                findViewById<SmartTabLayout>(R.id.home_cate_tab_layout).let { tabLayout ->
                    tabLayout.setViewPager(findViewById(R.id.home_cate_viewpager))
                }
                visibility = View.VISIBLE
            }
            ?: kotlin.run {
                visibility = View.GONE
            }
    }

    override fun getNestedParentView(): View {
        return this
    }

    override fun getScrollingView(): ScrollingView? {
        // A detached view reports no scrolling child; an attached one returns the current page's
        // RecyclerView, or null when there is no adapter or current fragment yet.
        return if (isAttachedToWindow) {
            // 获取当前Fragment的recyclerview
            skuTabFragmentAdapter?.currentFragment?.getRecyclerView()
        } else {
            null
        }
    }

}
