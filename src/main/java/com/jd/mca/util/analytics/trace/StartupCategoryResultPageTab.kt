/*
 * Page startup trace reported as category_result_page unless the caller passes another name.
 */
package com.jd.mca.util.analytics.trace

class StartupCategoryResultPageTab(private val traceName: String = "category_result_page") : BasePageStartupTrace() {

    override fun getTraceName() = traceName
}
