/*
 * Builds the outgoing frame for a command from a JSON body string. It adds the app id only when
 * the body has none, and it always sets "pkg" to the app's package, overwriting any value given. A
 * body that is not a JSON object throws JSONException to the caller.
 */
package com.jd.un.push.fcm.datahandle;

import android.content.Context;

import com.jd.un.push.fcm.entity.MessagePage;
import com.jd.un.push.fcm.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Packs a request body into a frame: the body gains the app id and the app's package.
 */
public class JDPushMsgPackage {
    private static final JDPushMsgPackage instance = new JDPushMsgPackage();

    public static JDPushMsgPackage getInstance() {
        return instance;
    }

    public MessagePage packageMessage(Context context, short command, String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        if (!json.has("appid")) {
            json.put("appid", CommonUtil.getAppID(context));
        }
        json.put("pkg", CommonUtil.getPackageName(context));
        MessagePage page = new MessagePage();
        page.setCommand(command);
        page.setMsgBody(json.toString());
        return page;
    }
}
