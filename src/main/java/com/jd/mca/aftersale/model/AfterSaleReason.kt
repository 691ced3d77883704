/*
 * Holds a reason's id, name, feature string and a changeable remark.
 */
package com.jd.mca.aftersale.model

data class AfterSaleReason(
    val reasonId: Long,
    val reasonName: String,
    val feature: String,
    var remark: String? = null,
) {
    /**
     * True only on an exact, case-sensitive match of the whole feature string.
     */
    val isOthers: Boolean
        get() = feature == "00000100000000000000"
}
