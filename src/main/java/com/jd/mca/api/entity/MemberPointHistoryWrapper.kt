/*
 * Wraps a list of point history records in a single content field.
 */
package com.jd.mca.api.entity

data class MemberPointHistoryWrapper(val content: List<MemberPointHistoryEntity>)
