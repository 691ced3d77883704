/*
 * Page startup trace reported as search_page unless the caller passes another name.
 */
package com.jd.mca.util.analytics.trace

class StartupSearchPageTab(private val traceName: String = "search_page"): BasePageStartupTrace() {

    override fun getTraceName() = traceName
}
