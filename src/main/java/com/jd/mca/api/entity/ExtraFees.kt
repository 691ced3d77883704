/*
 * Holds an optional fee title and numeric value plus tip and description texts, all nullable.
 */
package com.jd.mca.api.entity

data class ExtraFees(
        val feeTitle: String?,
        val feeValue: Double?,
        val tipTitle: String?,
        val tipContent: String?,
        val freeDesc: String?
)
