package com.jd.mca.address

import com.jd.mca.util.LocationResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hides the edit screen's loading indicator when a location result arrives, whatever it contains.
 */
private class LocationDismissLoadingConsumer(val activity: EditAddressNewActivity):
    Consumer<LocationResult> {
    override fun accept(it: LocationResult) {
        activity.dismissLoading()
    }
}
