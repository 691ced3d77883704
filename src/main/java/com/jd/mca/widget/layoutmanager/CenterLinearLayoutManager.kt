/*
 * Layout manager whose smooth scrolls end with the target item centred in the list.
 * smoothScrollToPosition builds a CenterSmoothScroller for the requested position. While that
 * scroll runs, its calculateDtToFit returns the distance between the item's centre and the visible
 * box's centre, so the item settles in the middle.
 */
package com.jd.mca.widget.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLinearLayoutManager(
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

    class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Example: box 0..1000 has centre 500, view 100..300 has centre 200, so this returns
            // 300. Integer division rounds odd sizes down, and snapPreference is never read.
            return (boxStart + ((boxEnd - boxStart) / 2)) - (viewStart + ((viewEnd - viewStart) / 2))
        }
    }
}
