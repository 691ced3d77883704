/*
 * Google Maps helpers. Maps count as available only when Play Services reports success and the
 * app-level googleServiceAvailable flag is also set. Any view can be rendered into a marker bitmap
 * through IconGenerator.
 */
package com.jd.mca.util

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.maps.android.ui.IconGenerator
import com.jd.mca.JDApplication
import com.jd.mca.base.AppPreferences

object GoogleMapUtils {
    fun available(): Boolean {
        return googleMapAvailable() && AppPreferences.appViewModel.googleServiceAvailable
    }

    fun googleMapAvailable(): Boolean {
        val apiAvailable = GoogleApiAvailability.getInstance()
        // Any status other than SUCCESS, such as an update being required, counts as unavailable.
        return apiAvailable.isGooglePlayServicesAvailable(JDApplication.getInstance()) == ConnectionResult.SUCCESS
    }

    fun buildMarkerIcon(view: View,context:Context): Bitmap {
        val iconFactory = IconGenerator(context)
        iconFactory.setContentView(view)
        // A null background removes IconGenerator's default bubble frame, so the bitmap shows only
        // the view.
        iconFactory.setBackground(null)
        return  iconFactory.makeIcon()
    }
}
