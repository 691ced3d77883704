/*
 * Sets up the push channel and stores device tokens for each channel. The EMUI channel counts as
 * open only on Android 10 (API level Q) or later, on an EMUI ROM, and with an EMUI app id
 * configured; otherwise init starts Firebase. Tokens are kept in PushSPUtil under a key built from
 * a fixed prefix and the device type, and are read back with an empty-string default.
 */
package com.jd.un.push.fcm;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.jd.un.push.fcm.util.CommonUtil;
import com.jd.un.push.fcm.util.PushSPUtil;
import com.jd.un.push.fcm.util.RomUtil;
import com.jd.un.push.helper.JDPushHelper;

import java.io.IOException;
import java.io.InputStream;

public class PushCore {


    private static final String TAG = "PushCore";

    public static boolean isOpenEMUIChannel(Context context) {
        // The SDK check short-circuits the other two, so older devices never reach the ROM or
        // metadata lookup.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && RomUtil.isEMUI() && hasEMUIMateData(context);
    }

    /**
     * 初始化EMUI或FCM推送通道
     */
    public static void init(Context context) {

        // Any Throwable from either setup is caught and printed, so JDPushManager.init returns
        // normally even when channel setup fails.
        try {
            if (isOpenEMUIChannel(context)) {
                Log.e("Configuration", "Configuration: emui");
                AGConnectServicesConfig.fromContext(context).overlayWith(new LazyInputStream(context) {
                    @Override
                    public InputStream get(Context context) {
                        try {
                            // The Huawei config is overlaid from this asset; an IOException is
                            // logged and null is returned in place of a stream.
                            return context.getAssets().open("agconnect-services.json");
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e("Configuration", "Configuration:" + e.getLocalizedMessage());
                        }

                        return null;
                    }
                });
            } else {
                Log.e(TAG, "init firebase app");
                FirebaseApp.initializeApp(context.getApplicationContext());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return JDPushManager.getContext();
    }

    /**
     * 注册dt
     */
    public static void registerDevToken(int deviceType, String s) {
        String dt = s;
        // The register flag is set before the token is handed to CommonUtil with command 1001, the
        // same order as in JDPushManager.registerDevToken.
        JDPushHelper.getInstance().updateRegisterDtAction(true);
        CommonUtil.registerDevTokenAssembledData(getContext(), deviceType, dt, (short) 1001);
    }

    /**
     * 保存token
     */
    public static void saveToken(Context context, String token, int deviceType) {
        // Example: deviceType 3 gives the key rom_device_token_3, which getToken reads back with
        // the same prefix.
        PushSPUtil.getInstance().put(context, "rom_device_token_" + deviceType, token);
    }

    /**
     * 获取DeviceToken
     */
    public static String getToken(Context context, int deviceType) {
        return (String) PushSPUtil.getInstance().get(context, "rom_device_token_" + deviceType, "");
    }

    /**
     * 获取是否配置相关的 channel数据
     */
    public static boolean hasEMUIMateData(Context context) {
        if (TextUtils.isEmpty(CommonUtil.getEMUIAppID(context))) { // 没有AppID则跳过此步骤
            return false;
        }
        return true;
    }

}
