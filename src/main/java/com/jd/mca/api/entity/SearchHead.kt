/*
 * Holds a nullable search summary, so readers must handle its absence.
 */
package com.jd.mca.api.entity

data class SearchHead(val summary: SearchSummary?)
