/*
 * Groups up to three optional LandingModuleEntity sections with optional share and pop-up info;
 * abTest and title are required.
 */
package com.jd.mca.api.entity

data class DetailSkuLandingEntity(
    val abTest: String,
    val title: String,
    val shareButton: ShareInfo?,
    val newUserPopUp: NewUserPopUpInfo?,
    val mainSkuModule: LandingModuleEntity?,
    val similarProductModule: LandingModuleEntity?,
    val waterFallsModule: LandingModuleEntity?
)
