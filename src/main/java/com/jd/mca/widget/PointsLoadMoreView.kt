/*
 * Supplies the adapter library's load-more footer with a shared layout and its loading and failure
 * views, and returns 0 as the load-end view id.
 */
package com.jd.mca.widget

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.jd.mca.R

class PointsLoadMoreView: LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.load_more_common_layout
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_ongoing
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_fail
    }

    override fun getLoadEndViewId(): Int {
        return 0
    }
}
