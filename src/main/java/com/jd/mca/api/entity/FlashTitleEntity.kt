/*
 * Holds two non-null image URL strings and a rule string that may be null.
 */
package com.jd.mca.api.entity

data class FlashTitleEntity(
        val imgUrl: String,
        val rule: String?,
        val lucky8ImgUrl: String
)
