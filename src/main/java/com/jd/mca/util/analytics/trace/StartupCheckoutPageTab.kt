/*
 * Page startup trace reported as checkout_page unless the caller passes another name.
 */
package com.jd.mca.util.analytics.trace

class StartupCheckoutPageTab(private val traceName: String = "checkout_page") : BasePageStartupTrace() {

    override fun getTraceName() = traceName
}
