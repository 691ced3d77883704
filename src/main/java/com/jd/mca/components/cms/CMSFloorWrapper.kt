/*
 * Pairs a nullable list of CMSEntity floors with optional share-button info.
 */
package com.jd.mca.components.cms

import com.jd.mca.api.entity.ShareInfo

data class CMSFloorWrapper(
    val cmsFloorList: List<CMSEntity>? = emptyList(),
    val shareButton: ShareInfo?
)
