/*
 * Keeps push registration data in PushSPUtil and, when the app resumes, decides whether to
 * register the device token and bind the pin again through JDPushManager. It stores per key the
 * language, the OS and app versions, a snapshot of the notification switch, the token update time,
 * and the pin and token encrypted with SpSecurityUtils. Four boolean flags, two "action" and two
 * "state", are written through the update* methods. onResume reads these flags, first issues any
 * pending unbind calls through updateUnDtAndPin, then calls updateDtAndPin. That method fetches
 * the current token asynchronously and compares it and the pin with the saved snapshots. Accessors
 * are synchronized on the one shared instance.
 */
package com.jd.un.push.helper;

import android.content.Context;
import android.text.TextUtils;

import com.jd.un.push.fcm.JDPushManager;
import com.jd.un.push.fcm.util.CommonUtil;
import com.jd.un.push.fcm.util.MakeDeviceTokenListener;
import com.jd.un.push.fcm.util.NotificationUtil;
import com.jd.un.push.fcm.util.PushSPUtil;
import com.jd.un.push.fcm.util.SpSecurityUtils;
import com.jd.un.push.fcm.util.logs.LogImpl;

public class JDPushHelper {
    private static final String TAG = "JDPushHelper";
    /**
     * An eager singleton; getContext delegates to JDPushManager.getContext(), so every stored
     * value is read and written through the context that call returns.
     */
    private static final JDPushHelper HELPER = new JDPushHelper();

    private JDPushHelper() {
    }

    public static JDPushHelper getInstance() {
        return HELPER;
    }

    private Context getContext() {
        return com.jd.un.push.fcm.JDPushManager.getContext();
    }

    public synchronized void setLanguage(String language) {
        PushSPUtil.getInstance().put(getContext(), "push_os_language", language);
    }

    public synchronized String getLanguage() {
        Object obj = PushSPUtil.getInstance().get(getContext(), "push_os_language", "");
        // The instanceof check returns "" when the key is missing or holds a non-String; the other
        // getters fall back to their defaults the same way.
        return obj instanceof String ? (String) obj : "";
    }

    public synchronized void saveOsVer() {
        String osVer = CommonUtil.getSdkVersion();
        PushSPUtil.getInstance().put(getContext(), "push_os_ver", osVer);
    }

    public synchronized String getOsVer() {
        Object obj = PushSPUtil.getInstance().get(getContext(), "push_os_ver", "");
        return obj instanceof String ? (String) obj : "";
    }

    public synchronized void saveAppVer() {
        String appVer = CommonUtil.getVersionName(getContext());
        PushSPUtil.getInstance().put(getContext(), "push_app_ver", appVer);
    }

    public synchronized String getAppVer() {
        Object obj = PushSPUtil.getInstance().get(getContext(), "push_app_ver", "");
        return obj instanceof String ? (String) obj : "";
    }

    /**
     * A null or empty pin is stored as "" without encryption; if encryption throws, the error is
     * logged and the previously stored value is left unchanged.
     */
    public synchronized void savePin(String pin) {
        try {
            if (!TextUtils.isEmpty(pin)) {
                pin = SpSecurityUtils.encrypt(pin);
            } else {
                pin = "";
            }
            PushSPUtil.getInstance().put(getContext(), "push_pin", pin);
        } catch (Exception e) {
            LogImpl.getInstance().e(TAG, "保存PIN到SP出错", e);
        }
    }

    /**
     * The stored value is decrypted before it is returned; any exception while reading or
     * decrypting yields "".
     */
    public synchronized String getPin() {
        String pin = "";
        try {
            Object obj = PushSPUtil.getInstance().get(getContext(), "push_pin", "");
            pin = obj instanceof String ? (String) obj : "";
            return SpSecurityUtils.decrypt(pin);
        } catch (Exception e) {
            LogImpl.getInstance().e(TAG, "从SP加载PIN出错", e);
        }
        return "";
    }

