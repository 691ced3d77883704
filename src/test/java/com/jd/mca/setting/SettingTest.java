package com.jd.mca.setting;

import static com.jd.mca.Robo.assertEventually;
import static com.jd.mca.Robo.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.jd.mca.R;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.Robo;
import com.jd.mca.account.AccountActivity;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.member.VerifyType;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.util.jd.JDLoginUtil;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Settings: language (the app restarts in it), notifications, log out, default payment method, change email and password, delete account, clear cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void languageRestartsApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SettingLanguageActivity page = Robolectric.buildActivity(SettingLanguageActivity.class).setup().visible().get();
    RecyclerView rows = page.getMBinding().languageRecyclerview;
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    rows.getChildAt(3).performClick(); // French
    Intent next = nextStarted(app);
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("TAG_CHANGE_LANGUAGE", false));
    assertEquals("fr", CommonUtil.INSTANCE.getLanguage());
  }

  @Test
  public void notificationSwitchTurnsTypeOff() throws Exception {
    SettingNotificationActivity page = Robolectric.buildActivity(SettingNotificationActivity.class).setup().visible().get();
    RecyclerView rows = page.getMBinding().notificationRecyclerview;
    for (int i = 0; i < 200 && rows.getAdapter().getItemCount() == 0; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
    }
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    rows.getChildAt(0).findViewById(R.id.notification_checkbox).performClick();
    boolean[] off = {false};
    for (int i = 0; i < 200 && !off[0]; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
      ApiFactory.getInstance().getNotificationSettingList().subscribe(r -> off[0] = !r.getData().get(0).getStatus());
    }
    assertTrue(off[0]);
  }

  @Test
  public void logoutClearsSession() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "member@example.com");
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    settings.getMBinding().logoutTextview.performClick();
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();

    Intent next = nextStarted(app);
    assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(CommonUtil.INSTANCE.getPin(app).isEmpty());
    assertTrue(JDLoginUtil.INSTANCE.getPin().isEmpty());
  }

  @Test
  public void paymentMethodBecomesDefault() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    SettingPaymentMethodActivity page = Robolectric.buildActivity(SettingPaymentMethodActivity.class).setup().visible().get();
    RecyclerView rows = page.getMBinding().paymentMethodRecyclerview;
    assertEventually(() -> rows.getAdapter().getItemCount() == 5);
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    rows.getChildAt(2).performClick();
    int[] chosen = {-1};
    assertEventually(() -> {
      ApiFactory.getInstance().getPayChannels().subscribe(r -> r.getData().forEach(p -> { if (p.getSelected()) chosen[0] = p.getVal(); }));
      return chosen[0] == 53;
    });
  }

  /** Registers the account with the sign-in stand-in, as the app's registration does, and stays signed in. */
  private static void register(String email, String password) throws InterruptedException {
    JDLoginUtil.INSTANCE.register(email, "123456", password, VerifyType.EMAIL);
    assertEventually(() -> email.equals(JDLoginUtil.INSTANCE.getPin()));
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), email);
  }

  /** Signs out, then tries to sign in with the password; true when it succeeds. */
  private static boolean signsIn(String account, String password) throws InterruptedException {
    JDLoginUtil.INSTANCE.logout();
    JDLoginUtil.INSTANCE.passwordLogin(account, password, false, "", "");
    Robo.idleUntil(() -> account.equals(JDLoginUtil.INSTANCE.getPin()));
    return account.equals(JDLoginUtil.INSTANCE.getPin());
  }

  @Test
  public void changeEmailInTwoSteps() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    register("member@example.com", "pass123");
    ChangeAccountActivity old = Robolectric.buildActivity(ChangeAccountActivity.class, new Intent(app, ChangeAccountActivity.class)
        .putExtra("accountType", 1).putExtra("TAG_EMAIL", "member@example.com").putExtra("TAG_CHANGE_ACCOUNT_STEP", 1)).setup().get();
    old.getMBinding().tvSendCode.performClick();
    assertEventually(() -> !old.getMBinding().tvSendCode.isClickable());
    old.getMBinding().etCode.setText("123456");
    old.getMBinding().tvSubmit.performClick();
    assertEventually(() -> shadowOf(old).peekNextStartedActivityForResult() != null);
    ChangeAccountActivity next = Robolectric.buildActivity(ChangeAccountActivity.class, shadowOf(old).getNextStartedActivityForResult().intent).setup().get();
    next.getMBinding().accountInputView.inputView().setText("new.mail@example.com");
    next.getMBinding().etCode.setText("654321");
    next.getMBinding().tvSubmit.performClick();
    assertEventually(next::isFinishing);
    String[] email = {null};
    assertEventually(() -> {
      ApiFactory.getInstance().getAppInfo().subscribe(r -> email[0] = r.getData().getUserInfo().getEmail());
      return "new.mail@example.com".equals(email[0]);
    });
    // right after the change, still signed in as before, the password changes with the current one
    ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    page.getMBinding().etPassword1.setText("pass123");
    page.getMBinding().etPassword2.setText("new456");
    page.getMBinding().etPassword3.setText("new456");
    Robo.tap(page.getMBinding().tvSubmit);
    assertEventually(() -> JDLoginUtil.INSTANCE.getPin().isEmpty()); // changed, then signed out
    // the new email signs in with the new password, the old one no longer does
    assertFalse(signsIn("member@example.com", "pass123"));
    assertTrue(signsIn("new.mail@example.com", "new456"));
  }

  @Test
  public void changedPasswordSignsIn() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String email = "changer@example.com";
    JDLoginUtil.INSTANCE.register(email, "123456", "old123", VerifyType.EMAIL);
    assertEventually(() -> email.equals(JDLoginUtil.INSTANCE.getPin()));
    CommonUtil.INSTANCE.setPin(app, email);
    ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    page.getMBinding().etPassword1.setText("old123");
    page.getMBinding().etPassword2.setText("new456");
    page.getMBinding().etPassword3.setText("new456");
    page.getMBinding().tvSubmit.performClick();
    assertEventually(() -> JDLoginUtil.INSTANCE.getPin().isEmpty()); // changed, then signed out
    JDLoginUtil.INSTANCE.passwordLogin(email, "new456", false, "", "");
    assertEventually(() -> email.equals(JDLoginUtil.INSTANCE.getPin()));
  }

  @Test
  public void deleteAccountSignsOut() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    register("leaving@example.com", "pass123");
    CancelAccountAgreementActivity page = Robolectric.buildActivity(CancelAccountAgreementActivity.class).setup().get();
    page.getMBinding().agreeTextview.performClick();
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    assertEventually(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvOk) != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
    assertEventually(() -> CommonUtil.INSTANCE.getPin(app).isEmpty());
    assertEquals(AccountActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertFalse(signsIn("leaving@example.com", "pass123"));
  }

  @Test
  public void clearCacheEmptiesCacheDir() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Files.write(new File(app.getCacheDir(), "old.bin").toPath(), new byte[4096]);
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    settings.getMBinding().cacheLayout.performClick();
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(new File(app.getCacheDir(), "old.bin").exists());
  }
}
