/*
 * Acts on the yes/no answer from the age-restriction modal: yes emits true at once, while no
 * deletes the listed skus, reloads the cart and resolves to a single false.
 */
package com.jd.mca.category

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CartSku
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

internal class CheckAlcoholSkusConfirm(
    private val activity: CategoryResultActivity,
    private val skus: MutableList<CartSku>
) : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(t: Boolean): ObservableSource<out Boolean> {
        return if (t) {
            Timber.i("---call onnext2")
            Observable.just(true)
        } else {
            // Age check declined: remove the restricted skus from the cart and reload it
            activity.showLoading()
            ApiFactory.getInstance().deleteCart(skus.map { it.id }, activity.mShopId).switchMap(CheckAlcoholSkusCartFetch(activity))
                .flatMap(CheckAlcoholSkusOnNext, CheckAlcoholSkusOnError) {
                    Timber.i("---call onnext5")
                    Observable.just(false)
                }.take(1)
        }
    }
}
