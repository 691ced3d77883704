/*
 * Wraps a list of CMS floor entities as one value.
 */
package com.jd.mca.components.cms

data class CMSWrap(
    val floors: List<CMSEntity>,
)
