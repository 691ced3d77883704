/*
 * Declares Retrofit POST calls that send a body and emit replies through RxJava Observables.
 */
package com.jd.mca.aftersale.model

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface IAfterSaleService {
    @POST("v1/after_sale/list")
    fun getAfterSaleList(@Body body: AfterSaleListBody): Observable<AfterSaleListWrapper>

    /**
     * Its reply stays an unparsed raw ResponseBody.
     */
    @POST("v1/after_sale/cancel")
    fun cancelAfterSale(@Body body: CancelAfterSaleBody): Observable<ResponseBody>
}
