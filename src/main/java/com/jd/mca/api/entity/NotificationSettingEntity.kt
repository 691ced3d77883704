/*
 * Pairs an integer type with a status flag; only status can be changed after construction.
 */
package com.jd.mca.api.entity

data class NotificationSettingEntity(
    val type: Int,
    var status: Boolean,
)
