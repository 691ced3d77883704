/*
 * Discards a registration API result and emits Unit, so downstream only learns that the call
 * finished.
 */
package com.jd.mca.account

import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.functions.Function

internal object RegisterResultIgnorer : Function<ColorResultEntity<Unit>, Unit> {

    override fun apply(result: ColorResultEntity<Unit>) = Unit
}
