/*
 * Middle FAQ level: a non-null title over a non-null list of FAQRealEntity items.
 */
package com.jd.mca.api.entity

data class FAQTreeEntityTwo(
        val title: String,
        val levelThree: List<FAQRealEntity>
)
