/*
 * Wraps a single page type integer, which is its only field.
 */
package com.jd.mca.api.body

data class AggregatedInfoBody(
    val pageType: Int
)
