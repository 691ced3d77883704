/*
 * Holds one bank's id, display name and icon, all three required strings.
 */
package com.jd.mca.api.entity

data class PayBankEntity(
    val bankId: String,
    val bankName: String,
    val bankIcon: String
)
