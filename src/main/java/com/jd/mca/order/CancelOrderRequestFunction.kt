/*
 * Request step for an Rx flatMap. It sends each CancelOrderBody to cancelOrder through the
 * ApiFactory singleton and returns that result stream, so one request starts per body.
 */
package com.jd.mca.order

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.CancelOrderBody
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

internal object CancelOrderRequestFunction :
    Function<CancelOrderBody, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(body: CancelOrderBody): ObservableSource<out ColorResultEntity<Unit>> {
        return ApiFactory.getInstance().cancelOrder(body)
    }
}
