/*
 * Pairs a current number with its limit and whether that limit is an upper bound.
 */
package com.jd.mca.widget.edit

data class NumberLimited (
        val current: Int, //当前数值
        val limitedValue: Int, //限制数值
        val isUpperLimited: Boolean = false //是否是上限
)
