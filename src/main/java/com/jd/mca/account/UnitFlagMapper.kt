/*
 * Replaces each Unit emission with the register flag fixed at construction.
 */
package com.jd.mca.account

import io.reactivex.rxjava3.functions.Function

internal class UnitFlagMapper(
    private val isRegister: Boolean
) : Function<Unit, Boolean> {

    override fun apply(unit: Unit) = isRegister
}
