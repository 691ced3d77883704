// Stand-in for Huawei AGConnect (com.huawei.agconnect.config): keeps the overlay config it is given; no
// Huawei service is reached.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();
    private LazyInputStream overlay;

    public static AGConnectServicesConfig fromContext(Context context) {
        return INSTANCE;
    }

    public void overlayWith(LazyInputStream input) {
        overlay = input;
    }
}
