/*
 * Top of a three-level FAQ tree: a title over a non-null list of second-level groups.
 */
package com.jd.mca.api.entity

data class FAQTreeEntityOne(
        val title: String,
        val levelTwo: List<FAQTreeEntityTwo>
)
