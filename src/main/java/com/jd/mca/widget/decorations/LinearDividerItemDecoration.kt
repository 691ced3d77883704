/*
 * Reads the theme's listDivider drawable once and uses it both to reserve space after each item
 * and to draw into that space. getItemOffsets and onDraw use the same last-item test, so each gap
 * and its divider line up. With no divider in the theme, both methods return at once.
 */
package com.jd.mca.widget.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The theme's list divider between the items of a linear list (none after the last), inset by
 * startInset and endInset along the divider.
 */
class LinearDividerItemDecoration(
    context: Context,
    private val orientation: Int = LinearLayoutManager.VERTICAL,
    private val startInset: Int = 0,
    private val endInset: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * The TypedArray is recycled as soon as the drawable is read, because TypedArrays are pooled.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        val drawable = getDrawable(0)
        recycle()
        drawable
    }

    /**
     * Compares the adapter position with itemCount - 1; with no adapter the target is -1, which a
     * view with NO_POSITION also matches.
     */
    private fun isLast(view: View, parent: RecyclerView) =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        if (isLast(view, parent)) return
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge, or the right edge when horizontal, is set, so each gap follows
            // its item in layout order.
            outRect.bottom = d.intrinsicHeight
        } else {
            outRect.right = d.intrinsicWidth
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding translationY keeps the divider with an item that is animating or being
                // swiped.
                val top = child.bottom + child.translationY.toInt()
                // Insets shorten the divider along its length; e.g. width 1080, startInset 32,
                // endInset 16 and no padding spans 32 to 1064.
                d.setBounds(parent.paddingLeft + startInset, top, parent.width - parent.paddingRight - endInset, top + d.intrinsicHeight)
            } else {
                val left = child.right + child.translationX.toInt()
                d.setBounds(left, parent.paddingTop + startInset, left + d.intrinsicWidth, parent.height - parent.paddingBottom - endInset)
            }
            d.draw(c)
        }
    }
}
