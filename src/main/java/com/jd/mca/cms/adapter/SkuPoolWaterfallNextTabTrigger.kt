/*
 * Callback for advancing a SKU-pool waterfall to its next tab.
 */
package com.jd.mca.cms.adapter

interface SkuPoolWaterfallNextTabTrigger {
    fun switchNextTab()
}
