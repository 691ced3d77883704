/*
 * Carries freight fee settings as four plain integer fields.
 */
package com.jd.mca.api.entity

data class FreightInfoEntity(
    val fareType: Int,
    val fare: Int,
    val effectType: Int,
    val startValue: Int
)
