/*
 * Holds the result count as a String, so callers must parse it.
 */
package com.jd.mca.api.entity

data class SearchSummary(val resultCount: String)
