/*
 * Carries update messages, method and download URL; only updateType is mutable, defaulting to 0.
 */
package com.jd.mca.api.entity

data class UpdateEntity(
    var updateType: Int = 0,
    val commonUpdateMsg: String?,
    val forceUpdateMsg: String?,
    val updateMethod: Int,
    val downloadUrl: String?
)
