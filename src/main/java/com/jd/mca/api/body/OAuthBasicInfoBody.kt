/*
 * Holds a client id and scope, both required non-null strings.
 */
package com.jd.mca.api.body

data class OAuthBasicInfoBody(
    val clientId: String,
    val scope: String
)
