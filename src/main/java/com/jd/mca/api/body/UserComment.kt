/*
 * Holds a fixed comment id with an editable star score (default five), text and file list.
 */
package com.jd.mca.api.body

data class UserComment(
    val commentId: Long,
    var starScore: Int = 5,
    var content: String = "",
    val files: ArrayList<String> = arrayListOf()
)
