/*
 * Function object that returns SystemUtil.dip2px of 12f for the held view's context, recomputed on
 * every call.
 */
package com.jd.mca.search.widget

import android.view.View
import com.jd.mca.util.SystemUtil

internal class CenterRecommendSkuPadding(private val view: View) : () -> Int {
    override fun invoke(): Int {
        return SystemUtil.dip2px(view.context, 12f)
    }
}
