package com.jd.mca.util.analytics

/**
 * 崩溃上报log常量
 */
/**构建时间**/
const val LOG_REPORT_BUILD_TIME = "build_time"
/**设备ID**/
const val LOG_REPORT_DEVICEID = "device_id"
/**当前是否登录着的**/
const val LOG_REPORT_IS_LOGIN = "is_login"
/**用户语言选择ID**/
const val LOG_REPORT_USER_LANGUAGE = "user_language"
