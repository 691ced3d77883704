/*
 * Accepts an Int only when it equals 3 and rejects every other value.
 */
package com.jd.mca.settlement.pickup

import io.reactivex.rxjava3.functions.Predicate

@Suppress("SpellCheckingInspection")
val IsThreeFilter = Predicate<Int> { 3 == it }
