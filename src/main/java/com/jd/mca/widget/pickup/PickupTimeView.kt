/*
 * A vertical view that inflates the pickup time layout, shows a title and a time value that are
 * set separately, and exposes clicks on the whole view.
 */
package com.jd.mca.widget.pickup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import io.reactivex.rxjava3.core.Observable

class PickupTimeView @JvmOverloads constructor(context: Context,
                      attrs: AttributeSet? = null,
                      defStyleAttr: Int = 0,
                      defStyleRes: Int = 0): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * This inflation sits above the findViewById fields because initializers run in declaration
     * order.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.pickup_time_view, this)
    }

    private val pickupTimeTitle = findViewById<TextView>(R.id.pickup_time_title)
    private val pickupTime = findViewById<TextView>(R.id.pickup_time_value)

    fun setData(title: String) {
        pickupTimeTitle.text = title
    }

    fun setTime(time: String) {
        pickupTime.text = time
    }

    /**
     * The whole view is the click target, not just the value text, and each click emits this view.
     */
    fun timeClick(): Observable<View> = clicks().map { this }
}
