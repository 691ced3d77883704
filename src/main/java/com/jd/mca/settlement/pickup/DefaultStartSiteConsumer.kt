/*
 * Applies a pickup-origin API result to the station fragment's map start point and stored
 * coordinates. It falls back to the default start point when the call fails or returns no data.
 */
package com.jd.mca.settlement.pickup

import com.jd.mca.Constants
import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.api.entity.isSuccessful
import com.jd.mca.settlement.model.PickupOriginEntity
import io.reactivex.rxjava3.functions.Consumer

class DefaultStartSiteConsumer(private val fragment: OrderPickupStationFragment) :
    Consumer<CodeResultEntity<PickupOriginEntity>> {
    override fun accept(result: CodeResultEntity<PickupOriginEntity>) {
        // Code 8888 is handled like a success here, so its data, when present, is applied too.
        if (result.code_2.isSuccessful() || 8888 == result.code_2) {
            val data = result.data
            if (null != data) {
                fragment.mMapFragment?.updateStartPoint(data)
                fragment.mStartPointLat = data.lat
                fragment.mStartPointLng = data.lng
                // The keyword is cleared only when a real origin is applied; both fallback
                // branches leave the keyword and the stored coordinates unchanged.
                fragment.mKeyWord = ""
            } else {
                fragment.mMapFragment?.updateStartPoint(Constants.MAP_DEFAULT_START_POINT)
            }
        } else {
            fragment.mMapFragment?.updateStartPoint(Constants.MAP_DEFAULT_START_POINT)
        }
    }
}
