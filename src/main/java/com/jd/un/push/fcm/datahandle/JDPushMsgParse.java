/*
 * Applies the server's answers to the client's saved state through JDPushHelper, one method per
 * kind of request. An answer is parsed leniently, with empty or malformed text read as an empty
 * object, and it succeeds only when it holds a "code" of 0; a refusal is logged. Values saved on
 * success, the device token or the pin, come from the request body that was sent, not from the
 * answer. The bind and unbind handlers clear their in-progress flag whatever the answer.
 */
package com.jd.un.push.fcm.datahandle;

import android.content.Context;
import android.text.TextUtils;

import com.jd.un.push.fcm.util.SendBroadcastUtil;
import com.jd.un.push.fcm.util.logs.LogImpl;
import com.jd.un.push.helper.JDPushHelper;

import org.json.JSONObject;

/**
 * Handles the server's answers: a request succeeded when the answer's code is 0; its state is then
 * kept by JDPushHelper, and a registered device token is broadcast to the app.
 */
public class JDPushMsgParse {
    private static final String TAG = "JDPushMsgParse";
    private static final int ACTION_DEVICE_TOKEN = 3;
    private static final JDPushMsgParse instance = new JDPushMsgParse();

    public static JDPushMsgParse getInstance() {
        return instance;
    }

    private static JSONObject json(String body) {
        try {
            return new JSONObject(TextUtils.isEmpty(body) ? "{}" : body);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static boolean succeeded(String recBody) {
        JSONObject answer = json(recBody);
        // optInt also accepts numeric strings, so {"code":"0"} succeeds, while {"code":1} or an
        // answer without code fails.
        boolean ok = answer.has("code") && answer.optInt("code", -1) == 0;
        if (!ok) {
            LogImpl.getInstance().e(TAG, "push server refused: " + recBody);
        }
        return ok;
    }

    public void doAfterRegisterDT(Context context, int deviceType, String sendBody, String recBody, String clientId) {
        if (succeeded(recBody)) {
            // A sent body without deviceToken yields "", which is then saved and broadcast as the
            // token.
            String dt = json(sendBody).optString("deviceToken");
            JDPushHelper.getInstance().saveDt(dt);
            JDPushHelper.getInstance().saveDtUpdateTime();
            JDPushHelper.getInstance().updateRegisterDtState(true);
            SendBroadcastUtil.sendDeviceTokenBroadcast(context, ACTION_DEVICE_TOKEN, deviceType, dt);
        }
    }

    public void doAfterBindClient(Context context, int deviceType, String sendBody, String recBody, String clientId) {
        JDPushHelper.getInstance().updateBindPinAction(false);
        if (succeeded(recBody)) {
            JDPushHelper.getInstance().savePin(json(sendBody).optString("pin"));
            JDPushHelper.getInstance().updateBindPinState(true);
        }
    }

    public void doAfterUnBindClientId(Context context, int deviceType, String sendBody, String recBody, String clientId) {
        JDPushHelper.getInstance().updateUnBindPinAction(false);
        if (succeeded(recBody)) {
            // Unbinding stores an empty pin rather than removing the key.
            JDPushHelper.getInstance().savePin("");
            JDPushHelper.getInstance().updateBindPinState(false);
        }
    }

    public void doAfterUnBindDT(String sendBody, String recBody) {
        if (succeeded(recBody)) {
            JDPushHelper.getInstance().updateRegisterDtState(false);
        }
    }

    public void doAfterOpenMessage(Context context, int deviceType, String sendBody, String recBody, String clientId) {
        // Only logs a refusal; opening a message changes no saved state.
        succeeded(recBody);
    }
}
