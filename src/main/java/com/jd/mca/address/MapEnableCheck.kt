/*
 * Answers, when invoked as a function, whether GoogleMapUtils reports maps available.
 */
package com.jd.mca.address

import com.jd.mca.util.GoogleMapUtils

internal object MapEnableCheck : () -> Boolean {
    override fun invoke() = GoogleMapUtils.available()

}
