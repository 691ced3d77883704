/*
 * Pairs a required page type and ID with two category IDs that default to null.
 */
package com.jd.mca.api.body

data class PromoQualifyParam(
        val pageType: Int, // 必填
        val pageId: Long,  // 必填
        val firstCatId: Long? = null,
        val secondCatId: Long? = null
)
