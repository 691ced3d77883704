/*
 * A vertical layout that shows a row of deal category tabs above a ViewPager of category
 * fragments. setFragmentManger must run first to create the adapter. setData then fills the pages
 * and tab labels, replaces the subscription that restyles tabs on page selection, and publishes
 * the current dealsId. Each page scroll-state change drives exposure reporting, and on reaching
 * idle it also scrolls the list to the top, republishes dealsId and sends an analytics event.
 * getScrollingView hands the current fragment's RecyclerView to the nested scrolling parent.
 */
package com.jd.mca.deals.widget

import android.graphics.Typeface
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ScrollingView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import com.jakewharton.rxbinding4.view.globalLayouts
import com.jakewharton.rxbinding4.viewpager.pageSelections
import com.jd.mca.R
import com.jd.mca.components.cms.DealsEntity
import com.jd.mca.components.cms.DealsValue
import com.jd.mca.databinding.DealsSkuTabviewLayoutBinding
import com.jd.mca.deals.adapter.DealsTabFragmentAdapter
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.nested.INestedScrollingParentLayout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class DealsTabSkuWaterfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), INestedScrollingParentLayout,
    ViewPager.OnPageChangeListener, IViewExposedCallback<DealsEntity> {

    /**
     * Created by setFragmentManger; while it is null, every adapter call in this view is skipped
     * and dealsId falls back to 0.
     */
    private var dealsTabFragmentAdapter: DealsTabFragmentAdapter? = null
    lateinit var viewBinding: DealsSkuTabviewLayoutBinding
    private var dealsId = 0L
    /**
     * Set by a tab click and cleared after the next idle state, so the tracked event reports "0"
     * for a click and "1" for a swipe.
     */
    private var isClicked = false
    /**
     * Stored before the duplicate-refresh check in setData, so it updates even when that call
     * returns early.
     */
    private var mAbTest = "A"
    /**
     * Emitting here ends the previous pageSelections subscription through takeUntil, so each
     * setData call leaves one live tab-styling subscriber.
     */
    private val tabSelectionResetSubject: PublishSubject<Unit> = PublishSubject.create()

    init {
        viewBinding = DealsSkuTabviewLayoutBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        // Waits for the first layout pass, because layoutParams is assigned by the parent, then
        // forces match_parent both ways; context must be a LifecycleOwner for autoDispose.
        globalLayouts().take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }.also {
                    layoutParams = it
                }
            }

        // Only marks the source of the change; the event itself is sent later in
        // onPageScrollStateChanged.
        viewBinding.dealsTabLayout.setOnTabClickListener { isClicked = true }
    }

    fun setFragmentManger(fm: FragmentManager) {
        // Keeps the first adapter; later calls with another FragmentManager are ignored.
        if (dealsTabFragmentAdapter == null) {
            dealsTabFragmentAdapter = DealsTabFragmentAdapter(fm).also { adapter ->
                viewBinding.dealsCategoryViewpager.adapter = adapter
            }
        }
    }

    /**
     * ViewPager 处于静止状态
     * */
    private var isBannerScrollFinished = true

    /**
     * 标签数据
     * */
    fun setData(
        data: DealsValue, moduleId: String = "",
        refreshTime: Long = 0,
        abTest: String
    ) {
        this.mAbTest = abTest
        //防止重复刷新
        if (this.itemRefreshTime == refreshTime) {
            return
        }
        dealsTabFragmentAdapter?.moduleId = moduleId
        val dealData = data.dealsFloor
        dealData?.let { cats ->
            viewBinding.dealsCategoryViewpager.offscreenPageLimit = cats.size
            dealsTabFragmentAdapter?.setDataSet(cats)
            viewBinding.dealsTabLayout.setViewPager(viewBinding.dealsCategoryViewpager)
            // The tab views exist only after setViewPager, so labels and icons are filled after
            // it.
            cats.forEachIndexed { index, item ->
                val tab = viewBinding.dealsTabLayout.getTabAt(index)
                val textView = tab.findViewById<TextView>(R.id.tab_textview)
                val imageView = tab.findViewById<ImageView>(R.id.iv_icon)
                textView.text = item.name
                ImageUtil.loadImage(imageView, item.logoUrl)
            }
            //改变选中状态
            tabSelectionResetSubject.onNext(Unit)
            // pageSelections emits the current item on subscribe, so tabs are styled at once; each
            // emission makes the selected tab bold, orange and underlined, and resets all others.
            viewBinding.dealsCategoryViewpager.pageSelections().takeUntil(tabSelectionResetSubject).to(
                RxUtil.autoDispose<Int>(context as LifecycleOwner)
            ).subscribe { position ->
                for (i in cats.indices) {
                    val tab = viewBinding.dealsTabLayout.getTabAt(i)
                    val textview = tab.findViewById<TextView>(R.id.tab_textview)
                    val bottomV = tab.findViewById<View>(R.id.view_icon)
                    if (null != position && i == position) {
                        textview.typeface = Typeface.DEFAULT_BOLD
                        textview.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_fe5620
                            )
                        )
                        bottomV.background = AppCompatResources.getDrawable(
                            context,
                            R.drawable.bg_deals_tab_selected
                        )
                    } else {
                        textview.typeface = Typeface.DEFAULT
                        textview.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_1c1c1c
                            )
                        )
                        bottomV.background = AppCompatResources.getDrawable(
                            context,
                            R.drawable.bg_deals_tab_unselected
                        )
                    }
                }
            }
            dealsTabFragmentAdapter?.abTest = abTest
            // The early return above makes this hold here, so the new refreshTime is recorded and
            // the pager goes back to page 0.
            if (refreshTime != this.itemRefreshTime) {
                this.itemRefreshTime = refreshTime
                viewBinding.dealsCategoryViewpager.currentItem = 0
            }
            // Read after the reset, so this is normally page 0's entity; a missing adapter or
            // entity gives dealsId 0.
            val entity = dealsTabFragmentAdapter?.getEntity(viewBinding.dealsCategoryViewpager.currentItem)
            this.dealsId = entity?.dealsId?:0
            dealsTabPublishSubject.onNext(dealsId)
            // Removing before adding keeps a single registration across repeated setData calls.
            viewBinding.dealsCategoryViewpager.removeOnPageChangeListener(this)
            viewBinding.dealsCategoryViewpager.addOnPageChangeListener(this)
            visibility = View.VISIBLE
        } ?: kotlin.run { visibility = View.GONE }
    }

    /**
     * Forwards exposure only while the pager is idle, passing the page title and pager index; the
     * data argument is not used.
     */
    override fun onViewExposed(data: DealsEntity?, position: Int) {
        if (isBannerScrollFinished) {
            dealsTabFragmentAdapter?.currentFragment?.onViewExposed(
                dealsTabFragmentAdapter?.getPageTitle(position).toString(),
                position
            )
        }
    }

    /**
     * Emits dealsId after setData and after each idle state; callers subscribe through
     * onDealsTagConfirm.
     */
    private val dealsTabPublishSubject: PublishSubject<Long> = PublishSubject.create()
    fun onDealsTagConfirm(): Observable<Long> = dealsTabPublishSubject

    /**
     * Last refresh marker accepted by setData.
     */
    var itemRefreshTime = 0L

    override fun onPageScrollStateChanged(state: Int) {
        // Dragging or settling blocks exposure and all the idle-only work below.
        isBannerScrollFinished = state == ViewPager.SCROLL_STATE_IDLE
        onViewExposed(null, viewBinding.dealsCategoryViewpager.currentItem)
        // When this view is not at the top of its parent, the current list is scrolled back to its
        // first item.
        if (top != 0 && isBannerScrollFinished){
            dealsTabFragmentAdapter?.currentFragment?.getRecyclerView()?.scrollToPosition(0)
        }
        if (isBannerScrollFinished) {
            val currentItem = viewBinding.dealsCategoryViewpager.currentItem
            val entity = dealsTabFragmentAdapter?.getEntity(currentItem)
            this.dealsId = entity?.dealsId?:0
            dealsTabPublishSubject.onNext(dealsId)
            // Sent on every transition into idle, including a settle back onto the same page after
            // a drag.
            JDAnalytics.trackEvent(
                "deals",
                "mca_deals_Click_tab",
                mapOf(
                    "positionNumber" to currentItem.toString(),
                    "dealsID" to dealsTabFragmentAdapter?.getEntity(currentItem)?.dealsId.toString(),
                    //手动点击的需要传0，滑动的需要传1
                    "type" to if (isClicked) {
                        "0"
                    } else {
                        "1"
                    },
                    "abTest27" to mAbTest
                )
            )
            // Cleared so a later swipe is not reported as a click.
            isClicked = false
        }
    }

    /**
     * Page changes are handled in onPageScrollStateChanged, so this stays empty.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun getNestedParentView(): View {
        return this
    }

    /**
     * Returns null while detached, so the nested parent only gets a list when this view is
     * attached.
     */
    override fun getScrollingView(): ScrollingView? {
        return if (isAttachedToWindow) dealsTabFragmentAdapter?.
            currentFragment?.getRecyclerView() else null
    }

}
