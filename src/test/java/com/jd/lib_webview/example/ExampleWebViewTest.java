package com.jd.lib_webview.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.jd.lib_webview.BaseWebview;
import com.jd.lib_webview.R;

import com.jd.mca.Robo;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example loads jsSdk/info.html, and its button calls the page's getCurrentUrl through the bridge and
 * shows the answer. Robolectric runs no JavaScript, so the page's answer is given the way the page gives it:
 * through the "android" interface's response(data, callbackId).
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleWebViewTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  private static void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  @Test
  public void buttonShowsThePagesCurrentUrl() throws Exception {
    ExampleWebViewActivity activity = Robolectric.buildActivity(ExampleWebViewActivity.class).setup().get();
    settle();
    WebView webView = ((BaseWebview) activity.findViewById(R.id.frag_webview_webview)).getWebView();
    String page = "file:///android_asset/jsSdk/info.html";
    assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    // The page has loaded: the bridge may now talk to it.
    shadowOf(webView).getWebViewClient().onPageFinished(webView, page);

    activity.findViewById(R.id.act_example_callJsBtn).performClick();
    settle();
    String js = shadowOf(webView).getLastEvaluatedJavascript() + " " + shadowOf(webView).getLastLoadedUrl();
    assertTrue(js, js.contains("getCurrentUrl"));
    Matcher id = Pattern.compile("callbackId\\\\?\"\\s*:\\s*\\\\?\"([^\"\\\\]+)").matcher(js);
    assertTrue(js, id.find());
    Object bridge = shadowOf(webView).getJavascriptInterface("android");
    bridge.getClass().getMethod("response", String.class, String.class).invoke(bridge, page, id.group(1));
    settle();
    assertEquals(page, ((TextView) activity.findViewById(R.id.act_example_resData)).getText().toString());
  }
}
