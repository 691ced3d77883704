/*
 * Ignores the incoming confirmation and sends one delete request for the sku ids given at
 * construction, scoped to the activity's current shop id.
 */
package com.jd.mca.category

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

internal class NoAvailableDeleteRequest(private val skus: MutableList<Long>, private val activity: CategoryResultActivity) : Function<Boolean, ObservableSource<out ColorResultEntity<Unit>>> {
    override fun apply(t: Boolean): ObservableSource<out ColorResultEntity<Unit>> {
        return ApiFactory.getInstance().deleteCart(skus, activity.mShopId)
    }
}
