/*
 * Retrofit interface for pickup POST calls: each method posts its body to a relative path and
 * returns an Observable of a CodeResultEntity wrapping its typed result.
 */
package com.jd.mca.settlement.model

import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.components.cms.WarehouseBody

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ISettlementService {

    @POST("v2/pickup/info")
    fun getPickupInfo(@Body body: PickupInfoBody): Observable<CodeResultEntity<PickupInfoEntity>>

    @POST("v2/pickup/promise")
    fun getSitePromiseTime(@Body body: PickupCalendarBody): Observable<CodeResultEntity<PickupPromiseEntity>>

    /**
     * Callers may omit the body, in which case a new default WarehouseBody is sent.
     */
    @POST("v2/pickup/filter/condition")
    fun getSiteFilter(@Body body: WarehouseBody = WarehouseBody()): Observable<CodeResultEntity<PickupStationFilterEntity>>

    @POST("v1/pickup/default/originInfo")
    fun getDefaultOriginInfo(@Body body: LocationBody): Observable<CodeResultEntity<PickupOriginEntity>>

}
