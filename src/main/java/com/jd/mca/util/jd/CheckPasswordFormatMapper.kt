/*
 * Ignores the Int input and checks the captured password. An empty password gives the
 * join_member_require_information text; otherwise the result is an empty string, which
 * CheckPasswordFormatPredicate lets through.
 */
package com.jd.mca.util.jd

import android.content.Context

import com.jd.mca.R

import io.reactivex.rxjava3.functions.Function

/**
 * 检查密码格式的映射
 */
class CheckPasswordFormatMapper(
    private val password: String,
    private val context: Context
) : Function<Int, String> {
    override fun apply(t: Int): String {
        return if (password.isEmpty()) {
            context.getString(R.string.join_member_require_information)
        } else ""
    }
}
