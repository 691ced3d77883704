/*
 * Writes home SKU messages to the Timber debug log.
 */
package com.jd.mca.cms.adapter

import timber.log.Timber

fun logHomeSku(msg: String) {
    Timber.d(msg.toString())
}
