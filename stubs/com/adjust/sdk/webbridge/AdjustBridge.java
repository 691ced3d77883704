// Stand-in for Adjust's web bridge (com.adjust.sdk.webbridge): web pages' Adjust calls are not bridged.
package com.adjust.sdk.webbridge;

import android.app.Application;
import android.webkit.WebView;

public class AdjustBridge {
    public static Object registerAndGetInstance(Application application, WebView webView) {
        return null;
    }

    public static void unregister() {
    }
}
