/*
 * Page startup trace reported as search_result_page unless the caller passes another name.
 */
package com.jd.mca.util.analytics.trace

class StartupSearchResultPageTab(private val traceName: String = "search_result_page"): BasePageStartupTrace() {

    override fun getTraceName(): String = traceName
}
