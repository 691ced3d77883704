/*
 * Page startup trace reported as product_detail_page unless the caller passes another name.
 */
package com.jd.mca.util.analytics.trace

class StartupProductDetailPageTab(private val traceName: String = "product_detail_page") : BasePageStartupTrace() {

    override fun getTraceName() = traceName
}
