/*
 * Page startup trace reported as main_membership_tab unless the caller passes another name.
 */
package com.jd.mca.util.analytics.trace

class StartupMainMembershipTab(private val traceName: String = "main_membership_tab") : BasePageStartupTrace() {

    override fun getTraceName(): String {
        return traceName
    }
}
