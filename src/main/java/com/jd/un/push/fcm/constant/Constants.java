package com.jd.un.push.fcm.constant;

public class Constants {
    /** Push server address; JDPushManager.setInterrnational* picks the region. */
    public static String PUSH_HOST = "push-intl.example";
    public static String PUSH_PORT = "2000";
    public static String PUSH_HOST_PRE = "pre-push-intl.example";
    public static String PUSH_PORT_PRE = "2000";
    /** System property "host:port" that points the client at another push server. */
    public static final String PUSH_SERVER_PROPERTY = "jdpush.server";

    public static class DeviceModel {
        public static final int DEVICE_FCM = 1;
        public static final int DEVICE_EMUI = 2;
    }
}
