/*
 * Vertical linear layout whose canScrollVertically is always false, so the RecyclerView does not
 * scroll vertically itself.
 */
package com.jd.mca.settlement

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NonScrollingLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
