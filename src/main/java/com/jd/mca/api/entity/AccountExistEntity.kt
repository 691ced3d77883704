/*
 * Wraps a single required boolean pass flag that has no default value.
 */
package com.jd.mca.api.entity

data class AccountExistEntity(
    val checkPass: Boolean
)
