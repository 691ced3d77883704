/*
 * Page startup trace reported as main_profile_tab unless the caller passes another name.
 */
package com.jd.mca.util.analytics.trace

class StartupMainProfileTab(private val traceName: String = "main_profile_tab") : BasePageStartupTrace() {

    override fun getTraceName() = traceName
}
