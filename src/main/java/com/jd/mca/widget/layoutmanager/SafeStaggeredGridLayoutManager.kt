/*
 * Staggered grid layout manager that catches any Exception the base class throws while scrolling,
 * changing scroll state or laying out children. It prints the stack trace and carries on instead
 * of crashing. It also turns off predictive item animations.
 */
package com.jd.mca.widget.layoutmanager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SafeStaggeredGridLayoutManager(
    spanCount: Int,
    private val mOrientation: Int = VERTICAL
) :
    StaggeredGridLayoutManager(spanCount, mOrientation) {

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        try {
            return super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after a caught exception; returning 0 reports that no distance was scrolled
        // in this step.
        return 0
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        try {
            return super.scrollHorizontallyBy(dx, recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    override fun onScrollStateChanged(state: Int) {
        try {
            super.onScrollStateChanged(state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With false, RecyclerView skips the pre-layout pass that predictive item animations rely on.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
