/*
 * A vertical composite view that inflates the pickup station layout and shows a station address
 * title, a station name, an optional address and a titled pickup time. Callers push text in
 * through setData, setStation and setTime. The time part is handed to the nested PickupTimeView,
 * and timeClick forwards that view's clicks. Clicks on the store block arrive through
 * stationClick.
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

class PickupStationView @JvmOverloads constructor(context: Context,
                         attrs: AttributeSet? = null,
                         defStyleAttr: Int = 0,
                         defStyleRes: Int = 0) :
    LinearLayout (context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflation
     * must stay above the findViewById fields or their lookups would find nothing.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.pickup_station_info_view, this)
    }

    private val storeLayout = findViewById<View>(R.id.pickup_store_address_layout)
    private val storeName = findViewById<TextView>(R.id.pickup_store_name)
    private val storeAddressTitle = findViewById<TextView>(R.id.pickup_store_address_title)
    private val storeAddress = findViewById<TextView>(R.id.pickup_store_address)
    private val pickupTime = findViewById<PickupTimeView>(R.id.pickup_time_view)
    fun setData(stationTitle: String, timeTitle: String) {
        storeAddressTitle.text = stationTitle
        pickupTime.setData(timeTitle)
    }

    fun setStation(name: String, address: String) {
        storeName.text = name
        // The address is an empty string when there is nothing to show, and then the address line
        // is hidden; a non-empty value sets VISIBLE again in case an earlier call hid it.
        if (address.isNullOrEmpty()) {
            storeAddress.visibility = View.GONE
        } else {
            storeAddress.text = address
            storeAddress.visibility = View.VISIBLE
        }
    }

    fun setTime(time: String) {
        pickupTime.setTime(time)
    }

    /**
     * Each click is mapped to the store block itself, so subscribers get a View instead of Unit.
     */
    fun stationClick(): Observable<View> = storeLayout.clicks().map { storeLayout }

    fun timeClick(): Observable<View> = pickupTime.timeClick()
}
