/*
 * Inflates the home top bar background layout and attaches it to this FrameLayout on construction,
 * so the refresh header inside that layout exists as soon as the view is built.
 */
package com.jd.mca.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jd.mca.databinding.HomeBackgroundLayoutBinding

/**
 * Holds the home top bar background with its refresh header (R.id.refresh_header_view).
 */
class HomeTopBarHolderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        HomeBackgroundLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
