/*
 * Holds a single nullable StoreBuySubmitPoint as an immutable data class value.
 */
package com.jd.mca.api.entity

import com.jd.mca.api.body.StoreBuySubmitPoint

data class PointWrapper(
    val point: StoreBuySubmitPoint?,
)
