/*
 * Reports which RecyclerView items are visible on screen. doExposedViewsOfRecyclerView walks the
 * list's attached child views and tests each one with isItemViewExposedOfRecyclerView. For each
 * visible item it passes the data from block to the ViewHolder, or else to the item view,
 * whichever implements IViewExposedCallback first. Visibility compares the window-coordinate
 * rectangles of the list and the item along the scrolling axis, with the list's far edge clipped
 * to the screen size or to a bottom the caller passes in. A nested waterfall list is exposed
 * through its own adapter instead, and the whole pass is skipped when a remote config flag is off
 * or the list is detached.
 */
package com.jd.mca.home.base

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.jd.mca.base.RxBaseMultiQuickAdapter
import com.jd.mca.search.widget.SearchRecommendWaterfallView
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil

interface IViewExposedCallback<T> {
    fun onViewExposed(data: T?, position: Int)
    companion object {
        /**
         * 触发itemView自身实现的曝光回调
         */
        fun <T> doExposedView(itemView: View, data: T, position: Int): Boolean {
            // The cast to IViewExposedCallback<T> is unchecked, so the type argument is not
            // verified at runtime; true means the callback was invoked.
            return if (itemView is IViewExposedCallback<*>) {
                (itemView as IViewExposedCallback<T>).onViewExposed(data, position)
                true
            } else {
                false
            }
        }

        /**
         * 触发ViewHolder实现的曝光回调
         */
        fun <T> doExposedView(holder: RecyclerView.ViewHolder, data: T, position: Int): Boolean {
            return if (holder is IViewExposedCallback<*>) {
                (holder as IViewExposedCallback<T>).onViewExposed(data, position)
                true
            } else {
                false
            }
        }

        fun <T> doExposedViewsOfRecyclerView(
            recyclerView: RecyclerView,
            viewPortBottom:Int = 0,
            block:(position:Int) -> T) {
            // Any exception thrown during the pass, including one from block or from a cast, is
            // caught and only printed.
            kotlin.runCatching {
                if(!FirebaseRemoteConfigUtil.getInstance().exposureHome()){
                    return@runCatching
                }

                if(!recyclerView.isAttachedToWindow){
                    return@runCatching
                }

                // runCatching is inline, so this return leaves doExposedViewsOfRecyclerView itself
                // when there is no layout manager.
                val layoutManager = recyclerView.layoutManager ?: return
                loop@ for (child in recyclerView.children) {
                    // Re-checked for each child, so if the list detaches mid-loop the remaining
                    // children are skipped.
                    if (!recyclerView.isAttachedToWindow){
                        continue
                    }else if(isItemViewExposedOfRecyclerView(recyclerView, child,viewPortBottom)){
                        val position = layoutManager.getPosition(child)
                        // Unbox瀑布流的情况
                        if (child is ViewGroup) {
                            // If any direct child of the item is a SearchRecommendWaterfallView,
                            // the first one found has its adapter, cast to
                            // RxBaseMultiQuickAdapter, forced to expose its own items, and the
                            // outer item gets no callback.
                            for (childItem in child.children) {
                                if (childItem is SearchRecommendWaterfallView) {
                                    val waterfallRecyclerView: SearchRecommendWaterfallView? = child.children.firstOrNull { it is SearchRecommendWaterfallView } as? SearchRecommendWaterfallView
                                    waterfallRecyclerView?.let {
                                        (it.adapter as RxBaseMultiQuickAdapter<*, *>).doExposedViewByForce(it,
                                            // 默认曝光位置传100
                                            100L)
                                    }
                                    continue@loop
                                }
                            }
                        }

                        // 优先调ViewHolder的曝光Callback
                        // 子组件(child:ItemView)也实现了callback时，仍然优先走Holder的情况
                        recyclerView.findViewHolderForLayoutPosition(position)?.let {
                            // The || short-circuits, so the item view is tried only when the
                            // holder is not a callback, and block runs a second time in that case;
                            // nothing happens if no holder exists for the position.
                            doExposedView(it, block(position), position) ||
                                    doExposedView(child, block(position), position)
                        }
                    }
                }
            }.onFailure { it.printStackTrace() }
        }



        /**
         * 子View曝光组件是否在屏幕可视范围内
         */
        fun isItemViewExposedByPositionOfRecyclerView(
            recyclerView: RecyclerView,
            position:Int,
            viewPortBottom:Int,
            offset: Int = 10): Boolean {

            // Returns false when the position has no laid-out view.
            return recyclerView.layoutManager
                ?.findViewByPosition(position)
                ?.let {
                    isItemViewExposedOfRecyclerView(recyclerView,it,viewPortBottom,offset)
                } ?: false
        }

        /**
         * 子View曝光组件是否在屏幕可视范围内
         */
        fun isItemViewExposedOfRecyclerView(recyclerView: RecyclerView,itemView: View,viewPortBottom:Int, offset: Int = 10): Boolean {
            val layoutManager = recyclerView.layoutManager ?: return false

            val parentViewPort = getViewLocationInWindow(recyclerView)
            val exposedViewPort = getViewLocationInWindow(itemView)

            // Vertical lists clip to viewPortBottom, where 0 means screen height. Horizontal lists
            // ignore viewPortBottom and clip to the screen width.
            return if (layoutManager.canScrollVertically()) {//纵向滑动
                isWithinLimitRegion(parentViewPort.top,
                    parentViewPort.bottom,
                    exposedViewPort.top,
                    exposedViewPort.bottom,
                    offset,
                    if(viewPortBottom != 0) viewPortBottom else SystemUtil.getScreenHeight(itemView.context))
            } else {
                isWithinLimitRegion(parentViewPort.left,
                    parentViewPort.right,
                    exposedViewPort.left,
                    exposedViewPort.right,
                    offset,
                    SystemUtil.getScreenWidth(itemView.context))
            }
        }

        // The rectangle is in window coordinates, so the list and its items are compared on the
        // same scale regardless of nesting.
        private fun getViewLocationInWindow(v:View):Rect{
            return intArrayOf(0,0).let { arr ->
                v.getLocationInWindow(arr)
                val l = arr[0]
                val t = arr[1]
                Rect(l, t, l + v.width, t + v.height)
            }
        }

        /**
         * 上级控件是否包裹着曝光控件
         */
        private fun isWithinLimitRegion(limitStart: Int,
                                        limitEnd: Int,
                                        start: Int,
                                        end: Int,
                                        offset: Int,
                                        largestBottomValue: Int): Boolean {

            // Clamps the container's end to the screen or viewport, so parts of the list that are
            // off screen don't count.
            val calculateEnd = if (limitEnd > largestBottomValue) largestBottomValue else limitEnd

            // Example: list top 100, bottom 2000, screen 1800 gives calculateEnd 1800, and offset
            // is 10. An item spanning 1790–2100 passes the third clause (1790+10 ≤ 1800). An item
            // at 1795–2100 gives 1805 and fails every clause, so at least offset pixels must show.
            return (start >= limitStart && end <= calculateEnd) || // 子元素在父元素中
                    (start < limitStart && end - offset >= limitStart) || // 子元素顶部高出父元素
                    (end > calculateEnd && start + offset <= calculateEnd) || // 子元素底部低于父元素
                    (start < limitStart && end > calculateEnd) //子元素大于父元素
        }
    }
}
