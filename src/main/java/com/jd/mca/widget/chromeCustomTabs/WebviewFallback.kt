/*
 * Supplies a CustomTabFallback that hands the URI, as a string, to RouterUtil.goWebview for
 * display.
 */
package com.jd.mca.widget.chromeCustomTabs

import android.app.Activity
import android.net.Uri
import com.jd.mca.util.RouterUtil

class WebviewFallback : CustomTabActivityHelper.CustomTabFallback {
    override fun openUri(activity: Activity, uri: Uri) {
        RouterUtil.goWebview(uri.toString())
    }
}
