/*
 * Open base class for result entities that carry an optional error.
 */
package com.jd.mca.api.entity

open class BaseResultEntity(
    val error: ErrorEntity?
)
