/*
 * When the map is ready, registers a camera-idle listener that passes that map to the station
 * fragment's changeRectStation, then centers the station flow layout.
 */
package com.jd.mca.settlement.pickup

import io.reactivex.rxjava3.functions.Consumer

class MapReadyConsumer(
    private val mapFragment: OrderPickupMapFragment,
    private val stationFragment: OrderPickupStationFragment
) : Consumer<Unit> {

    override fun accept(ignore: Unit) {
        // If googleMap is still null, no listener is registered, but moveMiddle still runs.
        mapFragment.googleMap?.let { googleMap ->
            googleMap.setOnCameraIdleListener {
                stationFragment.changeRectStation(googleMap)
            }
        }
        stationFragment.mBinding.pickupStationFlowLayout.moveMiddle()
    }

}
