/*
 * Base receiver for the push client's broadcasts. onReceive reads the message text and the integer
 * action type from the intent and calls the matching callback, which a subclass supplies. The
 * arrived, clicked and token callbacks must be implemented, while the debug-log one does nothing
 * unless overridden. A missing type reads as -1 and, like any other unknown type, is dropped.
 */
package com.jd.un.push.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives what the push client broadcasts to the app (SendBroadcastUtil: "bc_push_app_action_type",
 * "bc_push_app_action_msg") and hands it to the app's callbacks by its action type.
 */
public abstract class JDPushMessageReceiver extends BroadcastReceiver {
    public static final int ACTION_MESSAGE_ARRIVED = 1;
    public static final int ACTION_NOTIFICATION_CLICKED = 2;
    public static final int ACTION_DEVICE_TOKEN = 3;
    public static final int ACTION_DEBUG_LOG = 7;

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("bc_push_app_action_msg");
        switch (intent.getIntExtra("bc_push_app_action_type", -1)) {
            case ACTION_MESSAGE_ARRIVED:
                onPushMessage(context, msg);
                break;
            case ACTION_NOTIFICATION_CLICKED:
                // A missing notification id or device value reads as 0 here and below.
                onClickMessage(context, msg, intent.getIntExtra("bc_app_action_notification_click", 0));
                break;
            case ACTION_DEVICE_TOKEN:
                onToken(context, msg, intent.getIntExtra("bc_push_app_action_modle", 0));
                break;
            case ACTION_DEBUG_LOG:
                onDebugLog(context, msg);
                break;
            default:
                break;
        }
    }

    public abstract void onPushMessage(Context context, String msg);

    public abstract void onClickMessage(Context context, String msg, int notificationId);

    public abstract void onToken(Context context, String msg, int deviceModle);

    public void onDebugLog(Context context, String msg) {
    }
}
