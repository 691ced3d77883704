/*
 * Pairs a covariant data payload with a nullable error handed to BaseResultEntity.
 */
package com.jd.mca.api.entity

class ResultEntity<out T>(
    val data: T,
    error: ErrorEntity?
) : BaseResultEntity(error)
