/*
 * Wraps one page id, which may be null, for requesting home data.
 */
package com.jd.mca.api.body

data class HomeDataBody(
        val pageId: String?,
)
