package com.jd.mca.cms.adapter

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.jd.mca.R

/**
 * Load-more footer of a sku-pool waterfall whose end can be swiped up to the next pool tab.
 */
class LoadMoreWaterfall : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.sku_pool_load_more_common_layout
    override fun getLoadingViewId(): Int = R.id.load_more_ongoing
    override fun getLoadFailViewId(): Int = R.id.load_more_fail
    override fun getLoadEndViewId(): Int = R.id.load_more_end
}

/**
 * Load-more footer of a sku-pool waterfall without the swipe-to-next-tab end.
 */
class LoadMoreWaterfallNormal : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.load_more_sku_pool_normal_layout
    override fun getLoadingViewId(): Int = R.id.load_more_ongoing
    override fun getLoadFailViewId(): Int = R.id.load_more_fail
    override fun getLoadEndViewId(): Int = R.id.load_more_end
}
