/*
 * Maps a delete confirmation to the delete-cart request for the sku ids given at construction. The
 * Boolean is ignored, so any cancel filtering has to happen upstream.
 */
package com.jd.mca.cart

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

/**
 * 删除
 */
class NoAvailableDeleteCart(private val skus: List<Long>) : Function<Boolean, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(confirmed: Boolean): ObservableSource<out ColorResultEntity<Unit>> {
        return ApiFactory.instance.deleteCart(skus)
    }
}
