package com.jd.mca.widget.nested

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * CoordinatorLayout that first hands vertical pre-scrolls to the inner scrolling view of the
 * parent layout set here (see NestedScrollingLayoutHelper); what it leaves goes the usual way.
 */
class NestedScrollingCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), INestedScrollingLayout {

    private var nestedScrollingParentLayout: INestedScrollingParentLayout? = null

    override fun setNestedScrollingParentLayout(nestedScrollingParentLayout: INestedScrollingParentLayout?) {
        this.nestedScrollingParentLayout = nestedScrollingParentLayout
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        NestedScrollingLayoutHelper.onNestedPreScroll(nestedScrollingParentLayout, dx, dy, consumed, type)
        if (consumed[1] == 0) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }
}
