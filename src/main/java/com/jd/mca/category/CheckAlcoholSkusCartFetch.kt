/*
 * Runs after the age-restricted skus have been deleted from the cart: it ignores the delete result
 * and requests the cart list for the activity's current shop, passing an empty list as the first
 * argument, which yields the cart paired with an Int.
 */
package com.jd.mca.category

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CartEntity
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import kotlin.Unit

internal class CheckAlcoholSkusCartFetch(private val activity: CategoryResultActivity) :
    Function<ColorResultEntity<Unit>, ObservableSource<out Pair<ColorResultEntity<CartEntity>, Int>>> {
    override fun apply(it: ColorResultEntity<Unit>): ObservableSource<out Pair<ColorResultEntity<CartEntity>, Int>> {
        return ApiFactory.getInstance().getCartList(emptyList(), activity.mShopId)
    }
}
