/*
 * Receives FCM messages, relays them to the app as broadcasts and posts notifications whose taps
 * come back to this same service. onMessageReceived turns the data map into a JSON string and
 * broadcasts it as arrived first, so the app hears of the message even when the
 * CommonUtil.getUseNotify setting turns notifications off. The tap intent targets this service
 * with a custom action. getStartCommandIntent passes that intent on unchanged, and handleIntent
 * turns it into a clicked broadcast carrying the notification id and the same JSON. The JSON
 * string's hash is both the notification id and the pending intent's request code.
 */
package com.jd.un.push.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jd.un.push.fcm.util.CommonUtil;
import com.jd.un.push.fcm.util.SendBroadcastUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 * The push module's FCM service: a message's data, as a JSON object, is broadcast to the app as arrived
 * and, unless PUSH_USENOTIFY is off, shown as a notification; a tap on it comes back here and is
 * broadcast as clicked (JDPushMessageReceiver).
 */
public class FcmMessagingService extends FirebaseMessagingService {
    static final String ACTION_NOTIFICATION_CLICKED = "com.jd.un.push.fcm.NOTIFICATION_CLICKED";
    private static final String CHANNEL_ID = "push";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String msg = new JSONObject(data).toString();
        SendBroadcastUtil.sendMessageArrivedBroadcast(this, JDPushMessageReceiver.ACTION_MESSAGE_ARRIVED, msg);
        String useNotify = CommonUtil.getUseNotify(this);
        // Only "0" and "false" turn notifications off; null or any other value leaves them on.
        if ("0".equals(useNotify) || "false".equals(useNotify)) {
            return;
        }
        RemoteMessage.Notification shown = message.getNotification();
        // A title key in the data payload wins over the notification payload's title. With neither
        // present, the title is null; the body is chosen the same way.
        String title = data.containsKey("title") || shown == null ? data.get("title") : shown.getTitle();
        String body = data.containsKey("body") || shown == null ? data.get("body") : shown.getBody();
        // Equal payloads give equal ids, so a repeated message replaces its earlier notification
        // instead of stacking, and FLAG_UPDATE_CURRENT refreshes the tap intent's extras.
        int id = msg.hashCode();
        Intent click = new Intent(this, FcmMessagingService.class).setAction(ACTION_NOTIFICATION_CLICKED)
                .putExtra("bc_push_app_action_msg", msg).putExtra("bc_app_action_notification_click", id);
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes nothing harmful, so this runs on
            // every message; the app's label names the channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Falls back to a system icon when the application declares none (icon 0).
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(icon)
                .setContentTitle(title).setContentText(body).setAutoCancel(true)
                .setContentIntent(PendingIntent.getService(this, id, click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    /** A tap is handled here; FCM's own events come through its queue. */
    @Override
    protected Intent getStartCommandIntent(Intent intent) {
        return ACTION_NOTIFICATION_CLICKED.equals(intent.getAction()) ? intent : super.getStartCommandIntent(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        if (ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            SendBroadcastUtil.sendNotificationClickedBroadcast(this, JDPushMessageReceiver.ACTION_NOTIFICATION_CLICKED,
                    intent.getIntExtra("bc_app_action_notification_click", 0), intent.getStringExtra("bc_push_app_action_msg"));
        } else {
            super.handleIntent(intent);
        }
    }
}
