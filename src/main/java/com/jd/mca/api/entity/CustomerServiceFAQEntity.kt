/*
 * Wraps the first level of FAQ tree entries in one mutable list.
 */
package com.jd.mca.api.entity

data class CustomerServiceFAQEntity(
    val levelOne:MutableList<FAQTreeEntityOne>
)
