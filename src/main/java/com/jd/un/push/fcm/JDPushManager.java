/*
 * Static entry point for the push SDK. init keeps the Context only when an app id and secret are
 * configured, then lets PushCore set up either the EMUI or the Firebase channel; the later calls
 * read that Context through getContext, so init must succeed first. Registering, binding,
 * unbinding and unregistering each set a JDPushHelper action flag, take the device token PushCore
 * saved for a device type, and pass a command code to CommonUtil to build the request. When the
 * EMUI channel is open, the bind, unbind and unregister steps run again with the EMUI token after
 * the FCM one. The setInterrnational methods overwrite the shared host and port fields in
 * Constants.
 */
package com.jd.un.push.fcm;

import android.content.Context;
import android.text.TextUtils;

import com.jd.un.push.fcm.constant.Constants;
import com.jd.un.push.fcm.util.CommonUtil;
import com.jd.un.push.fcm.util.MakeDeviceTokenListener;
import com.jd.un.push.fcm.util.PushSPUtil;
import com.jd.un.push.fcm.util.logs.LogImpl;
import com.jd.un.push.helper.JDPushHelper;

/**
 * push对外接口
 */
public class JDPushManager {
    private static final String TAG = "JDPushManager";

    /**
     * Set only by an init that passes its checks; getContext returns null before that, and that
     * null then reaches CommonUtil, PushCore and PushSPUtil.
     */
    private static Context mContext;
    /**
     * Read by getPin; replaced by setClientIdCreator and by every autoInit call, even with null.
     */
    private static ClientIdCreator clientIdCreator;
    // 网络环境
    private static int mNetEnvir = -1;

