/*
 * Maps any app-info API result to the register flag captured at construction, discarding the
 * result so the flag carries on down the stream.
 */
package com.jd.mca.account

import com.jd.mca.api.entity.AppInfoEntity
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.functions.Function

internal class AppInfoFlagMapper(
    private val isRegister: Boolean
) : Function<ColorResultEntity<AppInfoEntity>, Boolean> {

    override fun apply(result: ColorResultEntity<AppInfoEntity>) = isRegister
}
