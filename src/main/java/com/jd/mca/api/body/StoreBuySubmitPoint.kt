/*
 * Pairs a points amount with its cash value, both kept as strings.
 */
package com.jd.mca.api.body

data class StoreBuySubmitPoint(
        val points:String,
        val pointsToCash:String
)
