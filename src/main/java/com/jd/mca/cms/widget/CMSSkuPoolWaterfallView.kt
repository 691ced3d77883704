/*
 * Shows a CMS floor as a tab strip over a ViewPager of sku-pool fragments. setFragmentManger must
 * run first, because it creates the pager adapter. setData then copies the floor fields into that
 * adapter, binds the tab layout and returns to the first tab when the refresh time changes. The
 * ViewPager's scroll state decides when exposure is passed on to the current fragment.
 * getScrollingView gives the current fragment's RecyclerView to the nested-scrolling parent, and
 * switchNextTab moves the pager forward when the adapter asks it to.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.ScrollingView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.cms.adapter.CMSAdapter
import com.jd.mca.cms.adapter.HomeSkuPoolWaterfallTabFragmentAdapter
import com.jd.mca.cms.adapter.SkuPoolWaterfallNextTabTrigger
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.databinding.HomeSkuTabviewLayoutBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.RxUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.widget.nested.INestedScrollingParentLayout

class CMSSkuPoolWaterfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), INestedScrollingParentLayout, ViewPager.OnPageChangeListener, SkuPoolWaterfallNextTabTrigger, IViewExposedCallback<CMSEntity> {

    /**
     * Holds the refreshTime last applied by setData. A later call with the same value returns at
     * once, so a first call that passes the default 0 does nothing.
     */
    var itemRefreshTime: Long = 0

    private lateinit var mBinding: HomeSkuTabviewLayoutBinding
    private var skuTabFragmentAdapter: HomeSkuPoolWaterfallTabFragmentAdapter? = null

    /**
     * This is true only while the pager is idle, and onViewExposed forwards exposure only in that
     * state.
     */
    private var isBannerScrollFinished = true

    init {
        mBinding = HomeSkuTabviewLayoutBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        // After the first layout pass, stretch this view to fill its parent
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (layoutParams as MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Assigning layoutParams again makes the new MATCH_PARENT size take effect.
                    layoutParams = this
                }
            }
    }

    /**
     * Only the first call creates and attaches the adapter, and later calls are ignored whatever
     * their arguments. Until this runs, setData's calls on the adapter do nothing.
     */
    fun setFragmentManger(fm: FragmentManager, viewPortBottom: Int = 0) {
        if (skuTabFragmentAdapter == null) {
            skuTabFragmentAdapter = HomeSkuPoolWaterfallTabFragmentAdapter(fm, viewPortBottom)
            mBinding.homeCateViewpager.adapter = skuTabFragmentAdapter
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onViewExposed(data: CMSEntity?, position: Int) {
        if (isBannerScrollFinished) {
            // Ignores the arguments it receives and always forwards null data with position 0.
            skuTabFragmentAdapter?.currentFragment?.onViewExposed(null, 0)
        }

    }

    override fun onPageSelected(position: Int) {

    }

    fun setData(
        data: CMSEntity,
        mActivityID: String = "",
        moduleId: String,
        floorName: String? = null,
        index: Int = 0,
        isDataChanged: Boolean = true,
        refreshTime: Long = 0,
        activitySearchCode: String = ""
    ) {
        if (itemRefreshTime == refreshTime) {
            return
        }
        val value = data.value
        if (value != null && null != value.skuPoolList) {
            // Sets the page limit to the number of pools so that every tab's fragment stays alive.
            // For example, 4 pools keep up to 4 pages on each side.
            mBinding.homeCateViewpager.offscreenPageLimit = value.skuPoolList?.size ?: 0
            skuTabFragmentAdapter?.run {
                this.moduleId = moduleId
                this.floorName = floorName
                this.mActivityId = mActivityID
                this.index = index
                this.floorId = data.id
                this.activitySearchCode = activitySearchCode
                this.showPromotion = data.showPromotion ?: 0
                // The dataset is replaced, and the pager treated as idle, only when the caller
                // marks the data as changed.
                if (isDataChanged) {
                    isBannerScrollFinished = true
                    this.setDataSet(value.skuPoolList!!)
                }
            }
            skuTabFragmentAdapter?.nextTabTrigger = this
            mBinding.homeCateTabLayout.apply {
                setViewPager(mBinding.homeCateViewpager)
            }
            // Because of the early return above, this normally holds, so each call that is applied
            // jumps back to the first tab.
            if (refreshTime != itemRefreshTime) {
                itemRefreshTime = refreshTime
                mBinding.homeCateViewpager.currentItem = 0
            }
            // Removing the listener before adding it keeps repeated setData calls from registering
            // this view twice.
            mBinding.homeCateViewpager.removeOnPageChangeListener(this@CMSSkuPoolWaterfallView)
            mBinding.homeCateViewpager.addOnPageChangeListener(this@CMSSkuPoolWaterfallView)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }


    override fun onPageScrollStateChanged(state: Int) {
        // Dragging and settling both count as not finished.
        isBannerScrollFinished = (state == ViewPager.SCROLL_STATE_IDLE)
        if (CMSAdapter.isPageScrollFinished &&
            FirebaseRemoteConfigUtil.getInstance().exposureHome()) {
            onViewExposed(null, 0)
        }
          // top is this view's offset inside its parent. When that offset is non-zero, each
          // scroll-state change scrolls the current list back to its first item.
          if (top != 0) {
              skuTabFragmentAdapter?.currentFragment?.getRecyclerView()?.scrollToPosition(0)
          }
    }

    override fun getNestedParentView(): View? {
        return this
    }

    override fun getScrollingView(): ScrollingView? {
        // Returns null while detached, so the nested-scrolling parent never drives a list that is
        // off the window.
        return if (isAttachedToWindow) skuTabFragmentAdapter?.currentFragment?.getRecyclerView() else null
    }

    override fun switchNextTab() {
        try {
            val nextTabIndex = mBinding.homeCateViewpager.currentItem + 1
            // This compares against the pager's attached child views, not the adapter's item
            // count. With the offscreen limit set in setData, these normally match the number of
            // tabs.
            if (nextTabIndex < mBinding.homeCateViewpager.childCount) {
                mBinding.homeCateViewpager.currentItem = nextTabIndex
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
