/*
 * Request body for queryPointsDetail, identifying the member by membershipId.
 */
package com.jd.mca.points.model

data class PointDetailBody(val membershipId: Long)
