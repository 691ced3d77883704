/*
 * Top-level RecyclerView.ItemDecoration objects that set per-item spacing for different list
 * screens. Each getItemOffsets call reads the item's adapter position, converts dp values to
 * pixels with SystemUtil.dip2px, often reads the column from the view's span index, and writes the
 * sides of outRect. Several of them cast the layout manager or layout params without a check, so a
 * decoration only works on a RecyclerView whose layout manager matches those casts. When the
 * adapter is a BaseQuickAdapter, some decorations clear side margins for empty data or shift
 * positions past its header views.
 */
package com.jd.mca.widget.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jd.mca.util.SystemUtil

// 瀑布流列表的分隔条
var gridItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    // For two columns, the outer edge gets spanEdge + spanGap and the inner edge gets spanGap.
    // With 8dp and 4dp this means 12dp at each screen edge and 4 + 4 = 8dp between the columns.
    // Item 0 and single-column lists get no side margins. Only left, right and top are assigned.
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        val spanEdge = SystemUtil.dip2px(view.context, 8f)
        val spanGap = SystemUtil.dip2px(view.context, 4f)
        // The cast throws ClassCastException unless the list uses a StaggeredGridLayoutManager.
        val layoutManager = parent.layoutManager as StaggeredGridLayoutManager
        val spanCount = layoutManager.getSpanCount()
        val horParam = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = horParam.spanIndex
        outRect.top = 0
        // Any span count other than 1 or 2 leaves left and right as they were, apart from the
        // position-0 and empty-data resets below.
        if (spanCount == 2) { // 2列的处理
            if (spanIndex == 0) {
                outRect.left = spanEdge + spanGap
                outRect.right = spanGap
            } else {
                outRect.right = spanEdge + spanGap
                outRect.left = spanGap
            }
        }
        // This runs after the two-column branch, so item 0 loses its side margins whatever its
        // column.
        if (spanCount == 1 || position == 0) { //1列的处理
            outRect.left = 0
            outRect.right = 0
        }

        // 空列表去掉默认的分隔线
        if (parent.adapter is BaseQuickAdapter<*, *>) {
            // This check comes last, so empty adapter data overrides every side margin set above.
            if ((parent.adapter as BaseQuickAdapter<*, *>).data.isEmpty()) {
                outRect.left = 0
                outRect.right = 0
            }
        }
    }
}

/**
 * 3列表格的ItemDecoration
 */
var gridlayout3ItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    // The column comes from position % 3, not from the span index. It only matches the real column
    // while every item fills one span and there are no header positions. Each item gives up 6dp in
    // total (0+6, 3+3, 6+0), so all cells stay the same width. For example, position 7 gives 7 % 3
    // = 1, the middle column.
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val itemPosition = parent.getChildAdapterPosition(view)
        val spacingDp = SystemUtil.dip2px(view.context, 3f)  // 基础间距 3dp

        // 根据位置应用不同的间距
        when (itemPosition % 3) {
            0 -> {
                // 第一列
                outRect.left = 0     // 靠左
                outRect.right = spacingDp * 2   // 与中间列间距6dp
            }
            1 -> {
                // 中间列
                outRect.left = spacingDp    // 与左列间距3dp
                outRect.right = spacingDp   // 与右列间距3dp
            }
            2 -> {
                // 最后一列
                outRect.left = spacingDp * 2    // 与中间列间距6dp
                outRect.right = 0    // 靠右
            }
        }

        // 设置行间距
        outRect.top = spacingDp
        outRect.bottom = 0
    }
}

// 相似推荐的分割条
var similarGridItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    // Every span index other than 0 is treated as the right column, so the side margins only work
    // out for two columns. The first two positions, which are the first row, get a 10dp top gap.
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        val spanEdge = SystemUtil.dip2px(view.context, 8f)
        val spanGap = SystemUtil.dip2px(view.context, 4f)
        // The cast throws unless the list uses a GridLayoutManager.
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex
        var top10 = 0
        if(position == 0 || position == 1) top10 = SystemUtil.dip2px(view.context, 10f)
        outRect.top = top10
        if (spanIndex == 0) {
            outRect.left = spanEdge + spanGap
            outRect.right = spanGap
        } else {
            outRect.right = spanEdge + spanGap
            outRect.left = spanGap
        }
    }
}

/**
 * 通用相似推荐的分割条
 * 第一个和第二个item顶部添加 10dp的间距，每个item左右添加 4dp的间距
 */
var similarSafeStaggeredGridItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    // Same spacing as the GridLayoutManager version above, but the span index comes from
    // StaggeredGridLayoutManager params, so the view must be laid out by that manager.
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        val spanEdge = SystemUtil.dip2px(view.context, 8f)
        val spanGap = SystemUtil.dip2px(view.context, 4f)
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex
        val top10 = if(position == 0 || position == 1) SystemUtil.dip2px(view.context, 10f) else 0
        outRect.top = top10
        if (spanIndex == 0) {
            outRect.left = spanEdge + spanGap
            outRect.right = spanGap
        } else {
            outRect.right = spanEdge + spanGap
            outRect.left = spanGap
        }
    }
}

// 搜索专用的item边距
var searchItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    // Header views get no offsets. Grid items are spaced by column, and positions are counted from
    // the first item after the headers. If the adapter is not a BaseQuickAdapter, the header count
    // is 0.
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        val spanEdge = SystemUtil.dip2px(view.context, 8f)
        val spanGap = SystemUtil.dip2px(view.context, 4f)
        val leftRightMargin = spanEdge + spanGap
        val layoutManager = parent.layoutManager as StaggeredGridLayoutManager
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex
        val spanCount = layoutManager.spanCount
        val headerLayoutCount = (parent.adapter as? BaseQuickAdapter<*, *>)?.let {

            // 空列表去掉默认的分隔线
            if (it.data.isEmpty()) {
                outRect.left = 0
                outRect.right = 0
                // Because let is inline, this return leaves getItemOffsets itself. Only left and
                // right are cleared, and top is not set.
                return
            }

            (parent.adapter as BaseQuickAdapter<*, *>).headerLayoutCount
        } ?: 0
        if (headerLayoutCount > 0 && position < headerLayoutCount) {
            // headerView不设置左右margin
            outRect.top = 0
            outRect.left = 0
            outRect.right = 0
        } else {
            // 列表item2列的处理
            if (spanCount == 2) {
                // Example: with one header, adapter position 1 becomes spanPosition 0 and gets the
                // 12dp top gap, while position 3 becomes 2 and gets none.
                val spanPosition = position - headerLayoutCount
                val top12 = if(spanPosition == 0 || spanPosition == 1) SystemUtil.dip2px(view.context, 12f) else 0
                outRect.top = top12
                if (spanIndex == 0) {
                    outRect.left = leftRightMargin
                    outRect.right = spanGap
                } else {
                    outRect.right = leftRightMargin
                    outRect.left = spanGap
                }
            }
            //1列的处理
            if (spanCount == 1) {
                // In one column, each item is inset by 12dp (8 + 4) on the top, left and right.
                outRect.top = leftRightMargin
                outRect.left = leftRightMargin
                outRect.right = leftRightMargin
            }
        }
    }
}


// 订单review普通的分割条
var orderReviewNormalItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    // Every item after the first gets an 8dp left offset. The first item sits flush, and no other
    // side is set.
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        val spanEdge = SystemUtil.dip2px(view.context, 8f)
        if (position > 0) {
            outRect.left = spanEdge
        } else {
            outRect.left = 0
        }

    }
}

// 订单review 更多的分割条
var orderReviewMoreItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        // A negative dp value is used here. A negative left offset pulls each item after the first
        // back toward the previous one, so they overlap.
        val spanEdge = SystemUtil.dip2px(view.context, -20f)
        if (position > 0) {
            outRect.left = spanEdge
        } else {
            outRect.left = 0
        }

    }
}


var bottomOffsetDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    // Only the last adapter item gets a 120dp bottom offset. The count > 0 check keeps position
    // NO_POSITION (-1) from matching count - 1 on an empty list. Using outRect.set clears all four
    // sides for every other item.
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val count = state.itemCount
        val position = parent.getChildAdapterPosition(view)
        if (count > 0 && position == count - 1) {
            outRect.set(0, 0, 0, SystemUtil.dip2px(view.context, 120f))
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}

