/*
 * Groups six required strings: client id, scope, response type, state, redirect URI and access
 * type.
 */
package com.jd.mca.api.body

data class OauthCodeBody(
    val clientId: String,
    val scope: String,
    val responseType: String,
    val state: String,
    val redirectUri: String,
    val accessType: String
)
