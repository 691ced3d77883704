package com.jd.mca.webview;

import static com.jd.mca.Robo.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jd.lib_webview.BaseWebview;
import com.jd.lib_webview.WebProgressBar;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.account.AccountActivity;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.product.ProductDetailActivity;
import com.jd.mca.util.MigrationUtil;
import com.jd.mca.util.RouterUtil;
import com.jd.mca.unionlogin.UnionLoginActivity;

import java.net.URLEncoder;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WebActivity loads a backend page; its URL interception order and the JS bridge handlers. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
  /** The app's link scheme and its web host, as RouterUtil names them. */
  static final String HOST = "www." + RouterUtil.LINK.substring(RouterUtil.LINK.indexOf('.') + 1) + ".com";
  private static int port;

  @BeforeClass
  public static void startBackend() throws Exception {
    port = Robo.startBackend();
  }

  private static String virtual(String json) throws Exception {
    return RouterUtil.LINK + "://virtual?params=" + URLEncoder.encode(json, "UTF-8");
  }

  @Test
  public void loadsPageInterceptsAndAnswersBridge() throws Exception {
    Intent start = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
        .putExtra("TAG_URL", "http://127.0.0.1:" + port + "/pay?orderId=9");
    WebActivity activity = Robolectric.buildActivity(WebActivity.class, start).setup().get();
    settle(10);
    BaseWebview page = activity.findViewById(R.id.frag_webview_webview);
    WebView webView = page.getWebView();
    // The page of the backend stand-in is loaded (the app asks for it over https).
    assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://127.0.0.1:" + port + "/pay"));
    WebViewClient client = shadowOf(webView).getWebViewClient();
    // The progress bar hides at 100 and shows again for the next page.
    View bar = page.getChildAt(0);
    for (int i = 0; !(bar instanceof WebProgressBar); i++) bar = page.getChildAt(i);
    shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
    settle(10);
    assertEquals(View.GONE, bar.getVisibility());
    client.onPageStarted(webView, "https://m.shop.example/next", null);
    assertEquals(View.VISIBLE, bar.getVisibility());

    // oauth2 of the shop opens the union login.
    assertTrue(client.shouldOverrideUrlLoading(webView, "https://" + HOST + "/oauth2?clientId=c&redirectUri=r&scope=s&responseType=code&state=x&accessType=a"));
    assertEquals(UnionLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // Signed out, the partner shop's login page opens the app's sign-in instead.
    assertTrue(client.shouldOverrideUrlLoading(webView, "https://m.joybuy.example/login"));
    assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The share button waits for the page's share info; share JSON shows it.
    assertEquals(View.GONE, activity.findViewById(R.id.web_share_btn).getVisibility());
    assertTrue(client.shouldOverrideUrlLoading(webView, "https://m.shop.example/a?params=" + URLEncoder.encode(
        "{\"category\":\"doAction\",\"des\":\"shareInfo\",\"shareSwitch\":\"1\",\"shareLink\":\"https://m.shop.example/s\"}", "UTF-8")));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.web_share_btn).getVisibility());
    // A plain page is left to the WebView.
    assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.shop.example/plain"));

    // JS bridge: copy, webGetUserPin, addCart, jump productDetail.
    assertTrue(client.shouldOverrideUrlLoading(webView, virtual("{\"category\":\"doAction\",\"des\":\"copy\",\"copyValue\":\"CODE7\"}")));
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("CODE7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertTrue(client.shouldOverrideUrlLoading(webView, virtual("{\"category\":\"doAction\",\"des\":\"webGetUserPin\",\"callbackMethod\":\"onPin\"}")));
    assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("javascript:onPin("));
    assertTrue(client.shouldOverrideUrlLoading(webView, virtual("{\"category\":\"doAction\",\"des\":\"addCart\",\"skuId\":1001,\"count\":2}")));
    settle(10);
    int[] total = {-1};
    ApiFactory.getInstance().getCartData(Collections.emptyList()).subscribe(r -> total[0] = r.getData().getTotalNum());
    for (int i = 0; i < 100 && total[0] < 0; i++) settle(10);
    assertEquals(2, total[0]);
    assertTrue(client.shouldOverrideUrlLoading(webView, virtual("{\"category\":\"jump\",\"des\":\"productDetail\",\"skuId\":\"1001\"}")));
    Intent product = shadowOf(activity).getNextStartedActivity();
    assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
    assertEquals(1001L, product.getLongExtra("TAG_SKU_ID", 0));
    // WeChat pay on a device without WeChat: no app takes the link, the page stays and no result page is due.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    assertTrue(client.shouldOverrideUrlLoading(webView, virtual("{\"category\":\"doAction\",\"des\":\"joybuyWechatPay\","
        + "\"wechatPayUrl\":\"weixin://wxpay/bizpayurl?pr=P1\",\"payResultUrl\":\"https://m.shop.example/r\"}")));
    assertFalse(MigrationUtil.INSTANCE.getShowJoyBuyPayResultPage());

    // The risk return URL is checked first: even with share JSON on it, it hands back the token and closes.
    assertTrue(client.shouldOverrideUrlLoading(webView, "https://m.shop.example/apprisk?safe_token=T1&params=" + URLEncoder.encode(
        "{\"category\":\"doAction\",\"des\":\"shareInfo\"}", "UTF-8")));
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("T1", shadowOf(activity).getResultIntent().getStringExtra("TAG_DATA"));
    assertTrue(activity.isFinishing());

    // closeWindow closes the page.
    WebActivity other = Robolectric.buildActivity(WebActivity.class, start).setup().get();
    settle(10);
    WebView otherView = ((BaseWebview) other.findViewById(R.id.frag_webview_webview)).getWebView();
    assertTrue(shadowOf(otherView).getWebViewClient().shouldOverrideUrlLoading(otherView, virtual("{\"category\":\"doAction\",\"des\":\"closeWindow\"}")));
    assertTrue(other.isFinishing());
  }
}
