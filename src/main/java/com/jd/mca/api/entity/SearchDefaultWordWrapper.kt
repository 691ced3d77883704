/*
 * Wraps a nullable list of default words, so callers must handle null.
 */
package com.jd.mca.api.entity

data class SearchDefaultWordWrapper(
    val list: List<SearchDefaultWordEntity>?
)
