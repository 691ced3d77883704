/*
 * Describes one flash batch: begin, end and remaining times as Long values, display text, and
 * ongoing and lucky-eight flags.
 */
package com.jd.mca.api.entity

data class LatestFlashEntity (
    val id: Long,
    val beginDate: Long,
    val endDate: Long,
    val remainingTime: Long,
    val remainBeginTimes: Long,
    val displayTime: String,
    val ongoing: Boolean,
    val displayDay: String?,
    val shareButton: ShareInfo?,
    val isLucky8: Boolean
)
