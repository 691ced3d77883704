/*
 * Pairs min and max Float values into one immutable price range.
 */
package com.jd.mca.api.entity

data class SearchPrice(
    val min: Float,
    val max: Float
)
