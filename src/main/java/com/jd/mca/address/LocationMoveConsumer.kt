/*
 * Reacts to a location result by storing the position as the activity's user location. It then
 * logs the position to analytics and centres the map on it at the activity's default zoom.
 */
package com.jd.mca.address

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.jd.mca.util.LocationResult
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer

private class LocationMoveConsumer(val activity: EditAddressNewActivity, val map: GoogleMap):
    Consumer<LocationResult> {
    override fun accept(it: LocationResult) {
        // A result with null data does nothing, so the user location, analytics and camera all
        // stay unchanged.
        it.data?.apply {
            activity.userLocation = this
            JDAnalytics.trackEvent(
                activity.pageId,
                "addressLocationResult",
                mapOf(
                    "is_add" to if (activity.isAdd) "1" else "0",
                    "latitude" to latitude.toString(),
                    "longitude" to longitude.toString(),
                    "type" to activity.enterType
                )
            )
            val currentLatLng = LatLng(latitude, longitude)
            // moveCamera jumps straight to the position without animating.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, activity.mDefaultZoom))
        }
    }
}
