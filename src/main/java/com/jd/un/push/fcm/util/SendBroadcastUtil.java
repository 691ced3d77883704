/*
 * Delivers push events to the host app as broadcasts on the action
 * "<package>.msg.receiver.action", where the package comes from CommonUtil.getPackageName. The
 * four public event helpers each pack an action type, a message and sometimes an int mode into a
 * Bundle. They then hand it to the private Bundle overload, which keeps the intent inside this
 * app's package and, when one is stored in PushSPUtil, sends it to a chosen receiver class. The
 * five-argument sendMsgToAppBroadcast instead targets a fixed receiver class in a caller-given
 * package and uses other extra keys. Each send catches and logs exceptions, so callers never see a
 * failure.
 */
package com.jd.un.push.fcm.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jd.un.push.fcm.util.logs.LogImpl;

public class SendBroadcastUtil {
    final static String TAG = SendBroadcastUtil.class.getSimpleName();

    /**
     * The action is built from this app's package, but setClassName makes the intent explicit to a
     * fixed class inside pkgName, so delivery depends on that package declaring that receiver.
     */
    public static void sendMsgToAppBroadcast(Context context, int actionType, String msg, String appID, String pkgName) {
        try {
            Intent intent = new Intent(CommonUtil.getPackageName(context) + ".msg.receiver.action");
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);// 用于接受在已经强制停止的App的广播
            intent.putExtra("bc_app_id", appID);
            intent.putExtra("bc_app_action_type", actionType);
            intent.putExtra("bc_app_action_msg", msg);
            intent.setClassName(pkgName, "com.weltetia.jdpush_new.PushMessageReceiver");
            context.sendBroadcast(intent);
        } catch (Exception e) {
            LogImpl.getInstance().e(TAG, e.toString());
        }
    }

    /**
     * Extras here use the "bc_push_app_*" keys, unlike the "bc_app_*" keys of the five-argument
     * overload, so a receiver must read the key set that matches the sender.
     */
    public static void sendMessageArrivedBroadcast(Context context, int actionType, String msg) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("bc_push_app_action_type", actionType);
        mBundle.putString("bc_push_app_action_msg", msg);
        sendMsgToAppBroadcast(context, mBundle);
    }

    public static void sendNotificationClickedBroadcast(Context context, int actionType, int model, String msg) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("bc_push_app_action_type", actionType);
        // The click mode goes under "bc_app_action_notification_click", while the token broadcast
        // below uses "bc_push_app_action_modle"; receivers must read each key exactly as spelled.
        mBundle.putInt("bc_app_action_notification_click", model);
        mBundle.putString("bc_push_app_action_msg", msg);
        sendMsgToAppBroadcast(context, mBundle);
    }

    public static void sendDeviceTokenBroadcast(Context context, int actionType, int model, String msg) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("bc_push_app_action_type", actionType);
        mBundle.putInt("bc_push_app_action_modle", model);
        mBundle.putString("bc_push_app_action_msg", msg);
        sendMsgToAppBroadcast(context, mBundle);
    }

    public static void sendDebugLogToBroadcast(Context context, int actionType, String msg) {
        // The debug broadcast is dropped only when the logcat setting equals "0"; any other value
        // lets it through.
        if (CommonUtil.getLogCat(context).equals("0")) {
            return;
        }
        Bundle mBundle = new Bundle();
        mBundle.putInt("bc_push_app_action_type", actionType);
        mBundle.putString("bc_push_app_action_msg", msg);
        sendMsgToAppBroadcast(context, mBundle);
    }

    /**
     * When a receiver class is stored under "fcm_jsp_push", the intent goes explicitly to that
     * class in this app's package. Otherwise it is limited to this app's package and reaches any
     * receiver there that matches the action.
     */
    private static void sendMsgToAppBroadcast(Context context, Bundle bundle) {
        try {
            //改变应用包名 生成的广播名字也就变了
            String bcName = CommonUtil.getPackageName(context) + ".msg.receiver.action";
            LogImpl.getInstance().i(TAG, "sendMsgToAppBroadcast" + ":" + bcName + "  bundle:" + bundle);
            Intent intent = new Intent(bcName);
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);// 用于接受在已经强制停止的App的广播
            intent.putExtras(bundle);
            intent.setPackage(CommonUtil.getPackageName(context));
            // String.valueOf turns a stored non-String value into its text, and the "" default
            // keeps the explicit-class branch off when nothing is stored.
            String receiverClassStr = String
                    .valueOf(PushSPUtil.getInstance().get(context, "fcm_jsp_push", ""));
            // setClassName needs both a package and a class, so both are checked; without them the
            // setPackage call above still keeps the broadcast inside this app.
            if (!TextUtils.isEmpty(receiverClassStr) && !TextUtils.isEmpty(CommonUtil.getPackageName(context))) {
                intent.setClassName(CommonUtil.getPackageName(context), receiverClassStr);
                LogImpl.getInstance().i(TAG, "sendMsgToAppBroadcast" + ":pkgName=" + CommonUtil.getPackageName(context) + "  receiverClassStr=" + receiverClassStr);
            }
            context.sendBroadcast(intent);
        } catch (Exception e) {
            LogImpl.getInstance().e(TAG, e.toString());
        }
    }
}
