/*
 * Request body wrapping a single PointInfo under the pointInfo field.
 */
package com.jd.mca.api.body

data class AssetParam(val pointInfo: PointInfo)
