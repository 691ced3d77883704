/*
 * Supplies the layout and view ids that a load-more footer uses for its loading and failed states,
 * and returns 0 for the end view.
 */
package com.jd.mca.widget

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.jd.mca.R

class DealsWaterfallLoadMoreView : LoadMoreView() {
    override fun getLayoutId() = R.layout.load_more_deals_layout

    override fun getLoadingViewId(): Int = R.id.load_more_ongoing

    override fun getLoadFailViewId() = R.id.load_more_fail

    override fun getLoadEndViewId() = 0
}
