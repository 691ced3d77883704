/*
 * Holds whether the user likes an item, along with its like count.
 */
package com.jd.mca.api.entity

data class UserLikeEntity(
    val isLike: Boolean,
    val likeNum: Int
)
