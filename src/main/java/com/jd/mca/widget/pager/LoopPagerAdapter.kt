/*
 * PagerAdapter that forwards its page callbacks and state save/restore to the wrapped rawAdapter,
 * passing positions through unchanged. Only two members differ. getCount reports two more pages
 * than rawAdapter holds whenever it has more than one. getItemPosition marks every item as
 * changed.
 */
package com.jd.mca.widget.pager

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class LoopPagerAdapter(private val rawAdapter: PagerAdapter) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return rawAdapter.instantiateItem(
            container,
            position
        )
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        rawAdapter.destroyItem(
            container,
            position,
            obj
        )
    }

    // With more than one page, two extra pages are reserved for looping
    override fun getCount(): Int {
        // Example: 3 raw pages give 5, 1 gives 1 and 0 gives 0.
        return if (rawAdapter.count <= 1) rawAdapter.count else rawAdapter.count + 2
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return rawAdapter.isViewFromObject(view, obj)
    }

    override fun startUpdate(container: ViewGroup) {
        rawAdapter.startUpdate(container)
    }

    override fun finishUpdate(container: ViewGroup) {
        rawAdapter.finishUpdate(container)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        rawAdapter.setPrimaryItem(container, position, obj)
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        rawAdapter.restoreState(state, loader)
    }

    override fun saveState(): Parcelable? {
        return rawAdapter.saveState()
    }

    override fun getPageWidth(position: Int): Float {
        return rawAdapter.getPageWidth(position)
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes ViewPager destroy and re-create each page after
        // notifyDataSetChanged.
        return POSITION_NONE
    }
}
