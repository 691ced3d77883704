/*
 * Keeps two position spaces. The inner ViewPager works in wrapped positions, and every public
 * getter, setter and wrapped listener converts them with getRevisedPosition or by adding 1. An
 * internal idle listener makes the jump at the ends, and a Runnable posted while attached does the
 * auto-paging. All of these leave positions unshifted when there is at most one page.
 */
package com.jd.mca.widget.pager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jd.mca.R

/**
 * ViewPager that loops: the adapter is wrapped in LoopPagerAdapter (one extra page at each end),
 * and on settling on an extra page it jumps to the real page it stands for. Outside, positions
 * are the real ones: adapter, currentItem and page change listeners see 0 until count - 1.
 * With pager_autopage_enabled it turns to the next page every pager_autopage_period ms.
 */
class LoopViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * The adapter the caller passed; the pager itself holds the LoopPagerAdapter wrapper.
     */
    private var rawAdapter: PagerAdapter? = null
    /**
     * Maps each caller's listener to its wrapper, so removeOnPageChangeListener can find the
     * object actually registered.
     */
    private val wrappedListeners = HashMap<OnPageChangeListener, OnPageChangeListener>()
    private val autoPageEnabled: Boolean
    private val autoPagePeriod: Long
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LoopViewPager)
        autoPageEnabled = a.getBoolean(R.styleable.LoopViewPager_pager_autopage_enabled, false)
        // The period defaults to 3000 ms when the attribute is absent.
        autoPagePeriod = a.getInt(R.styleable.LoopViewPager_pager_autopage_period, 3000).toLong()
        a.recycle()
        // Registered through super so it is not wrapped; it sees wrapped positions.
        super.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                val count = rawAdapter?.count ?: 0
                val item = super@LoopViewPager.getCurrentItem()
                // Jumps only once scrolling is idle, so the animation onto the extra page finishes
                // first; e.g. count 3 at item 4 revises to 0 and jumps to 1 without animation.
                if (state == SCROLL_STATE_IDLE && count > 1 && (item == 0 || item == count + 1)) {
                    super@LoopViewPager.setCurrentItem(getRevisedPosition(item, count) + 1, false)
                }
            }
        })
    }

    /**
     * Reposts itself on each run, so it keeps going until removeCallbacks; with one page or none
     * it only reposts.
     */
    private val autoPage = object : Runnable {
        override fun run() {
            if ((rawAdapter?.count ?: 0) > 1) {
                // Steps in wrapped positions through super, so from the last real page it scrolls
                // onto the extra page, and the idle listener then jumps back.
                super@LoopViewPager.setCurrentItem(super@LoopViewPager.getCurrentItem() + 1, true)
            }
            postDelayed(this, autoPagePeriod)
        }
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        rawAdapter = adapter
        // Wrapped position 1 is the first real page, so with more than one page the pager is
        // placed there without animation.
        super.setAdapter(adapter?.let { LoopPagerAdapter(it) })
        if ((adapter?.count ?: 0) > 1) {
            super.setCurrentItem(1, false)
        }
    }

    override fun getAdapter(): PagerAdapter? = rawAdapter

    /**
     * Example: count 3 and a wrapped position of 2 give the real page 1.
     */
    override fun getCurrentItem(): Int = getRevisedPosition(super.getCurrentItem(), rawAdapter?.count ?: 0)

    override fun setCurrentItem(item: Int) = setCurrentItem(item, true)

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // Real item 0 becomes wrapped 1; with one page or none no shift is applied.
        super.setCurrentItem(if ((rawAdapter?.count ?: 0) > 1) item + 1 else item, smoothScroll)
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val wrapped = object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                listener.onPageScrolled(getRevisedPosition(position, rawAdapter?.count ?: 0), positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) =
                listener.onPageSelected(getRevisedPosition(position, rawAdapter?.count ?: 0))

            override fun onPageScrollStateChanged(state: Int) = listener.onPageScrollStateChanged(state)
        }
        // Each wrapper reads rawAdapter's count at callback time, so it follows a later
        // setAdapter.
        wrappedListeners[listener] = wrapped
        super.addOnPageChangeListener(wrapped)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        // Falls back to the listener itself for any listener that was never wrapped here.
        super.removeOnPageChangeListener(wrappedListeners.remove(listener) ?: listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPageEnabled) {
            // Removing first keeps a second attach from queuing two runners.
            removeCallbacks(autoPage)
            postDelayed(autoPage, autoPagePeriod)
        }
    }

    override fun onDetachedFromWindow() {
        // Removed before detaching, so the view stops posting once it leaves the window.
        removeCallbacks(autoPage)
        super.onDetachedFromWindow()
    }

    /**
     * Example: count 3 maps 0 to 2, 1 to 0, 3 to 2 and 4 to 0; with count 0 or 1, positions pass
     * through unchanged.
     */
    companion object {
        /**
         * Real position of a looping position: 0 is the last page, count + 1 the first.
         */
        @JvmStatic
        fun getRevisedPosition(position: Int, count: Int): Int =
            if (count <= 1) position else (position - 1 + count) % count
    }
}
