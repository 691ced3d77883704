/*
 * Pairs a name with a count, as used in the aggregate's category and brand lists.
 */
package com.jd.mca.api.entity

data class DealSearchObj(
    val num : Int,
    val name:String
)
