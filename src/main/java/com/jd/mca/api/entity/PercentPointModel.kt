/*
 * Combines an optional percent-point bubble and tip, either of which may be null.
 */
package com.jd.mca.api.entity

data class PercentPointModel(
    val percentPointBubble: PercentPointBubble?,
    val percentPointTip: PercentPointTip?
)
