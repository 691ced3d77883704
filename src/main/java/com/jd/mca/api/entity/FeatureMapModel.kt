/*
 * Wraps one non-null integer, storeprop, with no further logic or defaults.
 */
package com.jd.mca.api.entity

data class FeatureMapModel(
        val storeprop: Int
)
