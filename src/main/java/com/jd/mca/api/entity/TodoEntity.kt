/*
 * Describes a to-do entry with a required count; every other field, including the image and QR
 * code lists, may be null.
 */
package com.jd.mca.api.entity

data class TodoEntity(
    val imageUrl: String?,
    val name: String?,
    val desc: String?,
    val count: Int,
    val imageUrls: List<String>?,
    val container: String?,
    val qrCodes: List<String>?,
    val qrUrl: String?,
)
