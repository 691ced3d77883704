/*
 * Decides whether the flow may go on when age-restricted skus are in the cart. With none, it emits
 * true straight away; otherwise it shows a yes/no modal and passes the answer to
 * CheckAlcoholSkusConfirm, which either continues or removes those skus.
 */
package com.jd.mca.category

import com.jd.mca.R
import com.jd.mca.api.entity.CartSku
import com.jd.mca.base.JD
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

internal class CheckAlcoholSkusFilter(
    private val skus: MutableList<CartSku>,
    private val activity: CategoryResultActivity
) :
    Function<MutableList<CartSku>, ObservableSource<out Boolean>> {
    override fun apply(it: MutableList<CartSku>): ObservableSource<out Boolean> {
        // The check uses the skus given to the constructor; the list passed to apply is ignored.
        return if (skus.isEmpty()) {
            Timber.i("---call onnext1")
            Observable.just(true)
        } else {
            JD.showModal(
                activity,
                title = activity.cart?.ageRestrictedTitle
                    ?: activity.getString(R.string.cart_agepopup_title),
                content = activity.cart?.ageRestrictedContent
                    ?: activity.getString(R.string.cart_agepopup_msg),
                confirmText = activity.getString(R.string.common_yes),
                cancelText = activity.getString(R.string.common_no)
            ).switchMap(CheckAlcoholSkusConfirm(activity, skus))
        }
    }
}
