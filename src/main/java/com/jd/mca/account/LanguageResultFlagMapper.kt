/*
 * Replaces a language-setting API result with the register flag given at construction and ignores
 * the result's content.
 */
package com.jd.mca.account

import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.functions.Function

internal class LanguageResultFlagMapper(
    private val isRegister: Boolean
) : Function<ColorResultEntity<Unit>, Boolean> {

    override fun apply(result: ColorResultEntity<Unit>) = isRegister
}
