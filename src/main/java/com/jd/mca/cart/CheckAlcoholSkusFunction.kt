/*
 * Starts the age check: with no listed skus it emits true at once; otherwise it shows a yes/no
 * modal whose answer CheckAlcoholAnswerFunction turns into true or, after deleting those skus,
 * false.
 */
package com.jd.mca.cart

import com.jd.mca.R
import com.jd.mca.api.entity.CartSku
import com.jd.mca.base.JD

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import timber.log.Timber

class CheckAlcoholSkusFunction(private val skus: List<CartSku>, private val fragment: CartFragment)
    : Function<List<CartSku>, ObservableSource<out Boolean>> {

    override fun apply(it: List<CartSku>): ObservableSource<out Boolean> {
        // The choice rests on the constructor's skus; the incoming list is ignored.
        return if (skus.isEmpty()) {
            Timber.i("---call onnext1")
            Observable.just(true)
        } else {
            // Cart text is used only when it is neither null nor empty; otherwise the string
            // resource is shown instead.
            val title = fragment.cart?.ageRestrictedTitle.takeIf { !it.isNullOrEmpty() }
                ?: fragment.getString(R.string.cart_agepopup_title)
            val content = fragment.cart?.ageRestrictedContent.takeIf { !it.isNullOrEmpty() }
                ?: fragment.getString(R.string.cart_agepopup_msg)
            JD.showModal(fragment.requireContext(), title, content,
                fragment.getString(R.string.common_yes), fragment.getString(R.string.common_no))
                .switchMap(CheckAlcoholAnswerFunction(fragment, skus))
        }
    }
}
