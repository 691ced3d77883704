/*
 * Holds an old and a new password string as one immutable pair.
 */
package com.jd.mca.api.body

data class UpdatePasswordBody(
    val oldPwd: String,
    val newPwd: String
)
