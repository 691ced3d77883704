package com.jd.mca.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Row container that a swipe moves aside to reveal its delete action (see ItemTouchCallback).
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