    /**
     * Follows the same pattern as savePin: empty input is stored as "", and an encryption failure
     * leaves the old token in place.
     */
    public synchronized void saveDt(String dt) {
        try {
            if (!TextUtils.isEmpty(dt)) {
                dt = SpSecurityUtils.encrypt(dt);
            } else {
                dt = "";
            }
            PushSPUtil.getInstance().put(getContext(), "push_dt", dt);
        } catch (Exception e) {
            LogImpl.getInstance().e(TAG, "保存DT到SP出错", e);
        }
    }

    public synchronized String getDt() {
        String dt = "";
        try {
            Object obj = PushSPUtil.getInstance().get(getContext(), "push_dt", "");
            dt = obj instanceof String ? (String) obj : "";
            return SpSecurityUtils.decrypt(dt);
        } catch (Exception e) {
            LogImpl.getInstance().e(TAG, "从SP加载DT出错", e);
        }
        return "";
    }

    /**
     * Records the live notification state; the two check methods compare this snapshot with the
     * state at check time.
     */
    public synchronized void saveNotifactionSwitch() {
        Boolean notifactionSwitch = NotificationUtil.isNotificationOpen(getContext());
        PushSPUtil.getInstance().put(getContext(), "push_notifaction_switch", notifactionSwitch);
    }

    public synchronized boolean getNotifactionSwitch() {
        // The default is true, so before any snapshot the switch counts as open and a closed live
        // switch reads as a change.
        Object obj = PushSPUtil.getInstance().get(getContext(), "push_notifaction_switch", true);
        return obj instanceof Boolean ? (boolean) obj : true;
    }

    public synchronized void saveDtUpdateTime() {
        long updateTime = System.currentTimeMillis();
        PushSPUtil.getInstance().put(getContext(), "push_dt_update_time", updateTime);
    }

    public synchronized long getDtUpdateTime() {
        // The default 0L makes the first check see the elapsed time as far above the 10-day limit
        // in checkIsNeedUpdateDt.
        Object obj = PushSPUtil.getInstance().get(getContext(), "push_dt_update_time", 0L);
        return obj instanceof Long ? (long) obj : 0L;
    }

    public synchronized void updateRegisterDtState(boolean state) {
        PushSPUtil.getInstance().put(getContext(), "push_register_dt_state", state);
    }

    public synchronized boolean getRegisterDtState() {
        Object obj = PushSPUtil.getInstance().get(getContext(), "push_register_dt_state", false);
        return obj instanceof Boolean ? (boolean) obj : false;
    }

    public synchronized void updateBindPinState(boolean state) {
        PushSPUtil.getInstance().put(getContext(), "push_bind_pin_state", state);
    }

    public synchronized boolean getBindPinState() {
        Object obj = PushSPUtil.getInstance().get(getContext(), "push_bind_pin_state", false);
        return obj instanceof Boolean ? (boolean) obj : false;
    }

    public synchronized void updateRegisterDtAction(boolean action) {
        PushSPUtil.getInstance().put(getContext(), "push_register_dt_action", action);
    }

    public synchronized boolean getRegisterDtAction() {
        Object obj = PushSPUtil.getInstance().get(getContext(), "push_register_dt_action", false);
        return obj instanceof Boolean ? (boolean) obj : false;
    }

    public synchronized void updateBindPinAction(boolean action) {
        PushSPUtil.getInstance().put(getContext(), "push_bind_pin_action", action);
    }

    public synchronized boolean getBindPinAction() {
        Object obj = PushSPUtil.getInstance().get(getContext(), "push_bind_pin_action", false);
        return obj instanceof Boolean ? (boolean) obj : false;
    }

    public synchronized void updateUnBindPinAction(boolean action) {
        PushSPUtil.getInstance().put(getContext(), "push_un_bind_pin_action", action);
    }

    public synchronized boolean getUnBindPinAction() {
        Object obj = PushSPUtil.getInstance().get(getContext(), "push_un_bind_pin_action", false);
        return obj instanceof Boolean ? (boolean) obj : false;
    }

