package com.jd.mca.category

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jd.mca.util.SystemUtil

/**
 * Spaces the wrapped second-level category chips: 8dp to the right of and below each chip.
 */
internal class SecondDetailItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = SystemUtil.dip2px(parent.context, 8f)
        outRect.set(0, 0, space, space)
    }
}
