/*
 * Pairs a start and an end integer position in one immutable value.
 */
package com.jd.mca.api.entity

data class IndexEntity(
    val start: Int,
    val end: Int
)
