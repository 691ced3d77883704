/*
 * Pairs an image URL with a jump URL, and either may be null.
 */
package com.jd.mca.api.entity

data class SuspendedEntity(
    val imgUrl: String?,
    val jumpUrl: String?
)
