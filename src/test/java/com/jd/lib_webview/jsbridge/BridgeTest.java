/*
 * Drives the bridge in both directions without a JavaScript engine by calling the "android"
 * interface and the WebViewClient callbacks directly. The first test calls send from a separate
 * thread and then idles the main looper; it checks that the handler got the data on the main
 * thread and that its reply was evaluated in the page. The second test issues a native callHandler
 * while the next page is still loading, and checks that the call is held until onPageFinished for
 * that page.
 */
package com.jd.lib_webview.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.jd.lib_webview.BaseWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A page's call reaches its registered handler through the bridge, and the handler's reply goes back to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgeTest {

    @Test
    public void passesAJsCallToItsHandlerAndTheReplyBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWebview web = new BaseWebview(activity);
        // Single-element arrays let the handler lambda record values, since captured locals must
        // be effectively final.
        String[] received = new String[1];
        Thread[] ranOn = new Thread[1];
        web.registerHandler("getVersionInfo", (data, callBack) -> {
            received[0] = data;
            ranOn[0] = Thread.currentThread();
            callBack.onCallBack("1.2.3");
        });

        // what window.android.send(...) runs when the page calls the handler
        BaseWebview.BaseJavascriptInterface page =
                (BaseWebview.BaseJavascriptInterface) shadowOf(web.getWebView()).getJavascriptInterface("android");
        // A real WebView calls it on its own bridge thread; the handler and the reply run on the main thread.
        Thread bridge = new Thread(() -> page.send("getVersionInfo", "{\"q\":1}", "cb_7"));
        bridge.start();
        // join makes sure send has returned, so anything it posted to the main looper is queued
        // before idle runs it.
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("{\"q\":1}", received[0]);
        // Proves the handler was moved off the calling thread onto the main thread.
        assertEquals(Looper.getMainLooper().getThread(), ranOn[0]);
        String js = shadowOf(web.getWebView()).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
        // cb_7 is the callback id given to send, so the reply is routed back to that page
        // callback, carrying the handler's answer 1.2.3.
        assertTrue(js, js.contains("cb_7") && js.contains("1.2.3"));
    }

    @Test
    public void holdsANativeCallUntilTheNextPageHasLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWebview web = new BaseWebview(activity);
        web.doLoadUrl("https://shop.example/a.html");
        android.webkit.WebView view = web.getWebView();
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        // a.html finishes and b.html starts, leaving the view between pages when the call below is
        // made.
        client.onPageFinished(view, "https://shop.example/a.html");
        client.onPageStarted(view, "https://shop.example/b.html", null);

        web.callHandler("getCurrentUrl", "", data -> { });
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // While b.html is loading, nothing evaluated yet mentions the call.
        assertTrue(js, !js.contains("getCurrentUrl"));

        // Finishing b.html releases the held call, which then reaches the page through
        // _handleMessageFromNative.
        client.onPageFinished(view, "https://shop.example/b.html");
        shadowOf(Looper.getMainLooper()).idle();
        js = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("WebViewJavascriptBridge._handleMessageFromNative(") && js.contains("getCurrentUrl"));
    }
}
