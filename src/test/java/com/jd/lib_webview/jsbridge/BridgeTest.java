package com.jd.lib_webview.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.jd.lib_webview.BaseWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: a page's call reaches its registered handler through the bridge, and the handler's reply goes back to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgeTest {

    @Test
    public void passesAJsCallToItsHandlerAndTheReplyBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWebview web = new BaseWebview(activity);
        String[] received = new String[1];
        web.registerHandler("getVersionInfo", (data, callBack) -> {
            received[0] = data;
            callBack.onCallBack("1.2.3");
        });

        // what window.android.send(...) runs when the page calls the handler
        BaseWebview.BaseJavascriptInterface page =
                (BaseWebview.BaseJavascriptInterface) shadowOf(web.getWebView()).getJavascriptInterface("android");
        page.send("getVersionInfo", "{\"q\":1}", "cb_7");

        assertEquals("{\"q\":1}", received[0]);
        String js = shadowOf(web.getWebView()).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
        assertTrue(js, js.contains("cb_7") && js.contains("1.2.3"));
    }
}
