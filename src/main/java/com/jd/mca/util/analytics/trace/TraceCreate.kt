/*
 * Chooses a page startup trace from the runtime type of a fragment or activity. Objects with no
 * matching type get null, so the caller can skip tracing them.
 */
package com.jd.mca.util.analytics.trace

import com.jd.mca.cart.CartFragment
import com.jd.mca.center.fragment.CenterFragment
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.order.OrderCashierActivity
import com.jd.mca.product.ProductDetailActivity
import com.jd.mca.search.SearchActivity
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.settlement.OrderConfirmActivity

object TraceCreate {

    /**
     * Each call returns a new, unstarted trace, and the first matching branch wins. A null
     * argument matches no type and returns null. For example, a HomeFragment gets a trace named
     * main_home_tab.
     */
    fun create(t: Any?): IMcaTrace? {
        return when (t) {
            is HomeFragment -> StartupMainHomeTab()
            is CartFragment -> StartupMainCartTab()
            is CenterFragment -> StartupMainProfileTab()
            is SearchActivity -> StartupSearchPageTab()
            is SearchResultActivity -> StartupSearchResultPageTab()
            is ProductDetailActivity -> StartupProductDetailPageTab()
            is OrderConfirmActivity -> StartupCheckoutPageTab()
            is OrderCashierActivity -> StartupCashierPageTab()
            else -> null
        }
    }
}
