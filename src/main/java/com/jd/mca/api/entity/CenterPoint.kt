/*
 * Points summary that holds the total and the cash amount as strings, not numbers.
 */
package com.jd.mca.api.entity

data class CenterPoint(
    val total: String,
    val cashAmount: String
)
