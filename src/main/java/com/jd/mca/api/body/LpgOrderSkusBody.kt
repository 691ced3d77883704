/*
 * Paging request body; pageSize falls back to 10 when omitted.
 */
package com.jd.mca.api.body

data class LpgOrderSkusBody(
    val page: Int,
    val pageSize: Int= 10
)
