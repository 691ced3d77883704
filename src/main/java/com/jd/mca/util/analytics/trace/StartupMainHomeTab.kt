/*
 * Page startup trace reported as main_home_tab unless the caller passes another name.
 */
package com.jd.mca.util.analytics.trace

class StartupMainHomeTab(private val traceName: String = "main_home_tab") : BasePageStartupTrace() {

    override fun getTraceName() = traceName
}
