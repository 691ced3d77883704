/*
 * Hides the activity's loading indicator after each delete result without checking the result's
 * content. The context must be a BaseActivity.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

class CartFragmentItemDeletesDismissLoading(private val fragment: CartFragment) : Consumer<ColorResultEntity<Unit>> {

    override fun accept(it: ColorResultEntity<Unit>) {
        (fragment.context as BaseActivity<*>).dismissLoading()
    }
}
