/*
 * Turns a search trigger into the pickup-info API request for a fixed page number. The keyword and
 * country code are read from the fragment.
 */
package com.jd.mca.settlement.pickup

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.settlement.model.PickupInfoBody
import com.jd.mca.settlement.model.PickupInfoEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class SearchRequestFunction(
    private val fragment: OrderPickupStationFragment,
    private val pageNum: Int
) :
    Function<Unit, ObservableSource<out CodeResultEntity<PickupInfoEntity>>> {

    /**
     * The fragment's fields are read each time apply runs, not when the function is built, so a
     * keyword or country changed before the trigger is the one sent in the request.
     */
    override fun apply(ignore: Unit): ObservableSource<out CodeResultEntity<PickupInfoEntity>> =
        ApiFactory.getInstance().getPickupInfo(
            PickupInfoBody(
                true,
                keyword = fragment.mapSearchKeyword,
                pageNum = pageNum,
                countryCode = fragment.countryCode
            )
        )
}
