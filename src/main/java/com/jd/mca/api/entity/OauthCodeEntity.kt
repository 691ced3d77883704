/*
 * Immutable value holding code, state, scope and redirect URI, all non-null strings.
 */
package com.jd.mca.api.entity

data class OauthCodeEntity(
    val code: String,
    val state: String,
    val scope: String,
    val redirectUri: String
)