    /**
     * true forces both the token registration and the pin bind without checks; false runs the
     * flag-driven retry logic below.
     */
    public void onResume(boolean isResume) {
        LogImpl.getInstance().e("ghy", "--> run onResume");
        if (isResume) {
            updateDtAndPin(false);
        } else {
            // When all four register and bind flags are false, nothing is sent.
            if (getBindPinAction() || getBindPinState() || getRegisterDtAction() || getRegisterDtState()) {
                boolean isNeedRetryUnDt = false;
                boolean isNeedRetryUnPin = false;
                if (getUnBindPinAction()) {
                    isNeedRetryUnPin = true;
                    LogImpl.getInstance().e("ghy", "--> 触发了反注册pin的操作,但是反注册未成功-->  isNeedRetryUnPin = true");
                }
                // A register state that is still true while its action flag is false triggers a
                // token unregistration, together with a pin unbind.
                if (!getRegisterDtAction() && getRegisterDtState()) {
                    isNeedRetryUnDt = true;
                    LogImpl.getInstance().e("ghy", "--> 触发了反注册dt的操作,但是反注册未成功-->  isNeedRetryUnDt = true");
                }
                // Example: registerDtAction=false, registerDtState=true, bindPinAction=true gives
                // isNeedRetryUnDt=true and makes both isCanRetry values false, so only the unbind
                // and unregister calls go out. isCanRetryPin also depends on isNeedRetryUnDt, so a
                // pending token unregistration blocks the pin rebind.
                boolean isNeedRetryDt = getRegisterDtAction() && !getRegisterDtState();
                boolean isNeedRetryPin = getBindPinAction() && !getBindPinState();
                boolean isCanRetryDt = !isNeedRetryUnDt && getRegisterDtAction();
                boolean isCanRetryPin = !isNeedRetryUnDt && getBindPinAction();
                // The unbind calls are issued before updateDtAndPin starts its asynchronous token
                // fetch, so its register and bind calls come later, from the callback.
                updateUnDtAndPin(isNeedRetryUnDt,
                        isNeedRetryUnPin);
                updateDtAndPin(true,
                        isNeedRetryDt,
                        isNeedRetryPin,
                        isCanRetryDt,
                        isCanRetryPin);
                LogImpl.getInstance().e("ghy", isNeedRetryUnDt + ":" + isNeedRetryUnPin + ":" + isNeedRetryDt + ":" + isNeedRetryPin + ":" + isCanRetryDt + ":" + isCanRetryPin);
            } else {
                LogImpl.getInstance().e("ghy", "--> 默认状态不做处理");
            }
        }
    }

    /**
     * Uses the decrypted stored pin, not JDPushManager's current pin. A token unregistration
     * always unbinds that pin first, and a pin-only unbind happens only when no token
     * unregistration is needed.
     */
    private void updateUnDtAndPin(boolean isNeedUnDt, boolean isNeedUnPin) {
        getDt();
        String pin = getPin();
        if (isNeedUnDt) {
            JDPushManager.unBindClientId(pin);
            JDPushManager.unregisterDeviceToken();
            LogImpl.getInstance().e("ghy", "un bind pin and dt");
        } else if (isNeedUnPin) {
            JDPushManager.unBindClientId(pin);
            LogImpl.getInstance().e("ghy", "un bind pin");
        }
    }

    /**
     * With isNeedCheck false the callback ignores the retry flags, so the values passed here
     * matter only when isNeedCheck is true.
     */
    private void updateDtAndPin(final boolean isNeedCheck) {
        updateDtAndPin(isNeedCheck, false, false, true, true);
    }

