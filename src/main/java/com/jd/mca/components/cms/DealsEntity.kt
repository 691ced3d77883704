/*
 * Holds a named deals value with index, id and floor name; the overridden exposure flag starts
 * false.
 */
package com.jd.mca.components.cms

data class DealsEntity(
    val name: String,
    val value: DealsValue?,
    var innerIndex: Int = 0,
    val id: Long = -1,
    val showPromotion: Int? = 0,
    var floorName: String? = "",
    val mainTitle: String?,
    override var innerExportExposedData: Boolean = false
) : ExportExposedEntity()