    /**
     * 初始化
     */
    public static void init(Context context) {
        // A null context throws, but a missing app id or secret returns silently, leaving mContext
        // unset and no channel initialised.
        if (context == null) {
            throw new IllegalStateException("the context can not be null");
        }
        if (null == CommonUtil.getAppID(context)) {
            return;
        }
        if (null == CommonUtil.getAppSecret(context)) {
            return;
        }
        // Stored before PushCore.init, so PushCore.getContext, which reads this field, already
        // returns it.
        mContext = context;
        PushCore.init(context);
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 设置网络环境
     */
    public static void setNetEnvir(int netInvir) {
        mNetEnvir = netInvir;
    }

    public static int getNetEnvir() {
        return mNetEnvir;
    }

    public static void setClientIdCreator(ClientIdCreator create) {
        clientIdCreator = create;
    }

    /**
     * 设置消息接收方式
     */
    public static void setMsgReceiver(String msgType) {
        Context context = JDPushManager.getContext();
        // Saved under the fixed key fcm_jsp_push using the Context from init.
        PushSPUtil.getInstance().put(context, "fcm_jsp_push", msgType);
    }

    /**
     * 获取dt后注册dt
     */
    public static void registerDevToken() {
        LogImpl.getInstance().d(TAG, "尝试注册dt");
        JDPushHelper.getInstance().updateRegisterDtAction(true);
        // Only one channel's token is requested: FCM when the EMUI channel is off, EMUI otherwise.
        // The listener registers whatever token it receives with command code 1001.
        if (!PushCore.isOpenEMUIChannel(getContext())) {
            CommonUtil.getDeviceToken(new MakeDeviceTokenListener() {
                @Override
                public void getDeviceToken(String s) {
                    CommonUtil.registerDevTokenAssembledData(getContext(), Constants.DeviceModel.DEVICE_FCM, s, (short) 1001);
                }
            }, Constants.DeviceModel.DEVICE_FCM);
        } else {
            JDPushHelper.getInstance().updateRegisterDtAction(true);
            CommonUtil.getDeviceToken(new MakeDeviceTokenListener() {
                @Override
                public void getDeviceToken(String dt) {
                    CommonUtil.registerDevTokenAssembledData(getContext(), Constants.DeviceModel.DEVICE_EMUI, dt, (short) 1001);
                }
            }, Constants.DeviceModel.DEVICE_EMUI);
        }
    }

    /**
     * clientid 与 dt 一起绑定
     *
     * @param clientId //由外部提供
     */
    public static void bindClientId(String clientId) {
        LogImpl.getInstance().i(TAG, "bind client");
        JDPushHelper.getInstance().updateBindPinAction(true);
        // The FCM binding is always sent, with the saved token or the empty default PushCore
        // passes to PushSPUtil; the EMUI binding is sent in addition, not instead.
        String deviceToken = PushCore.getToken(getContext(), Constants.DeviceModel.DEVICE_FCM);
        CommonUtil.assembledData(getContext(), Constants.DeviceModel.DEVICE_FCM, clientId, deviceToken, (short) 1003);

        if (PushCore.isOpenEMUIChannel(getContext())) {
            JDPushHelper.getInstance().updateBindPinAction(true);
            deviceToken = PushCore.getToken(getContext(), Constants.DeviceModel.DEVICE_EMUI);
            CommonUtil.assembledData(getContext(), Constants.DeviceModel.DEVICE_EMUI, clientId, deviceToken, (short) 1003);
        }
    }

    /**
     * 解绑 clientid
     */
    public static void unBindClientId(String clientId) {
        // Same two-step pattern as bindClientId, with command code 1005: FCM first, then EMUI when
        // that channel is open.
        JDPushHelper.getInstance().updateUnBindPinAction(true);
        String deviceToken = PushCore.getToken(getContext(), Constants.DeviceModel.DEVICE_FCM);
        CommonUtil.assembledData(getContext(), Constants.DeviceModel.DEVICE_FCM, clientId, deviceToken, (short) 1005);
        if (PushCore.isOpenEMUIChannel(getContext())) {
            JDPushHelper.getInstance().updateUnBindPinAction(true);
            deviceToken = PushCore.getToken(getContext(), Constants.DeviceModel.DEVICE_EMUI);
            CommonUtil.assembledData(getContext(), Constants.DeviceModel.DEVICE_EMUI, clientId, deviceToken, (short) 1005);
        }
    }

    /**
     * App 打开 Service
     */
    public static void recordOpenPushInfo(int open_type, String open_extra_info, String fatherId, String deepLink, int errorCode) {
        // The app id goes in the token argument, and the device token comes from JDPushHelper, not
        // from the tokens PushCore saved.
        String token = CommonUtil.getAppID(getContext());
        String deviceToken = JDPushHelper.getInstance().getDt();
        CommonUtil.recordOpenPushInfoAssembledData(getContext(), open_type, token,
                open_extra_info, deepLink, deviceToken, (short) 1007, fatherId, errorCode);
    }

    /**
     * 上报到达状态
     */
    public static void messageArrived(int messageStatus, String eventId, String messageThreadPin, String pin) {
        CommonUtil.messageArrivedAssembledData(getContext(), messageStatus, eventId, messageThreadPin, pin, (short) 2122);
    }

    /**
     * 获取各平台的Device Token
     */
    public static void getDeviceToken(MakeDeviceTokenListener listener) {
        // Passes no device type, unlike registerDevToken, which names the channel it wants.
        CommonUtil.getDeviceToken(listener);
    }

    /**
     * 下线
     */
    public static void unregisterDeviceToken() {
        // Clears the register flag, then sends command 1009 to remove the FCM token, and repeats
        // for the EMUI token when that channel is open.
        JDPushHelper.getInstance().updateRegisterDtAction(false);
        String deviceToken = PushCore.getToken(getContext(), Constants.DeviceModel.DEVICE_FCM);
        CommonUtil.removeDeviceToken(getContext(), Constants.DeviceModel.DEVICE_FCM, deviceToken, (short) 1009);

        if (PushCore.isOpenEMUIChannel(getContext())) {
            JDPushHelper.getInstance().updateRegisterDtAction(false);
            deviceToken = PushCore.getToken(getContext(), Constants.DeviceModel.DEVICE_EMUI);
            CommonUtil.removeDeviceToken(getContext(), Constants.DeviceModel.DEVICE_EMUI, deviceToken, (short) 1009);
        }
    }

    public static void onResume() {
        JDPushHelper.getInstance().onResume(false);
    }

    /**
     * 自动注册dt并绑定clientId，clientId为空时不上报
     */
    public static void autoInit(ClientIdCreator clientId) {
        autoInitWidthCheck(clientId);
    }

    public static String getPin() {
        // The creator is asked again on every call, so the value can change between calls; with no
        // creator the result is the empty string.
        return clientIdCreator == null ? "" : clientIdCreator.creatorClientId();
    }

    private static void autoInitWidthCheck(ClientIdCreator idCreator) {
        // Stored before the id is checked, so getPin uses this creator even when autoInit stops
        // early.
        clientIdCreator = idCreator;
        String thisClientId = clientIdCreator == null ? "" : clientIdCreator.creatorClientId();
        // A null or empty id ends here, before any registration or binding is sent.
        if (TextUtils.isEmpty(thisClientId)) {
            LogImpl.getInstance().e(TAG, "≈: ClientId is empty");
            return;
        }

        // Registration is started first; binding then reads whatever tokens PushCore has saved at
        // that moment.
        registerDevToken();
        bindClientId(thisClientId);
    }

    /**
     * Supplies the client id, asked afresh by getPin and autoInit each time.
     */
    public interface ClientIdCreator {
        /**
         * pin
         */
        String creatorClientId();
    }

    public static void setInterrnational() {
        // Writes the shared Constants fields directly, so only code that reads them after this
        // call sees the new hosts; the two methods below differ only in host names.
        Constants.PUSH_HOST = "push-intl.example";
        Constants.PUSH_PORT = "2000";
        Constants.PUSH_HOST_PRE = "pre-push-intl.example";
        Constants.PUSH_PORT_PRE = "2000";
    }

    public static void setInterrnationalTail() {
        Constants.PUSH_HOST = "push-th.example";
        Constants.PUSH_PORT = "2000";
        Constants.PUSH_HOST_PRE = "pre-push-th.example";
        Constants.PUSH_PORT_PRE = "2000";
    }

    public static void setInterrnationalYini() {
        Constants.PUSH_HOST = "push-id.example";
        Constants.PUSH_PORT = "2000";
        Constants.PUSH_HOST_PRE = "pre-push-id.example";
        Constants.PUSH_PORT_PRE = "2000";
    }
}
