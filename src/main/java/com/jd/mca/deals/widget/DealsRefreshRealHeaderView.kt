/*
 * Refresh header that keeps the behaviour of RefreshRealHeaderView and only replaces its
 * background, at construction time, with a drawable built from a color resource.
 */
package com.jd.mca.deals.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.jd.mca.R
import com.jd.mca.widget.RefreshRealHeaderView

class DealsRefreshRealHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RefreshRealHeaderView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        background = ContextCompat.getDrawable(context, R.color.color_fbfbfb)
    }
}
