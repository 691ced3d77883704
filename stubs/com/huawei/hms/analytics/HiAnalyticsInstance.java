// Stand-in for Huawei HMS analytics (com.huawei.hms.analytics): events are dropped (no analytics service).
package com.huawei.hms.analytics;

import android.content.Intent;
import android.os.Bundle;

public class HiAnalyticsInstance {
    public void onEvent(String eventId, Bundle params) {
    }

    public void onNewIntent(Intent intent) {
    }
}
