/*
 * Drives the settings screens under Robolectric against a backend started once for the class. Most
 * tests mark an account as signed in by storing its pin in CommonUtil, or register one through
 * JDLoginUtil. They then open a page, either directly with Robolectric.buildActivity or by walking
 * from the start through Robo.settingsFromStart, and tap its views. Each outcome is checked by
 * reading state back: the next started intent, the pins that CommonUtil and JDLoginUtil hold, or a
 * fresh ApiFactory query. The app language is shared between tests, so it is put back to English
 * after each one.
 */
package com.jd.mca.setting;

import static com.jd.mca.Robo.assertEventually;
import static com.jd.mca.Robo.nextStarted;
import static com.jd.mca.Robo.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.jd.mca.R;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.Robo;
import com.jd.mca.account.AccountActivity;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.member.VerifyType;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.util.jd.JDLoginUtil;
import com.jd.mca.webview.WebActivity;
import com.jd.lib_webview.BaseWebview;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Settings: language (the app restarts in it), notifications, log out, default payment method, change email and password, delete account, clear cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  /** The chosen language is kept in memory beyond one test: the next test starts in English again. */
  @After
  public void english() {
    // @After runs whether the test passed or failed, so a failed language test still hands "en" to
    // the next one.
    CommonUtil.INSTANCE.setLanguage(RuntimeEnvironment.getApplication(), "en", false);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void languageRestartsApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SettingLanguageActivity page = Robolectric.buildActivity(SettingLanguageActivity.class).setup().visible().get();
    RecyclerView rows = page.getMBinding().languageRecyclerview;
    // The language list is filled after setup, so the test first waits for its five rows; row 1 is
    // the one checked as Dutch next.
    assertEventually(() -> rows.getChildCount() == 5);
    View dutch = rows.getChildAt(1);
    assertEquals("Dutch", ((TextView) dutch.findViewById(R.id.language_textview)).getText().toString());
    Robo.snap(page.getWindow().getDecorView(), "language-page");
    // The tap goes to the row's checkbox, not to the row. The page then starts HomeActivity with
    // the TAG_CHANGE_LANGUAGE flag instead of staying open.
    Robo.tap(dutch.findViewById(R.id.language_checkbox));
    Intent next = nextStarted(app);
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("TAG_CHANGE_LANGUAGE", false));
    // "nl" is the code CommonUtil keeps once Dutch is chosen.
    assertEquals("nl", CommonUtil.INSTANCE.getLanguage());
    // the app restarts on the Me tab, in Dutch
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    // Building HomeActivity from the captured intent lets the page read the flag itself.
    // "TAB_TAG_MORE" is both the current tab and the bottom bar view tag looked up on the next
    // line.
    assertEquals("TAB_TAG_MORE", home.getCurrTab());
    View meTab = home.findViewById(R.id.bottom_view).findViewWithTag("TAB_TAG_MORE");
    // The label comes from the app's resources, so reading "Mijn account" shows the Dutch
    // resources are in use after the restart.
    assertEquals("Mijn account", ((TextView) meTab.findViewById(R.id.tab_textview)).getText().toString());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void notificationSwitchTurnsTypeOff() throws Exception {
    // Storing a pin marks an account as signed in before settings opens, since notification
    // settings are per account.
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    Robo.tap(Robo.settingsFromStart().getMBinding().notificationLayout);
    SettingNotificationActivity page = opened(SettingNotificationActivity.class);
    RecyclerView rows = page.getMBinding().notificationRecyclerview;
    // The snapshot sits inside the condition, so it is taken again on each try until it returns
    // non-null and at least one row exists.
    assertEventually(() -> Robo.snap(page.getWindow().getDecorView(), "notifications") != null && rows.getChildCount() > 0);
    // Only the first row is changed, and only its status is checked below.
    Robo.tap(rows.getChildAt(0).findViewById(R.id.notification_checkbox));
    // The flag lives in an array so the subscribe lambda can write to it.
    boolean[] off = {false};
    // At most 200 rounds of a 25 ms sleep plus 25 ms of main looper time. Each round asks the
    // backend for the list again and stops early once the first entry's status reads false.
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
    // performClick goes straight to the view. The main looper is then idled so the confirm dialog
    // exists before ShadowDialog.getLatestDialog is read.
    settings.getMBinding().logoutTextview.performClick();
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();

    Intent next = nextStarted(app);
    assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
    // Sign-out must clear two separate places: the pin CommonUtil stores for the app and the pin
    // JDLoginUtil holds.
    assertTrue(CommonUtil.INSTANCE.getPin(app).isEmpty());
    assertTrue(JDLoginUtil.INSTANCE.getPin().isEmpty());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void paymentMethodBecomesDefault() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    Robo.tap(Robo.settingsFromStart().getMBinding().paymentLayout);
    SettingPaymentMethodActivity page = opened(SettingPaymentMethodActivity.class);
    RecyclerView rows = page.getMBinding().paymentMethodRecyclerview;
    // Five channel rows are expected before the layout is checked.
    assertEventually(() -> Robo.snap(page.getWindow().getDecorView(), "payment-methods") != null && rows.getChildCount() == 5);
    int[] back = new int[2];
    // getLocationInWindow fills x into index 0 and y into index 1, so back[1] is the back button's
    // top in the window.
    page.getMBinding().backImageview.getLocationInWindow(back);
    assertTrue(back[1] >= page.getStatusBarHeight()); // the title bar starts below the status bar
    // Index 2 is the third row. The backend is expected to report its channel, value 53, as the
    // selected one.
    Robo.tap(rows.getChildAt(2));
    int[] chosen = {-1};
    assertEventually(() -> {
      // Each try queries the channels again and keeps the value of the one marked selected.
      ApiFactory.getInstance().getPayChannels().subscribe(r -> r.getData().forEach(p -> { if (p.getSelected()) chosen[0] = p.getVal(); }));
      return chosen[0] == 53;
    });
  }

  /** Registers the account with the sign-in stand-in, as the app's registration does, and stays signed in. */
  private static void register(String email, String password) throws InterruptedException {
    // "123456" is passed as the verification code. The pin check then confirms that registration
    // also signed the account in.
    JDLoginUtil.INSTANCE.register(email, "123456", password, VerifyType.EMAIL);
    assertEventually(() -> email.equals(JDLoginUtil.INSTANCE.getPin()));
    // The app keeps its own pin apart from JDLoginUtil's, so both are set, just as logout clears
    // both.
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), email);
  }

  /** Signs out, then tries to sign in with the password; true when it succeeds. */
  private static boolean signsIn(String account, String password) throws InterruptedException {
    // Signing out first means a pin left from an earlier sign-in cannot make the check pass.
    JDLoginUtil.INSTANCE.logout();
    JDLoginUtil.INSTANCE.passwordLogin(account, password, false, "", "");
    Robo.idleUntil(() -> account.equals(JDLoginUtil.INSTANCE.getPin()));
    // The result is read from the pin after the wait, not from the wait itself. assertFalse at the
    // failed sign-ins needs this method to return false.
    return account.equals(JDLoginUtil.INSTANCE.getPin());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void changeEmailInTwoSteps() throws Exception {
    register("member@example.com", "pass123");
    // from the start: settings, the account overview, change email (step 1 verifies the current one)
    Robo.tap(Robo.settingsFromStart().getMBinding().sivAccountOverview);
    ChangeLoginInformationActivity overview = opened(ChangeLoginInformationActivity.class);
    Robo.tap(overview.getMBinding().sivChangeEmail);
    ChangeAccountActivity old = opened(ChangeAccountActivity.class);
    Robo.snap(old.getWindow().getDecorView(), "change-email");
    // While the countdown runs, the send button is not clickable, which is what the next line
    // waits for.
    Robo.tap(old.getMBinding().tvSendCode); // "Get code" sends a code: the countdown runs
    assertEventually(() -> !old.getMBinding().tvSendCode.isClickable());
    old.getMBinding().etCode.setText("123456");
    Robo.tap(old.getMBinding().tvSubmit);
    // A second ChangeAccountActivity opens for the new address. opened is asked again so the test
    // gets the newer page.
    ChangeAccountActivity next = opened(ChangeAccountActivity.class); // step 2: the new email
    next.getMBinding().accountInputView.inputView().setText("new.mail@example.com");
    next.getMBinding().etCode.setText("654321");
    Robo.snap(next.getWindow().getDecorView(), "change-email-new");
    Robo.tap(next.getMBinding().tvSubmit);
    // The step 2 page closes itself once the change is accepted.
    assertEventually(next::isFinishing);
    String[] email = {null};
    assertEventually(() -> {
      // The backend's user info is the proof that the change took effect, not the page.
      ApiFactory.getInstance().getAppInfo().subscribe(r -> email[0] = r.getData().getUserInfo().getEmail());
      return "new.mail@example.com".equals(email[0]);
    });
    // right after the change, still signed in as before, the password changes with the current one
    Robo.tap(overview.getMBinding().sivChangeLoginPassword);
    ChangePasswordActivity page = opened(ChangePasswordActivity.class);
    page.getMBinding().etPassword1.setText("pass123");
    page.getMBinding().etPassword2.setText("new456");
    page.getMBinding().etPassword3.setText("new456");
    Robo.tap(page.getMBinding().cbPassword1); // its eye shows the password
    // HideReturnsTransformationMethod makes the field show plain text, so the eye toggle has
    // switched the field to visible.
    assertTrue(page.getMBinding().etPassword1.getTransformationMethod() instanceof android.text.method.HideReturnsTransformationMethod);
    Robo.snap(page.getWindow().getDecorView(), "change-password");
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
    // Opening the page directly, with no navigation, relies on the pin set just before.
    ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    page.getMBinding().etPassword1.setText("old123");
    page.getMBinding().etPassword2.setText("new_456");
    assertEquals(View.VISIBLE, page.getMBinding().vPasswordSecure.getVisibility()); // letters, digits and a symbol: the whole bar
    page.getMBinding().etPassword2.setText("new456");
    assertEquals(View.VISIBLE, page.getMBinding().vPasswordStrong.getVisibility()); // the bar rates the new password as it is typed
    page.getMBinding().etPassword3.setText("new456");
    page.getMBinding().tvSubmit.performClick();
    assertEventually(() -> JDLoginUtil.INSTANCE.getPin().isEmpty()); // changed, then signed out
    // After the change signs the user out, signing in with the new password must bring the pin
    // back.
    JDLoginUtil.INSTANCE.passwordLogin(email, "new456", false, "", "");
    assertEventually(() -> email.equals(JDLoginUtil.INSTANCE.getPin()));
  }

  /** Draws the window, then asserts that the row's label shows inside the row. */
  private static void assertLabelShows(View window, View row, String shot) throws Exception {
    assertEventually(() -> Robo.snap(window, shot) != null && row.getHeight() > 0); // the rows take their 48dp after a first layout
    View label = row.findViewById(R.id.iv_setting_text);
    // Each array receives x at index 0 and y at index 1.
    int[] r = new int[2], l = new int[2];
    row.getLocationInWindow(r);
    label.getLocationInWindow(l);
    // Only vertical containment is checked. Example: a row at y 100 with height 48 holds a label
    // at y 112 with height 24, since 112 ≥ 100 and 136 ≤ 148.
    assertTrue(label.isShown() && label.getWidth() > 0 && l[1] >= r[1] && l[1] + label.getHeight() <= r[1] + row.getHeight());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void deleteAccountFromMeTabSignsOut() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    register("leaving@example.com", "pass123");
    // from the start: the Me tab, its settings button, the account overview, delete account
    SettingActivity settings = Robo.settingsFromStart();
    // versionLayout is one settings row. Its label must sit inside it once the window is drawn.
    assertLabelShows(settings.getWindow().getDecorView(), settings.getMBinding().versionLayout, "settings");
    // The English text holds because the @After step resets the language between tests.
    assertEquals("Sign out", settings.getMBinding().logoutTextview.getText().toString());
    Robo.tap(settings.getMBinding().sivAccountOverview);
    ChangeLoginInformationActivity overview = opened(ChangeLoginInformationActivity.class);
    assertLabelShows(overview.getWindow().getDecorView(), overview.getMBinding().sivDeleteAccount, "account-overview");
    assertEquals("leaving@example.com", ((TextView) overview.getMBinding().sivChangeEmail.findViewById(R.id.iv_setting_right_text)).getText().toString()); // on the first open
    Robo.tap(overview.getMBinding().sivDeleteAccount);
    CancelAccountAgreementActivity page = opened(CancelAccountAgreementActivity.class);
    Robo.snap(page.getWindow().getDecorView(), "delete-account-terms");
    Robo.tap(page.getMBinding().agreeTextview);
    // Agreeing opens a confirm dialog. The test waits until the latest dialog has the confirm
    // button.
    assertEventually(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton) != null);
    View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    Robo.snap(ask, "delete-account-ask");
    Robo.tap(ask.findViewById(R.id.confirmButton));
    // Confirming brings a second dialog. getLatestDialog now returns it, told apart by its tvOk
    // button.
    assertEventually(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvOk) != null);
    // the last dialog: its title above its words and the OK button
    View done = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    Robo.snap(done, "delete-account-done");
    // Top to bottom order: the title ends above the content, and the content ends above the OK
    // button.
    assertTrue(done.findViewById(R.id.tvTitle).getBottom() <= done.findViewById(R.id.tvContent).getTop()
        && done.findViewById(R.id.tvContent).getBottom() <= done.findViewById(R.id.tvOk).getTop());
    Robo.tap(done.findViewById(R.id.tvOk));
    // The app's pin is cleared only after OK, and the account page opens.
    assertEventually(() -> CommonUtil.INSTANCE.getPin(app).isEmpty());
    assertTrue(opened(AccountActivity.class) != null);
    // After deletion, the old credentials must no longer sign in.
    assertFalse(signsIn("leaving@example.com", "pass123"));
  }

  @Test
  public void aboutOpensItsPage() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    Robo.tap(Robo.settingsFromStart().getMBinding().aboutLayout);
    WebActivity about = opened(WebActivity.class);
    String[] url = {null};
    // The URL is assigned inside the condition, so it keeps the last loaded URL once there is one.
    assertEventually(() -> (url[0] = shadowOf(((BaseWebview) about.findViewById(R.id.frag_webview_webview)).getWebView()).getLastLoadedUrl()) != null);
    // The URL is the failure message, so a wrong page shows what was loaded.
    assertTrue(url[0], url[0].contains("/about"));
  }

  @Test
  public void clearCacheEmptiesCacheDir() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // A 4096-byte file in the cache directory is the thing that clearing must remove.
    Files.write(new File(app.getCacheDir(), "old.bin").toPath(), new byte[4096]);
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    settings.getMBinding().cacheLayout.performClick();
    // Idling lets the confirm dialog appear before it is looked up. The second idle comes before
    // the file is checked.
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(new File(app.getCacheDir(), "old.bin").exists());
  }

  @Test
  public void chosenCountryBecomesTheRegion() throws Exception {
    Intent start = new Intent(RuntimeEnvironment.getApplication(), SettingCountryActivity.class).putExtra("backToHome", false);
    SettingCountryActivity page = Robolectric.buildActivity(SettingCountryActivity.class, start).setup().visible().get();
    RecyclerView rows = page.getMBinding().rvCountry;
    // Three country rows are expected. Index 1 is the one whose code is checked below.
    assertEventually(() -> rows.getChildCount() == 3);
    Robo.tap(rows.getChildAt(1)); // Germany, while no region is set
    assertEventually(page::isFinishing);
    assertEquals("DE", CommonUtil.INSTANCE.getRegionCode());
  }
}
