/*
 * Bundles four nested objects, one of each type, into one immutable value.
 */
package com.jd.mca.api.entity

data class UserInfoEntity(
    val userBasicInfoVo: UserBasicInfoVo,
    val userExtraInfoVo: UserExtraInfoVo,
    val userIdentificationInfoVo: UserIdentificationInfoVo,
    val userLastLoginVo: UserLastLoginVo
)
