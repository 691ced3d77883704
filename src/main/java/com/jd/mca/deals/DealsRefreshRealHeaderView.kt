/*
 * A deals pull-to-refresh header that differs from RefreshRealHeaderView only in its background.
 */
package com.jd.mca.deals

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.jd.mca.widget.RefreshRealHeaderView

class DealsRefreshRealHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : RefreshRealHeaderView(context, attrs, defStyleAttr, defStyleRes) {
    init {
        // This runs after the superclass constructor, so it overrides any background set there.
        setBackground(ContextCompat.getDrawable(context, R.color.transparent))
    }
}
