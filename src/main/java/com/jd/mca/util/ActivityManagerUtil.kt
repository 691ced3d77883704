/*
 * Keeps the application object and a weak reference to the most recently registered activity, so
 * other helpers can reach a context without keeping it alive; currentActivity reads null once that
 * activity is collected.
 */
package com.jd.mca.util

import android.app.Activity
import android.app.Application
import com.jd.mca.main.InterfaceActivity
import java.lang.ref.WeakReference

object ActivityManagerUtil {
    private var sCurrentActivityWeakRef: WeakReference<Activity>? = null
    @get:JvmName("currentActivity")
    val currentActivity: Activity?
        get() = if (sCurrentActivityWeakRef != null) sCurrentActivityWeakRef!!.get() else null

    fun getCurrentActivity(): Activity? = currentActivity

    private var sApplication: Application? = null

    fun setApplication(application: Application) {
        sApplication = application
    }

    fun getApplication(): Application? {
        return sApplication
    }

    fun setCurrentActivity(activity: Activity) {
        // InterfaceActivity instances are ignored, so the previously registered activity stays
        // current while one is shown.
        if (activity is InterfaceActivity) {
            return
        }
        sCurrentActivityWeakRef = WeakReference(activity)
    }
}
