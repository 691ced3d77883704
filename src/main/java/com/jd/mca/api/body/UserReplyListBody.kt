/*
 * Names a page number and a page size (default twenty), with an optional comment id.
 */
package com.jd.mca.api.body

data class UserReplyListBody(
    val page: Int,
    val pageSize: Int = 20,
    val commentId: Long?
)
