/*
 * Holds one promotion entry; both fields have defaults, so it constructs without arguments.
 */
package com.jd.mca.api.entity

data class SearchPromoInfo(
        val desc: String? = null,
        val result: Long = 0L
)
