package com.jd.mca.home.widget

import android.content.Context
import android.util.AttributeSet
import com.jd.mca.widget.RefreshRealHeaderView

/**
 * The home top bar's refresh header; HomeRefreshMockHeaderView hands it the pull.
 */
class HomeRefreshRealHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RefreshRealHeaderView(context, attrs, defStyleAttr, defStyleRes)
