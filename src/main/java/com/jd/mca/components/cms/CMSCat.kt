/*
 * Bundles a category title, its url string and its numeric id into one immutable value.
 */
package com.jd.mca.components.cms

data class CMSCat(val title: String, val categoryUrl: String, val catId: Long)
