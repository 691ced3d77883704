/*
 * Splits vertical pre-scroll distance between a parent layout and its scrolling child. While the
 * parent's top is not 0, the child takes only the part of a positive dy that goes past that top.
 * At top 0, the child takes every positive dy and any negative dy until its own offset reaches
 * zero. The amount used is written to consumed[1], and exceptions are swallowed.
 */
package com.jd.mca.widget.nested

import android.view.View
import androidx.core.view.ScrollingView

object NestedScrollingLayoutHelper {

    fun onNestedPreScroll(
        target: INestedScrollingParentLayout?,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val parentView: View? = target?.getNestedParentView()
        try {
            if (parentView?.isAttachedToWindow != true) {
                return
            }
            val scrollingView: ScrollingView? = target.getScrollingView()
            if (scrollingView == null || scrollingView !is View || !(scrollingView as View).isAttachedToWindow) return
            val top: Int = parentView.getTop()
            if (top != 0) {
                // Example: with top 30 and dy 50, the child scrolls by 20 and 20 is consumed.
                if (dy > 0 && top < dy) {
                    val consumedDy = dy - top
                    (scrollingView as View).scrollBy(0, consumedDy)
                    consumed[1] = consumedDy
                }
                return  // 如果父容器没滚到顶部，直到滚到顶部时才允许滚动ScrollView
            }
            val offset = scrollingView.computeVerticalScrollOffset()
            if (dy > 0) {
                //向上，当父布局滑动到顶部时，向上滑动交给子View ScrollView滑动
                (scrollingView as View).scrollBy(0, dy)
                consumed[1] = dy
            } else if (offset > Math.abs(dy)) {
                //向下，当父布局滑动到顶部时，向下滑动交给子View ScrollView滑动处理
                (scrollingView as View).scrollBy(0, dy)
                consumed[1] = dy
            } else {
                //向下，当父布局滑动到顶部时，向下滑动交给父布局滑动处理
                (scrollingView as View).scrollBy(0, -offset)
                consumed[1] = -offset
            }
        }catch (e: Exception) {
        }
    }

}
