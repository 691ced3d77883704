/*
 * Holds a keyword prefix together with a client id string and an integer session id.
 */
package com.jd.mca.api.body

data class AutoSearchBody(
    val keywordPrefix: String,
    val ConstructorioID_client_id: String,
    val ConstructorioID_session_id: Int
)
