/*
 * Accepts a pickup-origin result only when its data is non-null, whatever the result code is.
 */
package com.jd.mca.settlement.pickup

import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.settlement.model.PickupOriginEntity
import io.reactivex.rxjava3.functions.Predicate

@Suppress("SpellCheckingInspection")
val HasPickupDataPredicate =
    Predicate<CodeResultEntity<PickupOriginEntity>> { it.data != null }
