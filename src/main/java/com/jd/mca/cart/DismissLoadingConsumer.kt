/*
 * Hides the loading indicator when a color result arrives and ignores the result; the cast throws
 * if the fragment's context is not a BaseActivity.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity

import io.reactivex.rxjava3.functions.Consumer

class DismissLoadingConsumer(private val fragment: CartFragment) : Consumer<ColorResultEntity<Unit>> {
    override fun accept(it: ColorResultEntity<Unit>) {
        (fragment.context as BaseActivity<*>).dismissLoading()
    }
}
