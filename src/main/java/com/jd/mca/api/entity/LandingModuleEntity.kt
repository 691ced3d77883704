/*
 * Describes one landing page module by key and name, with its content and a floor type that can be
 * reassigned after construction.
 */
package com.jd.mca.api.entity

import com.jd.mca.landing.adapter.LandingPageModuleEnum

data class LandingModuleEntity(
    val key: String,
    val name: String,
    val value: LandingModuleInfo,
    var floorId: LandingPageModuleEnum
)
