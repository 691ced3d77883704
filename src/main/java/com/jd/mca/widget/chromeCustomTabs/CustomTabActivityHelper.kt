package com.jd.mca.widget.chromeCustomTabs

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import timber.log.Timber

/**
 * Opens a page in a Custom Tab, or hands it to the fallback when no browser on the device
 * supports Custom Tabs.
 */
object CustomTabActivityHelper {

    interface CustomTabFallback {
        fun openUri(activity: Activity, uri: Uri)
    }

    @JvmStatic
    fun openCustomTab(
        activity: Activity,
        payChannel: Int?,
        customTabsIntent: CustomTabsIntent,
        uri: Uri,
        fallback: CustomTabFallback?
    ) {
        val packageName = CustomTabsClient.getPackageName(activity, null)
        Timber.d("open pay channel %s in custom tab of %s", payChannel, packageName)
        if (packageName == null) {
            fallback?.openUri(activity, uri)
        } else {
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(activity, uri)
        }
    }
}
