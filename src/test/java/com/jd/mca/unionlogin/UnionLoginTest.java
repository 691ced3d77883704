/*
 * Follows a union-login deep link. InterfaceActivity routes it to UnionLoginActivity, which starts
 * sign-in first. After a login success is emitted, the consent page fills, and Authorize starts an
 * ACTION_VIEW to the redirect URI with a code and the original state. The same routed intent then
 * opens a second page, dismissed with Cancel, and a third whose state holds percent-encoded
 * reserved characters. Each activity is built by hand from a captured intent, because Robolectric
 * records started intents instead of launching them.
 */
package com.jd.mca.unionlogin;

import static com.jd.mca.Robo.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.jd.mca.Robo;
import com.jd.mca.util.RouterUtil;
import com.jd.mca.account.AccountActivity;
import com.jd.mca.main.InterfaceActivity;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.util.LoginUtil;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A union-login link asks for sign-in first, then the authorization redirects with the code and the state. */
@RunWith(RobolectricTestRunner.class)
public class UnionLoginTest {
  /**
   * The scheme is the app's link scheme with "openapp" replaced by "unionlogin". clientId=partner
   * is shown as the app name, and state=xyz must come back unchanged in the redirect.
   */
  static final Uri LINK = Uri.parse(RouterUtil.LINK.replace("openapp", "unionlogin") + "://auth?clientId=partner&redirectUri=https://partner.example/cb"
      + "&scope=profile&responseType=code&state=xyz&accessType=online");

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void signInThenAuthorize() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // setup() runs the routing activity through resume, and that is when it starts
    // UnionLoginActivity from the link.
    Robolectric.buildActivity(InterfaceActivity.class, new Intent(Intent.ACTION_VIEW, LINK)).setup();
    Intent union = nextStarted(app);
    assertEquals(UnionLoginActivity.class.getName(), union.getComponent().getClassName());

    UnionLoginActivity page = Robolectric.buildActivity(UnionLoginActivity.class, union).setup().visible().get();
    // With no signed-in pin yet, the page first starts AccountActivity.
    assertEquals(AccountActivity.class.getName(), nextStarted(app).getComponent().getClassName());
    // the sign-in screen reports success
    CommonUtil.INSTANCE.setPin(app, "member@example.com");
    // The pin is stored before the success event is emitted, and the main looper is idled so the
    // page handles that event.
    LoginUtil.INSTANCE.emitLoginSuccess();
    ShadowLooper.idleMainLooper();

    // the consent page: both names under their pictures, the requested permission, then the buttons
    Robo.idleUntil(() -> page.getMBinding().rvPermissions.getChildCount() > 0);
    Robo.snap(page.getWindow().getDecorView(), "union-login");
    assertEquals("partner", page.getMBinding().tvUnionLoginAppName.getText().toString());
    // The avatar height and the vertical order of the views need a real layout pass, which the
    // NATIVE graphics mode on this test provides.
    assertTrue(page.getMBinding().ivOchamaUserAvatar.getHeight() > 0 && page.getMBinding().tvAgreement.getTop() < page.getMBinding().tvAuthorize.getTop());
    Robo.tap(page.getMBinding().tvAuthorize);
    Intent redirect = nextStarted(app);
    assertEquals(Intent.ACTION_VIEW, redirect.getAction());
    Uri back = redirect.getData();
    assertEquals("partner.example", back.getHost());
    assertEquals("xyz", back.getQueryParameter("state"));
    assertTrue(back.getQueryParameter("code").startsWith("code"));
    // a second request, turned down by a tap on Cancel: the page closes
    UnionLoginActivity again = Robolectric.buildActivity(UnionLoginActivity.class, union).setup().visible().get();
    Robo.settle(5);
    Robo.tap(again.getMBinding().tvCancel);
    Robo.assertEventually(again::isFinishing);
    // a state with reserved characters comes back whole
    Intent reserved = new Intent(union).setData(Uri.parse(LINK.toString().replace("state=xyz", "state=x%20y%26z")));
    UnionLoginActivity third = Robolectric.buildActivity(UnionLoginActivity.class, reserved).setup().visible().get();
    Robo.idleUntil(() -> third.getMBinding().rvPermissions.getChildCount() > 0);
    Robo.tap(third.getMBinding().tvAuthorize);
    assertEquals("x y&z", nextStarted(app).getData().getQueryParameter("state"));
  }
}
