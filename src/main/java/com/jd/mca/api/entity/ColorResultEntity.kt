/*
 * Holds an API response: optional payload, status codes, and message fields the getters choose
 * among by precedence.
 */
package com.jd.mca.api.entity

import android.content.Context
import com.jd.mca.R

class ColorResultEntity<out T>(
    val data: T?,
    val echo: String?,
    val success: Boolean?,
    val retCode: Int,
    val retMsg: String?,
    val errorMsg: String?,
    val code: Int
) {

    val msg: String
        get() = errorMsg ?: retMsg ?: echo ?: ""

    fun getMsg(
        context: Context
    ): String {
        return errorMsg ?: retMsg ?: echo ?: context.getString(R.string.common_api_error)
    }

    fun getCartMsg(
        context: Context
    ): String {
        // Only retMsg counts here; null or empty falls back to the cart failure string.
        return if (retMsg != null && retMsg.isNotEmpty()) retMsg else context.getString(R.string.toast_added_to_cart_fail)
    }

}
