/*
 * Carries an optional title and optional content, both of which may be null.
 */
package com.jd.mca.api.entity

data class DeleteAccountData(
    val title:String?,
    val content:String?
)
