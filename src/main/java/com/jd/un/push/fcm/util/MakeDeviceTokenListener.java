/*
 * Callback that is handed a device token string.
 */
package com.jd.un.push.fcm.util;

public interface MakeDeviceTokenListener {
    void getDeviceToken(String deviceToken);
}
