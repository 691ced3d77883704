/*
 * Shows a custom XToast from any Activity: a null value shows nothing, otherwise the type picks
 * one of four layouts and the text is written into that layout's android.R.id.message view.
 */
package com.jd.mca.util

import android.app.Activity
import com.hjq.xtoast.XToast
import com.jd.mca.R

/**
 * 普通Toast 不带图标
 */
const val TOAST_TYPE_NORMAL = 1

/**
 * 成功的Toast 图标为勾勾
 */
const val TOAST_TYPE_SUCCESS = 2

/**
 * 失败的Toast 图标为X号
 */
const val TOAST_TYPE_ERROR = 3

/**
 * 警告的Toast 图标为感叹号
 */
const val TOAST_TYPE_WARNING = 4

/**
 * 扩展Activity，增加toast功能
 *
 * @param value 字符串
 * @param type 类型，分别为普通Toast、成功Toast、失败Toast、警告Toast
 * @param duration 持续时间，4000代表4秒
 */
fun Activity.toast(value: String?, type: Int = TOAST_TYPE_NORMAL, duration: Int = 2000) {
    if(value!=null){
        // Any type other than 2, 3 or 4, such as 0 or 7, falls back to the normal layout with no
        // icon.
        val layout = when (type) {
            TOAST_TYPE_SUCCESS -> R.layout.toast_custom_view_success
            TOAST_TYPE_ERROR -> R.layout.toast_custom_view_error
            TOAST_TYPE_WARNING -> R.layout.toast_custom_view_warning
            else -> R.layout.toast_custom_view_normal
        }
        val toast = XToast(this).apply {
            setContentView(layout)
            setDuration(duration)
            // Only this exact text is replaced by the localized timeout string; any other text is
            // shown unchanged.
            if (value == "java.net.SocketTimeoutException:timeout") {
                setText(android.R.id.message, this@toast.getString(R.string.time_out_error_toast))
            } else {
                setText(android.R.id.message, value)
            }
        }
        toast.show()
    }
}
