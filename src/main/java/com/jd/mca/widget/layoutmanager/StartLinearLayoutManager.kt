/*
 * Layout manager whose smooth scrolls stop with the target item's leading edge aligned to the
 * list's start, in either orientation. smoothScrollToPosition passes the position to its nested
 * CenterSmoothScroller, which forces SNAP_TO_START on both axes.
 */
package com.jd.mca.widget.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class StartLinearLayoutManager(
    context: Context?,
    private val mOrientation: Int = VERTICAL,
    reverseLayout : Boolean = false
) :
    LinearLayoutManager(context, mOrientation, reverseLayout) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller: CenterSmoothScroller =
            CenterSmoothScroller(recyclerView?.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    /**
     * Unlike the centring scroller of the same name, this one overrides only the snap preferences,
     * so the base LinearSmoothScroller distance math still applies.
     */
    class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
