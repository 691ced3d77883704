// Stand-in for Huawei HMS install referrer (com.huawei.hms.ads.installreferrer): there is no install
// referrer service, so a request finds no deferred deep link and tells the listener nothing.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class DeeplinkClient {
    public DeeplinkClient(Context context, OnDeeplinkAcquiredListener listener) {
    }

    public void request() {
    }
}
