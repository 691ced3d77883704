/*
 * Optional extras for a category result; every field may be null.
 */
package com.jd.mca.api.entity

data class CategoryExtInfo(
    val shareButton: ShareInfo?,
    val shopId: Int?,
    val showProgressBar: Boolean?
)
