/*
 * Declares Retrofit POST calls to the CMS API; each sends its argument as the request body and
 * returns an RxJava Observable of the parsed response.
 */
package com.jd.mca.components.cms

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ICmsService {
    @POST("v1/cms/home/aggregate/floors/sku/page")
    fun getHomeFloorPageSkus(
        @Body body: HomeFloorPageSkusBody
    ): Observable<CMSFloorPageSkusResp>


    @POST("v1/cms/advertise/info")
    fun getHomeAdInfo(
        @Body body: HomeAdInfoBody = HomeAdInfoBody()
    ): Observable<HomeAdInfoEntity>
}
