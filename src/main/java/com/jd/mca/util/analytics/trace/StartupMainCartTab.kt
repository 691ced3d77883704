/*
 * Page startup trace reported as main_cart_tab unless the caller passes another name.
 */
package com.jd.mca.util.analytics.trace

class StartupMainCartTab(private val traceName: String = "main_cart_tab") : BasePageStartupTrace() {

    override fun getTraceName() = traceName
}
