/*
 * Groups the guarantee's rule text, its applicable regions and its comparable platforms; only the
 * two lists are non-null, and every other field may be null.
 */
package com.jd.mca.api.entity

data class LowestPriceGuaranteedEntity(
    val ruleDescriptionBrief: String?,
    val ruleDescriptionDetailLink: String?,
    val applicableRegionsTitle: String?,
    val applicableRegions: List<LowestPriceGuaranteedCountryEntity>,
    val comparablePlatformTitle: String?,
    val comparablePlatforms: List<LowestPriceGuaranteedPlatformEntity>,
    val email: String?,
    val tips: String?
)
