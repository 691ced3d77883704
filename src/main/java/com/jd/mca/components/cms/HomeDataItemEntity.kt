/*
 * Holds one home page's warehouse and page ids, its title and its nullable list of CMS floors.
 */
package com.jd.mca.components.cms

data class HomeDataItemEntity(
    val warehouseId: String?,
    val pageId: String?,
    val cmsFloorList: List<CMSEntity>?,
    val title: String
)
