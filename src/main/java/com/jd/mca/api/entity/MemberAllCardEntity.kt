/*
 * Bundles a list of personal MemberCard values, one business MemberCard and a link, all nullable.
 */
package com.jd.mca.api.entity

data class MemberAllCardEntity(
    val learnMoreLink: String?,
    val personalCards: List<MemberCard>?,
    val businessCard: MemberCard?
)
