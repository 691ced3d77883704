/*
 * Static helpers for the push SDK. They read manifest meta-data (app id, secret, environment
 * flags) through getMetaData, and query running processes and services through ActivityManager.
 * They also build JSON request bodies, which JDPushMsgPackage wraps into a MessagePage and
 * PushShortSocket sends, tagged with the channel number and the manifest app id. Token lookup
 * either reads a stored Huawei token or asks Firebase Messaging asynchronously, then hands the
 * result to a MakeDeviceTokenListener. TAG is the only field and every method is static, so calls
 * share no state and need no particular order.
 */
package com.jd.un.push.fcm.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jd.un.push.fcm.JDPushManager;
import com.jd.un.push.fcm.PushCore;
import com.jd.un.push.fcm.connect.PushShortSocket;
import com.jd.un.push.fcm.constant.Constants;
import com.jd.un.push.fcm.datahandle.JDPushMsgPackage;
import com.jd.un.push.fcm.entity.MessagePage;
import com.jd.un.push.fcm.util.logs.LogImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class CommonUtil {

    private static final String TAG = "CommonUtil";

    /**
     * Requests up to Integer.MAX_VALUE entries so the size limit cannot hide a match. Returns on
     * the first service whose component class name equals clazz.getName().
     */
    public static boolean isServiceRunning(Context context, Class<?> clazz) {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo serviceInfo : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (clazz.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the entry whose pid matches this process and returns its name. Returns null when
     * ActivityManager is unavailable or no entry matches.
     */
    public static String getProcessName(Context context) {
        //当前应用的pid
        int pid = android.os.Process.myPid();
        //任务管理類
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return null;
        //遍历正在运行的进程，并从中查找当前进程的名称
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            // The try sits inside the loop, so an exception on one entry is logged and the scan
            // goes on to the next process.
            try {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            } catch (Exception e) {
                LogImpl.getInstance().e(TAG,e.toString());
            }
        }
        return null;
    }

    /**
     * Reads the Huawei HMS client app id. toString() covers numeric meta-data, which Android
     * stores as an Integer rather than a String. Returns "" instead of null when the key is
     * absent.
     */
    public static String getEMUIAppID(Context context) {
        Object obj = getMetaData(context, "com.huawei.hms.client.appid");
        if (obj != null) {
            return obj.toString();
        } else {
            LogImpl.getInstance().e(TAG, "检查下APPID配置");
            return "";
        }
    }

    /**
     * Manifest app id, passed as the last argument of each createSocket call below. Like
     * getEMUIAppID, it falls back to "" when the key is absent.
     */
    public static String getAppID(Context context) {
        Object obj = getMetaData(context, "JDPUSH_APPID");
        if (obj != null) {
            return obj.toString();
        } else {
            LogImpl.getInstance().e(TAG, "检查下APPID配置");
            return "";
        }
    }

    /**
     * This getter and the next two return the string "0" when their key is absent, so callers
     * always receive a non-null flag value.
     */
    public static String getEnvir(Context context) {
        Object obj = getMetaData(context, "PUSH_ENVIR");
        if (obj != null) {
            return obj.toString();
        }
        return "0";
    }

    public static String getUseNotify(Context context) {
        Object obj = getMetaData(context, "PUSH_USENOTIFY");
        if (obj != null) {
            return obj.toString();
        }
        return "0";
    }

    public static String getLogCat(Context context) {
        Object obj = getMetaData(context, "PUSH_LOG");
        if (obj != null) {
            return obj.toString();
        }
        return "0";
    }

    /**
     * Unlike getAppID, this returns null when the key is missing. In removeDeviceToken, org.json's
     * put with a null value leaves the appSecret key out of the body entirely.
     */
    public static String getAppSecret(Context context) {
        Object obj = getMetaData(context, "JDPUSH_APPSECRET");
        if (obj != null) {
            return obj.toString();
        } else {
            LogImpl.getInstance().e(TAG, "检查下APP SECRET配置");
        }
        return null;
    }

    /**
     * Catching both Exception and Error means any lookup failure, including a missing package,
     * gives the same null as an absent key. Bundle.get returns the raw stored type.
     */
    public static Object getMetaData(Context context, String key) {
        Object obj = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);

            // 得到应用自定义的meta data项
            Bundle metaData = null;
            if (appInfo != null) {
                metaData = appInfo.metaData;
            }

            if (metaData != null) {
                obj = metaData.get(key);
            }
        } catch (Exception | Error e) {
            LogImpl.getInstance().e(TAG, "getApplicationInfo异常了");

        }

        return obj;
    }

    /**
     * Returns "0" when the package lookup throws NameNotFoundException.
     */
    public static String getPackageName(Context context) {
        String packageName = "0";
        PackageManager manager = context.getPackageManager();
        try {

            packageName = manager.getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * Same lookup as getPackageName, returning versionName, with "0" if the package is not found.
     */
    public static String getVersionName(Context context) {
        String version = "0";
        PackageManager manager = context.getPackageManager();
        try {

            version = manager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Catches any Exception, so non-numeric text and null both give defaultVal. For example, "12"
     * gives 12 and "abc" gives defaultVal.
     */
    public static int stringToInt(String str, int defaultVal) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * 将字符串中的. 使用空来替换 然后转换成int，转换失败返回0
     */
    public static int replace(String str) {
        // Strips every dot before parsing. For example, "3.2.5" becomes "325" and returns 325,
        // while "3.2.5-hms" becomes "325-hms", fails to parse, and returns 0.
        try {
            return Integer.parseInt(str.replaceAll("\\.", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 注册应答转换错误情况
     */
    public static String analysisCode(String code) {
        // Several server codes share one message; for example, "2", "5000" and "5001" all map to
        // the internal-service text. Any code not listed, such as "4", keeps the unknown-error
        // default.
        String str = "未知错误";
        switch (code) {
            case "0":
                str = "成功";
                break;
            case "1":
                str = "解析错误";
                break;
            case "2":
            case "5000":
            case "5001":
                str = "内部服务错误";
                break;
            case "3":
            case "5003":
                str = "参数错误";
                break;
        }
        return str;
    }

    /**
     * @param context
     * @param deviceModle
     * @param pin         用户的pin
     * @param deviceToken 设备的token
     */
    public static void assembledData(Context context, int deviceModle, String pin, String deviceToken, short type) {
        //拼装参数 发送
        if (TextUtils.isEmpty(pin) || TextUtils.isEmpty(deviceToken)) {
            // Both pin and deviceToken must be non-empty; otherwise nothing is packed or sent.
            LogImpl.getInstance().e(TAG, "clientId或者deviceToken为空 ");
            return;
        }

        // deviceModle is used twice: as the DEVMODLE field in the body and as the channel argument
        // to createSocket. Any exception from JSON building, packaging or socket creation is
        // logged as a bind/unbind failure and not rethrown.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pin", pin);
            jsonObject.put("deviceToken", deviceToken);
            jsonObject.put("DEVMODLE", deviceModle);

            MessagePage messagePage = JDPushMsgPackage.getInstance().packageMessage(context, type, jsonObject.toString());
            LogImpl.getInstance().e(TAG, messagePage.toString());
            PushShortSocket.getInstance().createSocket(context, messagePage, deviceModle,
                    CommonUtil.getAppID(context));

        } catch (Exception e) {

            LogImpl.getInstance().e(TAG, "绑定或者解绑失败");
        }
    }

    /**
     * The notification-enabled state is read before the token check and sent as pushEnable: 1 when
     * notifications are open, 0 otherwise.
     */
    public static void registerDevTokenAssembledData(Context context, int deviceModle, String deviceToken, short type) {
        //拼装参数 发送
        int isOpen = NotificationUtil.isNotificationOpen(context) ? 1 : 0;

        LogImpl.getInstance().e(TAG, "注册数据统一处理，deviceModle=" + deviceModle);
        // An empty or null token skips the request and only logs; the caller gets no failure
        // signal.
        if (!TextUtils.isEmpty(deviceToken)) {

            LogImpl.getInstance().e(TAG, "deviceToken" + deviceToken);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("deviceToken", deviceToken);
                jsonObject.put("DEVMODLE", deviceModle);
                jsonObject.put("pushEnable", isOpen);
                MessagePage messagePage = JDPushMsgPackage.getInstance().packageMessage(context, type, jsonObject.toString());
                LogImpl.getInstance().e(TAG, messagePage.toString());
                PushShortSocket.getInstance().createSocket(context, messagePage, deviceModle,
                        CommonUtil.getAppID(context));

            } catch (Exception exception) {
                LogImpl.getInstance().e(TAG, "注册DT失败");
            }

        } else {
            LogImpl.getInstance().e(TAG, "deviceToken为空 注册失败");
        }
    }


    /**
     * @param context        上下文
     * @param deviceTokenSrc 设备chennel
     * @param appid
     * @param flowId
     * @param msgId
     * @param deviceToken
     * @param type
     * @param echo
     */
    public static void recordOpenPushInfoAssembledData(Context context, int deviceTokenSrc, String appid, String flowId,
                                                       String msgId, String deviceToken, short type, String echo, int msgType) {
        //拼装参数 发送
        try {
            // Only JSONException is caught here. Unlike assembledData, runtime exceptions from
            // packageMessage or createSocket reach the caller.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("flowId", flowId);
            jsonObject.put("appid", appid);
            jsonObject.put("deviceTokenSrc", deviceTokenSrc);
            jsonObject.put("deviceToken", deviceToken);
            jsonObject.put("msgId", msgId);
            jsonObject.put("echo", echo);
            jsonObject.put("msgType", msgType);
            MessagePage messagePage = JDPushMsgPackage.getInstance().packageMessage(context, type, jsonObject.toString());
            PushShortSocket.getInstance().createSocket(context, messagePage, deviceTokenSrc,
                    CommonUtil.getAppID(context));

        } catch (JSONException e) {
            LogImpl.getInstance().e(TAG, "recordOpenPush失败");
        }
    }

    /**
     * @param context
     * @param deviceTokenSrc
     * @param appid
     * @param messageSeq
     * @param echo
     * @param type
     */
    public static void messageArrivedAssembledData(Context context, int deviceTokenSrc, String appid, String messageSeq, String echo, Short type) {
        //拼装参数 发送
        try {
            // The body carries appid, msgseq and echo. deviceTokenSrc is not put in the body; it
            // only selects the channel passed to createSocket.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appid", appid);
            jsonObject.put("msgseq", messageSeq);
            jsonObject.put("echo", echo);
            MessagePage messagePage = JDPushMsgPackage.getInstance().packageMessage(context, type, jsonObject.toString());
            PushShortSocket.getInstance().createSocket(context, messagePage, deviceTokenSrc,
                    CommonUtil.getAppID(context));

        } catch (JSONException e) {
            LogImpl.getInstance().e(TAG, "messageArrived失败");
        }
    }


    /**
     * 获取deviceToken  华为通道开启时取华为的token，否则从FCM获取
     *
     * @param listener
     */
    public static void getDeviceToken(final MakeDeviceTokenListener listener) {
        // The Huawei branch is synchronous: it reads the stored token and calls the listener on
        // the calling thread.
        if (PushCore.isOpenEMUIChannel(JDPushManager.getContext())) {
            LogImpl.getInstance().d(TAG, "华为通道获取dt");
            String dt = PushCore.getToken(JDPushManager.getContext(), Constants.DeviceModel.DEVICE_EMUI);
            LogImpl.getInstance().d(TAG, "华为通道获取dt>>>" + dt);

            if (listener != null) {
                listener.getDeviceToken(dt);
            }
        } else {
            LogImpl.getInstance().d(TAG, "谷歌通道获取dt");
            // The FCM branch completes asynchronously. On failure it logs and returns, so the
            // listener is never invoked in that case.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            if (!task.isSuccessful()) {
                                LogImpl.getInstance().w(TAG, "Fetching FCM registration token failed", task.getException());
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();

                            LogImpl.getInstance().i(TAG, "FCM get token: " + token);
                            if (listener != null) {
                                listener.getDeviceToken(token);
                            }

                        }
                    });
        }
    }

    /**
     * 获取deviceToken  FCM通道直接从FCM获取并保存，其他通道走通用获取
     *
     * @param listener
     */
    public static void getDeviceToken(final MakeDeviceTokenListener listener, int deviceModel) {
        // For FCM, FirebaseApp is initialised with the manager context, when one exists, before
        // FirebaseMessaging is used. Other models go to the one-argument overload, which chooses
        // Huawei or FCM by PushCore.isOpenEMUIChannel, not by deviceModel.
        if (deviceModel == Constants.DeviceModel.DEVICE_FCM) {
            if(JDPushManager.getContext() != null){
                FirebaseApp.initializeApp(JDPushManager.getContext());
            }
            FirebaseMessaging.getInstance();
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            // Unlike the one-argument version, a failed task still completes the
                            // flow. The token stays "", that empty value is saved through
                            // PushCore.saveToken, and the listener receives "".
                            String token = "";
                            if (task.isSuccessful()) {
                                token = task.getResult();
                            }
                            PushCore.saveToken(PushCore.getContext(), token, Constants.DeviceModel.DEVICE_FCM);
                            if (listener != null) {
                                listener.getDeviceToken(token);
                            }
                        }
                    });
        } else {
            CommonUtil.getDeviceToken(listener);
        }
    }

    /**
     * 拼接设备信息和ANDROID_ID生成设备标识
     */
    public static String getUuid(Context context) {
        // Joins twelve Build fields with '#' and appends ANDROID_ID. The identifier changes
        // whenever any of those fields changes.
        String result = "";
        result += Build.BOARD + "#" + Build.BRAND + "#" + Build.DEVICE + "#" + Build.DISPLAY + "#" + Build.HOST + "#" + Build.ID + "#" + Build.MANUFACTURER + "#" + Build.MODEL + "#" + Build.PRODUCT + "#" + Build.TAGS + "#" + Build.TYPE + "#" + Build.USER + "#";
        result += Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return result;
    }

    @Deprecated
    public static String makeDeviceToken(Context context) {
        // Produces "JD2", then twelve digits (each the length of one Build field mod 10), then
        // ANDROID_ID. A field of length 13 contributes the digit 3.
        String result = "JD2";
        // The leading "" makes the chain string concatenation; without it the twelve digits would
        // be added as integers into one number.
        result += "" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 + Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 + Build.USER.length() % 10;
        result += Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return result;
    }

    public static String getDeviceVersion() {
        return "";
    }

    /**
     * The body holds appSecret, appid and deviceToken, with deviceModle used only as the
     * createSocket channel. A JSONException is swallowed, so a failure here produces no log.
     */
    public static void removeDeviceToken(Context context, int deviceModle, String deviceToken, short type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appSecret", CommonUtil.getAppSecret(context));
            jsonObject.put("appid", CommonUtil.getAppID(context));
            jsonObject.put("deviceToken", deviceToken);

            MessagePage messagePage = JDPushMsgPackage.getInstance().packageMessage(context, type, jsonObject.toString());
            PushShortSocket.getInstance().createSocket(context, messagePage, deviceModle,
                    CommonUtil.getAppID(context));

        } catch (JSONException ignored) {
        }
    }

    /**
     * 获取sdk的版本号
     *
     * @param context
     * @return
     */
    public static String getSdkVer(Context context) {

        // A fixed string that ignores context. Passed to replace(), it yields 0 because of the
        // "-hms" suffix.
        return "3.2.5-hms";
    }

    /**
     * Checks all processes without stopping early. Returns true if any process name equals
     * proessName exactly.
     */
    public static boolean isProessRunning(Context context, String proessName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : lists) {
            if (appProcess.processName.equals(proessName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * Only the first 30 running services are examined, so a match beyond that limit reports false.
     * The Class overload above has no such limit.
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        for (ActivityManager.RunningServiceInfo runningService : serviceList) {
            if (runningService.service.getClassName().equals(className)) {
                isRunning = true;
            }
        }
        return isRunning;
    }

}
