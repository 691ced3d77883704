/*
 * Gives the list library's load-more footer its layout and the view IDs to show while loading and
 * after a failure; the end-view ID is 0.
 */
package com.jd.mca.cms.widget

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.jd.mca.R

class CMSWaterfallLoadMoreView : LoadMoreView() {

    override fun getLayoutId(): Int {
        return R.layout.load_more_home_layout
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