    /**
     * All work runs inside the listener callback, so comparisons use the token JDPushManager
     * delivers there and not a value read beforehand.
     */
    private void updateDtAndPin(final boolean isNeedCheck, final boolean isNeedRetryDt, final boolean isNeedRetryPin, final boolean isCanRetryDt, final boolean isCanRetryPin) {
        JDPushManager.getDeviceToken(new MakeDeviceTokenListener() {
            @Override
            public void getDeviceToken(String token) {
                final String dt = JDPushHelper.this.getDt();
                final String currentDt = token;
                String pin = JDPushHelper.this.getPin();
                String currentPin = JDPushManager.getPin();
                // 需要检查时只在有变化或需要重试时上报
                if (isNeedCheck) {
                    // The non-short-circuit & applies the isCanRetry gate after the check has run;
                    // when isNeedRetryDt is true, || skips the check. A token update also forces a
                    // pin rebind, as long as isCanRetryPin allows it.
                    boolean isNeedUpdateDt = (isNeedRetryDt || JDPushHelper.this.checkIsNeedUpdateDt(dt, currentDt)) & isCanRetryDt;
                    boolean isNeedUpdatePin = (isNeedRetryPin || JDPushHelper.this.checkIsNeedUpdatePin(pin, currentPin) || isNeedUpdateDt) & isCanRetryPin;
                    if (isNeedUpdateDt) {
                        JDPushManager.registerDevToken();
                    }
                    if (isNeedUpdatePin) {
                        JDPushManager.bindClientId(currentPin);
                    }
                    LogImpl.getInstance().e("ghy", "update dt and pin");
                } else {
                    // Unchecked path: registers the token and binds the current pin from
                    // JDPushManager on every call.
                    JDPushManager.registerDevToken();
                    JDPushManager.bindClientId(currentPin);
                }
            }
        });
    }


    //检测是否需要更新token
    private boolean checkIsNeedUpdateDt(String dt, String currentDt) {
        // Compares stored snapshots with live values. The snapshots are changed only by the save*
        // methods, so this keeps returning true until those methods are called.
        long updateTime = getDtUpdateTime();
        String appVersion = getAppVer();
        String osVersion = getOsVer();
        boolean notifactionSwitch = getNotifactionSwitch();

        String currentAppVertion = CommonUtil.getVersionName(getContext());
        String currentOsVertion = CommonUtil.getSdkVersion();
        long currentTime = System.currentTimeMillis();
        boolean currentNotifactionSwitch = NotificationUtil.isNotificationOpen(getContext());
        // 240L * 3600 * 1000 = 864,000,000 ms, or 10 days. The non-short-circuit | evaluates every
        // condition, and any single difference returns true.
        boolean isNeedUpdate = (currentTime - updateTime > 240L * 3600 * 1000) | (notifactionSwitch != currentNotifactionSwitch) | !TextUtils.equals(dt, currentDt) | !TextUtils.equals(appVersion, currentAppVertion) | !TextUtils.equals(osVersion, currentOsVertion);
        LogImpl.getInstance().e(TAG, "dt:" + (notifactionSwitch != currentNotifactionSwitch) + ":" + (currentTime - updateTime > 240L * 3600 * 1000) + ":" + !TextUtils.equals(dt, currentDt) + ":" + !TextUtils.equals(appVersion, currentAppVertion) + ":" + !TextUtils.equals(osVersion, currentOsVertion) + ":" + dt);
        return isNeedUpdate;
    }

    //检测是否需要更新PIN
    private boolean checkIsNeedUpdatePin(String pin, String currentPin) {
        String appVersion = getAppVer();
        String osVersion = getOsVer();
        boolean notifactionSwitch = getNotifactionSwitch();

        String currentAppVertion = CommonUtil.getVersionName(getContext());
        String currentOsVertion = CommonUtil.getSdkVersion();
        boolean currentNotifactionSwitch = NotificationUtil.isNotificationOpen(getContext());

        // Same rule as the token check but without the time limit; TextUtils.equals treats two
        // nulls as equal, so a null stored pin and a null current pin count as unchanged.
        boolean isNeedUpdate = !TextUtils.equals(pin, currentPin) | (notifactionSwitch != currentNotifactionSwitch) | !TextUtils.equals(appVersion, currentAppVertion) | !TextUtils.equals(osVersion, currentOsVertion);
        LogImpl.getInstance().e(TAG, "pin:" + (notifactionSwitch != currentNotifactionSwitch) + ":" + !TextUtils.equals(pin, currentPin) + ":" + !TextUtils.equals(appVersion, currentAppVertion) + ":" + !TextUtils.equals(osVersion, currentOsVertion));
        return isNeedUpdate;
    }

}
