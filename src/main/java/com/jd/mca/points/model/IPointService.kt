/*
 * Retrofit endpoints for member points, each a POST with a request body: account detail, history
 * records and a card's point configuration, all returned as RxJava Observables.
 */
package com.jd.mca.points.model

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface IPointService {
    /**
     * 积分详情
     */
    @POST("v1/member/account")
    fun queryPointsDetail(@Body body: PointDetailBody): Observable<PointDetail>

    /**
     * 查询积分流水记录
     */
    @POST("v1/member/history")
    fun queryPointHistory(@Body body: PointHistoryBody): Observable<PointHistory>

    /**
     * 查询会员卡积分配置详情
     */
    @POST("v1/member/card/point")
    fun queryCardPoint(@Body body: CardPointBody): Observable<CardPointEntity>
}