// 再次购买item的边距
var orderAgainItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        val spanEdge = SystemUtil.dip2px(view.context, 8f)
        val spanGap = SystemUtil.dip2px(view.context, 4f)

        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex
        // This expects three columns. Span 0 gets 12dp on the left, span 1 gets 4dp on both sides,
        // and any higher span index is treated as the right column with 12dp on the right.
        when (spanIndex) {
            0 -> {
                outRect.left = spanEdge + spanGap
                outRect.right = spanGap
            }
            1 -> {
                outRect.right = spanGap
                outRect.left = spanGap
            }
            else -> {
                outRect.left = spanGap
                outRect.right = spanEdge + spanGap
            }
        }
        // Positions 0 to 2 form the first row and get a 12dp top gap. Every item gets an 8dp
        // bottom gap.
        if (position < 3) {
            outRect.top = spanEdge + spanGap
        } else {
            outRect.top = 0
        }
        outRect.bottom = spanEdge

        // 空列表去掉默认的分隔线
        if (parent.adapter is BaseQuickAdapter<*, *>) {
            // With empty data, only the side margins are cleared. The top and bottom values set
            // above stay.
            if ((parent.adapter as BaseQuickAdapter<*, *>).data.isEmpty()) {
                outRect.left = 0
                outRect.right = 0
            }
        }

    }
}


// 分类CMS页面表格的ItemDecoration
var gridlayoutCMSCategoryItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val itemPosition = parent.getChildAdapterPosition(view)
        val gridLayoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = gridLayoutManager.spanCount
        // Four columns use a 2dp base and any other count uses 4dp. The column is taken from
        // position % spanCount, not from the span index.
        val spanBase = if(spanCount == 4) 2f else 4f

        // 根据位置应用不同的间距
        when (itemPosition % spanCount) {
            0 -> {
                // 第一列
                outRect.left = 0     // 靠左
                // With four columns, column 0 gets right 6, column 1 gets 2/4, column 2 gets 4/2
                // and column 3 gets left 6. Every item totals 6dp and every gap is 8dp. With three
                // columns, the edge columns give 8dp and the middle gives 4 + 4, so each gap is
                // 12dp.
                outRect.right = SystemUtil.dip2px(view.context, spanBase + 4f)   // 右侧间距 spanBase+4 dp
            }
            // The 0 branch is checked first, so with spanCount 1 every item takes that branch.
            spanCount - 1 -> {
                // 最后一列
                outRect.left = SystemUtil.dip2px(view.context, spanBase + 4f)    // 左侧间距 spanBase+4 dp
                outRect.right = 0    // 靠右
            }
            else -> {
                // 中间
                if(spanCount == 4){
                    // Only columns 1 and 2 reach this point when there are four columns, so
                    // anything that is not 1 is column 2.
                    if(itemPosition % 4 == 1){
                        // 第二列
                        outRect.left = SystemUtil.dip2px(view.context, spanBase)
                        outRect.right = SystemUtil.dip2px(view.context, spanBase + 2f)
                    }else{
                        // 第三列
                        outRect.left = SystemUtil.dip2px(view.context, spanBase + 2f)
                        outRect.right = SystemUtil.dip2px(view.context, spanBase)
                    }
                }else{
                    outRect.left = SystemUtil.dip2px(view.context, spanBase)
                    outRect.right = SystemUtil.dip2px(view.context, spanBase)
                }
            }
        }
    }
}


/**
 * 中间推荐的瀑布流商品间距
 * header之后 view type 为 1、2 的item，外侧添加 12dp、内侧添加 4dp 的左右间距
 */
val centerRecommendSkuWaterfallDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    // The adapter cast has no check, so it throws unless the adapter is a BaseQuickAdapter.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as BaseQuickAdapter<*, *>
        val headerLayoutCount = adapter.headerLayoutCount
        val itemPosition = parent.getChildAdapterPosition(view)
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex


        // lazy means the pixel values are only computed for items that actually get margins.
        val minMargin = lazy {  SystemUtil.dip2px(view.context, 4f) }
        val padding = lazy {  SystemUtil.dip2px(view.context, 12f) }
        // The base implementation empties outRect, so items that fail the check below get no
        // offsets.
        super.getItemOffsets(outRect, view, parent, state)

        val viewType = parent.adapter?.getItemViewType(itemPosition)

        // Only items after the headers whose adapter view type is 1 or 2 get the 12dp outer and
        // 4dp inner side margins. The view type is looked up by adapter position.
        if(itemPosition >= headerLayoutCount && (viewType == 1 || viewType == 2) ){
            if (spanIndex == 0) {
                outRect.left = padding.value
                outRect.right = minMargin.value
            } else {
                outRect.left = minMargin.value
                outRect.right = padding.value
            }

        }
    }
}
