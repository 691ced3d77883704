/*
 * Hosts a tab strip over a ViewPager of deals category fragments and acts as a nested-scrolling
 * parent that hands out the current fragment's list. setFragmentManger must run before setData,
 * because the pager adapter is created there and setData only uses it if it exists. setData fills
 * the pages for a new refresh stamp and emits the current tab's dealsId. Each time the pager
 * settles, this view forwards exposure to the current fragment, emits the dealsId again and logs a
 * tab analytics event.
 */
package com.jd.mca.deals

import android.content.Context
import android.content.res.Resources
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
import com.jd.mca.components.cms.DealsEntity
import com.jd.mca.components.cms.DealsValue
import com.jd.mca.databinding.DealsSkuTabviewLayoutBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.nested.INestedScrollingParentLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class DealsTabSkuWaterfallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = Resources.ID_NULL, defStyleRes: Int = Resources.ID_NULL) :
        LinearLayout(context, attrs, defStyleAttr, defStyleRes), INestedScrollingParentLayout, ViewPager.OnPageChangeListener, IViewExposedCallback<DealsEntity> {
    /**
     * onDealsTagConfirm returns this subject. Being a PublishSubject, it gives subscribers only
     * the ids emitted after they subscribe.
     */
    private val dealsTabPublishSubject = PublishSubject.create<Long>()
    private val viewBinding: DealsSkuTabviewLayoutBinding =
        DealsSkuTabviewLayoutBinding.inflate(LayoutInflater.from(context), this)
    private var dealsTabFragmentAdapter: DealsTabFragmentAdapter? = null
    private var dealsId = 0L
    /**
     * Set by a tab tap and reset on the next idle state, so the analytics "type" can tell a tap
     * apart from other page changes.
     */
    private var isClicked = false

    /**
     * Stamp of the last data applied. Since it starts at 0, a first setData call that keeps the
     * default refreshTime of 0 is ignored.
     */
    var itemRefreshTime: Long = 0
    /**
     * True only while the pager is idle; exposure is not forwarded while it is dragging or
     * settling.
     */
    private var isBannerScrollFinished = true
    init {
        orientation = VERTICAL
        // Needs the context to be a LifecycleOwner. Only the first global layout is handled, where
        // the view forces match-parent size, and the subscription is disposed with that lifecycle.
        globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = MarginLayoutParams.MATCH_PARENT
                height = MarginLayoutParams.MATCH_PARENT
            }
        }
        viewBinding.dealsTabLayout.setOnTabClickListener {
            isClicked = true
        }
    }

    fun setFragmentManger(fm: FragmentManager) {
        // Only the first call creates the adapter; later calls with another FragmentManager change
        // nothing.
        if (dealsTabFragmentAdapter == null) {
            dealsTabFragmentAdapter = DealsTabFragmentAdapter(fm)
            viewBinding.dealsCategoryViewpager.adapter = dealsTabFragmentAdapter
        }
    }

    override fun onViewExposed(data: DealsEntity?, position: Int) {
        if (isBannerScrollFinished) {
            dealsTabFragmentAdapter?.currentFragment?.onViewExposed(dealsTabFragmentAdapter?.getPageTitle(position).toString(), position)
        }
    }

    fun setData(data: DealsValue, moduleId: String = "", refreshTime: Long = 0) {
        // A repeated stamp skips everything, including the visibility update at the end.
        if (itemRefreshTime == refreshTime) return
        dealsTabFragmentAdapter?.moduleId = moduleId
        data.dealsFloor?.run {
            // Keeps every category page alive, so switching tabs does not recreate fragments.
            viewBinding.dealsCategoryViewpager.offscreenPageLimit = this.size
            dealsTabFragmentAdapter?.setDataSet(this)
            viewBinding.dealsTabLayout.setViewPager(viewBinding.dealsCategoryViewpager)
            if (refreshTime != itemRefreshTime) {
                itemRefreshTime = refreshTime
                // A new refresh always sends the pager back to the first tab.
                viewBinding.dealsCategoryViewpager.setCurrentItem(0)
            }
            // Falls back to 0 when there is no adapter or no entity at the current position.
            dealsId = dealsTabFragmentAdapter?.getEntity(viewBinding.dealsCategoryViewpager.currentItem)?.dealsId ?: 0
            dealsTabPublishSubject.onNext(dealsId)
            // Removing before adding keeps exactly one registration across repeated setData calls.
            viewBinding.dealsCategoryViewpager.removeOnPageChangeListener(this@DealsTabSkuWaterfallView)
            viewBinding.dealsCategoryViewpager.addOnPageChangeListener(this@DealsTabSkuWaterfallView)
        }
        // Without dealsFloor the whole view collapses.
        visibility = if (data.dealsFloor == null) GONE else VISIBLE
    }

    fun onDealsTagConfirm(): Observable<Long> = dealsTabPublishSubject

    override fun onPageScrollStateChanged(state: Int) {
        isBannerScrollFinished = state == ViewPager.SCROLL_STATE_IDLE
        // Runs on every state change, but onViewExposed forwards only once the idle state has set
        // the flag.
        onViewExposed(null, viewBinding.dealsCategoryViewpager.currentItem)
        // When this view is not at the top of its parent, the list on the newly settled page is
        // reset to its first item.
        if (top != 0 && isBannerScrollFinished) {
            dealsTabFragmentAdapter?.currentFragment?.recyclerView?.scrollToPosition(0)
        }
        if (isBannerScrollFinished) {
            val position = viewBinding.dealsCategoryViewpager.currentItem
            dealsId = dealsTabFragmentAdapter?.getEntity(position)?.dealsId ?: 0
            dealsTabPublishSubject.onNext(dealsId)
            JDAnalytics.trackEvent(
                "deals", "mca_deals_Click_tab", mapOf(
                    "positionNumber" to position.toString(),
                    "dealsID" to (dealsTabFragmentAdapter?.getEntity(position)?.dealsId.toString()),
                    "type" to (if (isClicked)"0" else "1")
                )
            )
            isClicked = false
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun getNestedParentView(): View {
        return this
    }

    override fun getScrollingView(): ScrollingView? {
        // Returns null while detached, so the nested-scroll parent receives no list from a view
        // that is off the window.
        return if (isAttachedToWindow) dealsTabFragmentAdapter?.currentFragment?.recyclerView else null
    }



}
