package com.jd.mca.util

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * 通知权限工具类
 */
object NotificationsUtils {
    /** 系统通知是否已开启 */
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
