/*
 * Holds an account-deletion response with an optional payload, an integer status code and an
 * optional message.
 */
package com.jd.mca.api.entity

data class DeleteAccountEntity(
    val data: DeleteAccountData?,
    val code: Int,
    val msg: String?
)
