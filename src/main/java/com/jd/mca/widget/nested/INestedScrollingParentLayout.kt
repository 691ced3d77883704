/*
 * Supplies the parent view and scrolling child that NestedScrollingLayoutHelper reads.
 */
package com.jd.mca.widget.nested

import android.view.View
import androidx.core.view.ScrollingView

interface INestedScrollingParentLayout {

    fun getNestedParentView() : View?

    fun getScrollingView() : ScrollingView?
}
