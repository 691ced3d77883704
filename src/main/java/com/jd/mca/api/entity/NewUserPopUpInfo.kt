/*
 * Pairs an image URL with a jump URL; neither may be null.
 */
package com.jd.mca.api.entity

data class NewUserPopUpInfo (
    val imageUrl:String,
    val jumpUrl:String,
)
