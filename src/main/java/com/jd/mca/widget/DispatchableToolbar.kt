package com.jd.mca.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.Toolbar

/**
 * Toolbar that never consumes touch events itself, so they can reach the views beneath it.
 */
class DispatchableToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Toolbar(context, attrs, defStyleAttr) {
    /**
     * Returning false leaves every touch unconsumed, so the parent keeps dispatching it to views
     * beneath.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
