/*
 * Carries device and app details, each field defaulting at construction from Build or helpers on
 * the application instance unless the caller supplies it.
 */
package com.jd.mca.api.body

import android.os.Build
import com.jd.mca.JDApplication
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.SystemUtil
import com.jd.sec.LogoManager

data class JdRiskParam(
    var eid: String? = LogoManager.getInstance(JDApplication.instance).logo,
    var appType: String? = "android_app",
    var uuid: String? = CommonUtil.getAppUuid(JDApplication.instance),
    var deviceName: String? = Build.BRAND + " " + Build.MODEL,
    var deviceOS: String? = "android",
    var deviceOSVersion: String? = Build.VERSION.RELEASE,
    var deviceVersion: String? = SystemUtil.getVersionName(JDApplication.instance)
)
