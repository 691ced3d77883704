/*
 * Declares a Retrofit POST endpoint that fetches home-page coupon data as an RxJava Observable.
 */
package com.jd.mca.components.coupon

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ICouponService {

    /**
     * 查询首页优惠卷
     */
    @POST("v1/coupon/couponWindow")
    fun queryHomeCouponList(
        @Body body: HomeCouponBody
    ): Observable<HomeCouponEntity>
}
