/*
 * Page startup trace reported as cashier_page unless the caller passes another name.
 */
package com.jd.mca.util.analytics.trace

class StartupCashierPageTab(private val traceName: String = "cashier_page") : BasePageStartupTrace() {

    override fun getTraceName() = traceName

}
