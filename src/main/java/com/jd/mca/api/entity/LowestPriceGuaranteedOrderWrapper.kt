/*
 * Wraps a list of orders under a single content field.
 */
package com.jd.mca.api.entity

data class LowestPriceGuaranteedOrderWrapper(val content: List<LowestPriceGuaranteedOrderEntity>)
