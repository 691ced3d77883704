/*
 * A page of FlashAggregateEntity items carried alongside two integers, page and totalElements.
 */
package com.jd.mca.api.entity

data class FlashAggregateWrapper(
        val totalElements: Int,
        val page: Int,
        val content: List<FlashAggregateEntity>)
