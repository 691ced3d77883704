/*
 * Immutable pairing of one ReviewEntity with one AggregateSku, both non-null.
 */
package com.jd.mca.api.entity

data class ReviewDetail(
    val commentDetail:ReviewEntity,
    val skuDetail:AggregateSku
)
