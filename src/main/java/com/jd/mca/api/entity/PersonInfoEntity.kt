/*
 * Holds a person's name parts, prefix, birthday and avatar, each a nullable string.
 */
package com.jd.mca.api.entity

data class PersonInfoEntity(

    val firstName: String?,
    val prefix: String?,
    val lastName: String?,
    val birthday: String?,
    val avatar: String?,

    )
