package com.jd.mca.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jd.mca.stub.backend.Backend;
import com.jd.mca.util.CommonUtil;
import java.util.HashSet;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The Google and Facebook buttons of AccountActivity: the provider answers, the sign-in SDK signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    System.setProperty("mca.backend", "http://127.0.0.1:" + Backend.start(0));
  }

  @Test
  public void googleSignsIn() throws Exception {
    AccountActivity page = Robolectric.buildActivity(AccountActivity.class).setup().get();
    page.getMBinding().llLoginGoogle.performClick();
    ShadowActivity.IntentForResult google = shadowOf(page).getNextStartedActivityForResult();
    assertEquals(10001, google.requestCode);
    // what Google's sign-in screen hands back
    GoogleSignInAccount account = GoogleSignInAccount.zaa("g1", "id-token-g1", "g.user@example.com", "G User", "G", "User",
        null, Long.MAX_VALUE / 1000, "g1", new HashSet<>());
    shadowOf(page).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    AccountRegisterTest.waitFor(page::isFinishing);
    assertEquals("google:g.user@example.com", CommonUtil.INSTANCE.getPin(RuntimeEnvironment.getApplication()));
  }
}
