/*
 * A vertical, non-reversed linear layout manager that always disables vertical scrolling, because
 * canScrollVertically returns false.
 */
package com.jd.mca.order

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
