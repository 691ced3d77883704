/*
 * Pairs two indexes: an attribute position and a value position.
 */
package com.jd.mca.api.entity

data class AttrValueClick(
    val attrPosition: Int,
    val valPosition: Int,
)
