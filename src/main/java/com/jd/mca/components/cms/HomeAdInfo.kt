package com.jd.mca.components.cms

/**
 * imageInfo is declared in the body, so equals, hashCode, copy and toString ignore it.
 */
data class HomeAdInfo(
    val id: Long? = null,
    val advertiseName: String? = null,
    val advertiseType: String? = null,
    val advertiseInterval: Long? = null
) {
    // may be left null by deserialization, so fall back to an empty list
    val imageInfo: List<CMSImage> = emptyList()
        get() = field ?: emptyList()
}
