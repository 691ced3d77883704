/*
 * Unwraps the origin from a pickup-origin result and throws NullPointerException when its data is
 * null.
 */
package com.jd.mca.settlement.pickup

import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.settlement.model.PickupOriginEntity
import io.reactivex.rxjava3.functions.Function

val PickupOriginExtractor = Function<CodeResultEntity<PickupOriginEntity>, PickupOriginEntity> {
    it.data!!
}
