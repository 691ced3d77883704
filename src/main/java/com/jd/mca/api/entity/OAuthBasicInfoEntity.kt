/*
 * Immutable holder of grantor and grantee strings, a description and a scope list.
 */
package com.jd.mca.api.entity

data class OAuthBasicInfoEntity(
    val grantorAvatar: String,
    val grantorName: String,
    val granteeLogo: String,
    val granteeName: String,
    val oauthDesc: String,
    val oauthScopeList: List<String>
)
