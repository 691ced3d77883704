/*
 * Request data pairing a mutable list of Long ids with an optional shop id.
 */
package com.jd.mca.api.body

data class DeleteCartBody(
    val idList: MutableList<Long>,
    val shopId: Int?
)
