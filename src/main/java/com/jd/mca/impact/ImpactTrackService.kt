/*
 * Declares two Retrofit calls, one for app install and one for app open. Both post the same
 * ImpactReqTrack body and emit the parsed ImpactTrackEntity through an RxJava Observable. Both
 * result fields are nullable, so callers must handle a missing click id or landing page.
 */
package com.jd.mca.impact

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * impact 跳转/安装归因服务（ApiFactory.IMPACT_TRACK_API_URL）
 */
interface ImpactTrackService {
    @POST("install")
    fun postAppInstall(@Body body: ImpactReqTrack): Observable<ImpactTrackEntity>

    @POST("open")
    fun postAppOpen(@Body body: ImpactReqTrack): Observable<ImpactTrackEntity>
}

/** 归因结果：clickId 与落地页 */
data class ImpactTrackEntity(val clickId: String?, val landingPage: String?)

/** 安装/打开事件 */
data class ImpactReqTrack(
    val campaignId: Int,
    val propertyId: Int,
    val eventTypeId: Int,
    val eventDate: String,
    val orderId: String,
    val landingPageUrl: String?
)
