/*
 * Maps the adapter library's load-more footer states (loading, failed, ended) to views in
 * load_more_common_layout by id.
 */
package com.jd.mca.widget

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.jd.mca.R

class CommonLoadMoreView : LoadMoreView() {
    override fun getLayoutId() = R.layout.load_more_common_layout

    override fun getLoadingViewId() = R.id.load_more_ongoing

    override fun getLoadFailViewId() = R.id.load_more_fail

    override fun getLoadEndViewId() = R.id.load_more_end
}
