/*
 * Data holder carrying a single MemberCardInfo value as memberCardInfo.
 */
package com.jd.mca.api.body

data class ExtFiled(val memberCardInfo: MemberCardInfo)
