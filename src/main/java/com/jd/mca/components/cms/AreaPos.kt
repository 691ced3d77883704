/*
 * Holds a rectangle as four floats: top, left, width and height, with no range checks.
 */
package com.jd.mca.components.cms

data class AreaPos(
    val top: Float,
    val left: Float,
    val width: Float,
    val height: Float
)
