/*
 * Pairs a required word string with a required dataSource string.
 */
package com.jd.mca.api.entity

data class SearchDefaultWordEntity(
    val word: String,
    val dataSource: String
)
