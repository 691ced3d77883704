/*
 * Hides the activity's loading indicator when a quantity-edit update returns a result, whatever
 * that result holds.
 */
package com.jd.mca.category

import com.jd.mca.api.entity.ColorResultEntity

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Unit

class QuantityEditsDismiss(private val activity: CategoryResultActivity) : Consumer<ColorResultEntity<Unit>> {

    override fun accept(it: ColorResultEntity<Unit>) {
        activity.dismissLoading()
    }
}
