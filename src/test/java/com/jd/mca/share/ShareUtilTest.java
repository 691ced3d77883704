/*
 * Builds an activity under Robolectric and passes ShareUtil.INSTANCE.share a ShareInfo with a
 * title and a link. It then takes the next started intent from the activity's shadow and checks
 * that it is a chooser. The chooser must wrap an ACTION_SEND intent whose text is the title, a
 * newline, then the link.
 */
package com.jd.mca.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.jd.mca.Robo;
import com.jd.mca.account.ForgotPasswordSuccessActivity;
import com.jd.mca.api.entity.ShareInfo;
import java.util.HashMap;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing a page opens the system chooser with its title and link as text. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    // Runs once for the class, before the test, so the backend is up when the activity is built.
    Robo.startBackend();
  }

  @Test
  public void shareOpensChooserWithLink() {
    // The activity serves as the context that share starts from, so shadowOf(page) records the
    // chooser it launches.
    ForgotPasswordSuccessActivity page = Robolectric.buildActivity(ForgotPasswordSuccessActivity.class).setup().get();
    ShareInfo info = new ShareInfo();
    info.setShareTitle("Deals");
    info.setShareLink("https://shop.example/deals");
    ShareUtil.INSTANCE.share(info, page, "deals", "deals_share", new HashMap<>());

    Intent chooser = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the real send intent as its EXTRA_INTENT parcelable, so that is where
    // the action and text are read.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("Deals\nhttps://shop.example/deals", send.getStringExtra(Intent.EXTRA_TEXT));
  }
}
