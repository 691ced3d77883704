/*
 * Carries an AssetParam that may be null when absent.
 */
package com.jd.mca.api.entity

import com.jd.mca.api.body.AssetParam

data class AssetParamWrapper(
    val assetParam: AssetParam?,
)
