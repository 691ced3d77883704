/*
 * Tests the Google and Facebook buttons of AccountActivity. Each test intercepts the activity the
 * button starts for result, then feeds a made-up provider answer back with receiveResult. It then
 * checks the pin the app stores, which is the provider's name followed by the account. The Google
 * test first switches notification type 3 off, so a benefit dialog appears, and agreeing to that
 * dialog switches the type back on.
 */
package com.jd.mca.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.account.widget.BenefitNotificationDialog;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.util.CommonUtil;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The Google and Facebook buttons of AccountActivity: the provider answers, the sign-in SDK signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void googleSignsIn() throws Exception {
    // With type 3 off, the sign-in shows BenefitNotificationDialog; the page only finishes after
    // that dialog is answered.
    Robo.await(ApiFactory.getInstance().switchOffNotification(3)); // the member's offers are off: the benefit dialog asks
    AccountActivity page = Robolectric.buildActivity(AccountActivity.class).setup().visible().get();
    page.getMBinding().llLoginGoogle.performClick();
    ShadowActivity.IntentForResult google = shadowOf(page).getNextStartedActivityForResult();
    // 10001 is the request code the Google button starts its sign-in screen with.
    assertEquals(10001, google.requestCode);
    // what Google's sign-in screen hands back
    GoogleSignInAccount account = GoogleSignInAccount.zaa("g1", "id-token-g1", "g.user@example.com", "G User", "G", "User",
        null, Long.MAX_VALUE / 1000, "g1", new HashSet<>());
    // The account goes back under the extra key "googleSignInAccount", with RESULT_OK, as the
    // answer to the recorded start.
    shadowOf(page).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    Dialog[] benefit = new Dialog[1];
    // A one-slot array holds the found dialog, because the lambda cannot assign a local variable;
    // idling stops once a showing BenefitNotificationDialog exists.
    Robo.idleUntil(() -> (benefit[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BenefitNotificationDialog && d.isShowing()).findFirst().orElse(null)) != null);
    View dialog = benefit[0].getWindow().getDecorView();
    Robo.snap(dialog, "benefit-dialog");
    Robo.tap(dialog.findViewById(R.id.tv_agree));
    Robo.assertEventually(page::isFinishing);
    // Agreeing in the dialog switched notification type 3 back on.
    assertTrue(Robo.await(ApiFactory.getInstance().getNotificationSettingList()).getData().stream().anyMatch(n -> n.getType() == 3 && n.getStatus()));
    assertEquals("google:g.user@example.com", CommonUtil.INSTANCE.getPin(RuntimeEnvironment.getApplication()));
  }

  @Test
  public void facebookSignsIn() throws Exception {
    AccountActivity page = Robolectric.buildActivity(AccountActivity.class).setup().get();
    page.getMBinding().llLoginFacebook.performClick();
    ShadowActivity.IntentForResult facebook = shadowOf(page).getNextStartedActivityForResult();
    assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());
    // what FacebookActivity hands back
    LoginClient.Request request = facebook.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
    AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb42", List.of("public_profile", "email"),
        List.of(), List.of(), AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3600_000), new Date(), null);
    shadowOf(page).receiveResult(facebook.intent, Activity.RESULT_OK,
        new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)));
    Robo.assertEventually(page::isFinishing);
    // The pin is "facebook:" followed by the token's user id, fb42.
    assertEquals("facebook:fb42", CommonUtil.INSTANCE.getPin(RuntimeEnvironment.getApplication()));
  }
}
