/*
 * A category tree node whose children list nests the same type.
 */
package com.jd.mca.api.entity

/**
 * The four mutable flags all default to false.
 */
data class CategoryEntity(
    val id: Long,
    val name: String,
    val level: Int,
    val imageUrl: String?,
    val parentId: Long,
    val backgroundImg: String?,
    val children: List<CategoryEntity>?,
    var collapsed: Boolean = false,
    var isHighLight: Boolean = false, // 左侧正在展示
    var allShowed: Boolean = false, // 左侧对应右侧已上半区
    var innerExportExposedData: Boolean = false
)
