/*
 * Builds three older account screens through create, start and resume, and checks that none
 * finishes itself during setup. The backend starts once before the class.
 */
package com.jd.mca.account;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import com.jd.mca.Robo;
import com.jd.mca.member.JoinMemberActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older sign-in, sign-up and join-member screens open. */
@RunWith(RobolectricTestRunner.class)
public class OlderSignInScreensTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void screensOpen() {
    for (Class<? extends Activity> screen : java.util.List.of(SignInActivity.class, SignUpActivity.class, JoinMemberActivity.class)) {
      // The simple class name is the assertion message, so a failure names the screen that closed.
      assertFalse(screen.getSimpleName(), Robolectric.buildActivity(screen).setup().get().isFinishing());
    }
  }
}
