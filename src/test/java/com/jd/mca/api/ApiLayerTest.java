package com.jd.mca.api;

import static com.jd.mca.Robo.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.jd.mca.Robo;
import com.jd.mca.account.AccountActivity;
import com.jd.mca.api.entity.CodeResultEntity;
import com.jd.mca.components.channel.ChannelEntity;
import com.jd.mca.member.VerifyType;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.util.jd.JDLoginUtil;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Calls through ApiFactory reach the backend stand-in; after the password changes elsewhere, the next calls send the user to sign in once. */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void callsMapAnswersAndSignInExpiredOpensAccountOnce() throws Exception {
    // A call through the interceptor chain to the backend stand-in maps its answer into the entity.
    CodeResultEntity<ChannelEntity> channel = await(ApiFactory.getInstance().getChannelData("deals"), 1).get(0);
    assertEquals("Deals", channel.getData().getTitle());

    // Signed in on this device, the account's password is then reset elsewhere: its sign-in ends.
    Application app = RuntimeEnvironment.getApplication();
    String email = "expiring@example.com";
    JDLoginUtil.INSTANCE.register(email, "123456", "old123", VerifyType.EMAIL);
    Robo.assertEventually(() -> email.equals(JDLoginUtil.INSTANCE.getPin()));
    CommonUtil.INSTANCE.setPin(app, email);
    CommonUtil.INSTANCE.setWskey(app, JDLoginUtil.INSTANCE.getWskey());
    assertEquals(Boolean.TRUE, await(ApiFactory.getInstance().forgetPwdReset(email, "123456", "new456", "31")).getData());

    // The next two calls, to the JSON API and to the gateway, are answered with the sign-in-expired code.
    List<Object> delivered = await(Observable.<Object>merge(
        ApiFactory.getInstance().getChannelData("deals"), ApiFactory.getInstance().getAppInfo()), 2);
    assertEquals(0, delivered.size());
    assertFalse(CommonUtil.INSTANCE.isLogin(app));
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("Your sign-in has ended. Please sign in again.", intent.getStringExtra("TAG_DATA"));
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
