/*
 * Size presets for ReviewStarView: 19dp, 14dp or 10dp stars.
 */
package com.jd.mca.review.widget

enum class ReviewStarType {
    BIG,
    MIDDLE,
    SMALL
}
