/*
 * Paged result holding a mutable DealsData list; page and pageSize default to 0 when omitted.
 */
package com.jd.mca.components.cms

data class DealsPoolValue constructor(
    val page: Int? = 0,
    val pageSize: Int? = 0,
    val pageList: MutableList<DealsData>,
)
