/*
 * Holds one entry of a CMS floor list: a name, an optional CMSValue and SKU, and an
 * export-exposure flag overridden from ExportExposedEntity.
 */
package com.jd.mca.components.cms

import com.jd.mca.api.entity.AggregateSku

/**
 * A new instance has innerIsDataChanged true and id -1 unless these are passed.
 */
data class CMSEntity(
    var name: String,
    var value: CMSValue?,
    var innerIndex: Int,
    val innerSkuItem: AggregateSku?,
    val innerSkuPosition: Int,
    var innerIsDataChanged: Boolean = true,
    val id: Long = -1,
    val showPromotion: Int? = 1,
    var floorName: String? = "",
    override var innerExportExposedData: Boolean = false
) : ExportExposedEntity()
