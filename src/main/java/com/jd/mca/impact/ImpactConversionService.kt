/*
 * Declares a Retrofit call that posts one conversion record and emits the raw, unparsed response
 * body through an RxJava Observable. The customer id, customer email and promo code may be null.
 */
package com.jd.mca.impact

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * impact 转化上报服务（ApiFactory.IMPACT_CONVERSION_API_URL）
 */
interface ImpactConversionService {
    /**
     * The path is relative and resolves against the base URL of whichever Retrofit instance
     * creates this service.
     */
    @POST("Conversions")
    fun postConversion(@Body body: ImpactReqConversion): Observable<ResponseBody>
}

/** 转化事件，actionTrackerId 见 Constants.IMPACT_CONVERSION_ACTION_* */
data class ImpactReqConversion(
    val campaignId: Int,
    val actionTrackerId: Int,
    val eventTypeId: Int,
    val eventDate: String,
    val orderId: String,
    val clickId: String,
    val customerId: String?,
    val customerEmail: String?,
    val orderPromoCode: String?
)
