/*
 * Maps the answer to the age prompt to a Boolean stream: agreeing emits true at once, while
 * declining shows the loading indicator, removes the listed cart lines and ends in false.
 */
package com.jd.mca.cart

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CartSku
import com.jd.mca.base.BaseActivity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import timber.log.Timber

class CheckAlcoholAnswerFunction(private val fragment: CartFragment, private val skus: List<CartSku>)
    : Function<Boolean, ObservableSource<out Boolean>> {

    override fun apply(isAgree: Boolean): ObservableSource<out Boolean> {
        return if (isAgree) {
            Timber.i("---call onnext2")
            Observable.just(true)
        } else {
            (fragment.context as? BaseActivity<*>)?.showLoading()
            // The request sends each sku's cart line id, and CheckAlcoholAgeResult then reloads
            // the cart and emits a single false.
            ApiFactory.getInstance().deleteCart(skus.map { it.id }, null)
                .switchMap(CheckAlcoholAgeResult(fragment))
        }
    }
}
