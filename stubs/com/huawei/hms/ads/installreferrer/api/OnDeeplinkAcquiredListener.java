// Stand-in for Huawei HMS install referrer (com.huawei.hms.ads.installreferrer): told a deferred deep link.
package com.huawei.hms.ads.installreferrer.api;

import android.net.Uri;

public interface OnDeeplinkAcquiredListener {
    boolean launchDeeplink(Uri link);
}
