/*
 * Tests email sign-up, sign-in and password reset by driving the account screens under Robolectric
 * against the backend that Robo starts. Each step builds the next screen from the intent the
 * previous one recorded, or from an intent made by hand where the app starts it in a way
 * Robolectric does not record. Tests share state through JDLoginUtil's and CommonUtil's stored
 * pin, so a test logs out before signing in again. The last test checks that input refused on the
 * client starts no screen.
 */
package com.jd.mca.account;

import static com.jd.mca.Robo.assertEventually;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.member.VerifyType;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.util.jd.JDLoginUtil;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Registering with an email (AccountActivity -> PasswordActivity -> VerificationCodeActivity), then signing in; resetting the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {

  /**
   * Runs once before every test of the class, so all three tests talk to the same backend.
   */
  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  static String toastText() {
    // ShadowToast.getLatestToast() is null when no toast has been shown, so call this only after a
    // click that must toast.
    return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
  }

  /** Types the account on the first screen and returns the PasswordActivity it starts. */
  static Intent continueWith(String account) throws InterruptedException {
    AccountActivity first = Robolectric.buildActivity(AccountActivity.class).setup().get();
    first.getMBinding().etAccount.inputView().setText(account);
    first.getMBinding().tvContinue.performClick();
    // peekNextStartedActivityForResult leaves the recorded start in place, so the get on the next
    // line returns that same start.
    assertEventually(() -> shadowOf(first).peekNextStartedActivityForResult() != null);
    return shadowOf(first).getNextStartedActivityForResult().intent;
  }

  /**
   * Builds the screen through create, start and resume, and only types the password; the caller
   * clicks. The intent's "login" and "account" extras pick sign-in or sign-up.
   */
  static PasswordActivity password(Intent intent, String password) {
    PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
    screen.getMBinding().etPassword.setText(password);
    return screen;
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void registerThenSignIn() throws Exception {
    String email = "new.member@example.com";
    Intent toPassword = continueWith(email);
    assertEquals(PasswordActivity.class.getName(), toPassword.getComponent().getClassName());
    // The default of true makes this fail when the extra is missing, so a new email must open the
    // screen explicitly with login=false.
    assertTrue(!toPassword.getBooleanExtra("login", true));

    PasswordActivity pwd = password(toPassword, "abc123");
    pwd.getMBinding().tvContinueRegister.performClick();
    // There is no wait here: the register button starts the code screen at once, or this get
    // returns null and .intent throws.
    Intent toCode = shadowOf(pwd).getNextStartedActivityForResult().intent;
    VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class, toCode).setup().get();
    code.getMBinding().viewJoinProtocolInfo.setAgreeProtocolCheck(true);
    // Runs the work the agree toggle posted before any code is typed.
    ShadowLooper.idleMainLooper();
    // Three digits, short of a full code, so the snapshot shows a code being typed and the screen
    // still open.
    code.getMBinding().etVerify.setText("123");
    Robo.snap(code.getWindow().getDecorView(), "verification-code");
    code.getMBinding().etVerify.setText("123456");
    assertEventually(code::isFinishing);
    assertEquals(email, JDLoginUtil.INSTANCE.getPin());
    assertEquals(email, CommonUtil.INSTANCE.getPin(RuntimeEnvironment.getApplication()));

    // signed out, the password screen in sign-in mode (as AccountActivity opens it for a known
    // account): the same password works, a wrong one gets the SDK's refusal
    JDLoginUtil.INSTANCE.logout();
    // Built by hand with login=true, the same extras AccountActivity sends for a known account.
    Intent toLogin = new Intent(code, PasswordActivity.class).putExtra("login", true).putExtra("account", email);
    PasswordActivity wrong = password(toLogin, "wrong99");
    // Clears earlier toasts, so the non-null wait below can only succeed on the toast from this
    // click.
    ShadowToast.reset();
    wrong.getMBinding().tvContinueLogin.performClick();
    assertEventually(() -> ShadowToast.getLatestToast() != null);
    assertEquals("The account or password is incorrect.", toastText());
    Robo.snap(wrong.getWindow().getDecorView(), "password-wrong");
    // A fresh screen from the same intent, so nothing is left over from the refused attempt.
    PasswordActivity right = password(toLogin, "abc123");
    right.getMBinding().tvContinueLogin.performClick();
    assertEventually(right::isFinishing);
    assertEquals(email, JDLoginUtil.INSTANCE.getPin());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void resetPasswordThenSignIn() throws Exception {
    String email = "forgetful@example.com";
    // Registers through JDLoginUtil directly, with no screens, then waits for the pin and logs out
    // so the reset starts signed out.
    JDLoginUtil.INSTANCE.register(email, "123456", "old123", VerifyType.EMAIL);
    assertEventually(() -> email.equals(JDLoginUtil.INSTANCE.getPin()));
    JDLoginUtil.INSTANCE.logout();

    // the sign-in page that the account opens, its "Forgot password?"
    Robo.tap(password(continueWith(email), "").getMBinding().tvForgotPassword);
    PasswordResetActivity reset = Robo.opened(PasswordResetActivity.class);
    reset.getMBinding().accountInputView.inputView().setText(email);
    Robo.tap(reset.getMBinding().sendCodeTextview);
    // The send button turning unclickable is the sign that the code request succeeded.
    assertEventually(() -> !reset.getMBinding().sendCodeTextview.isClickable()); // code sent, countdown running
    reset.getMBinding().codeEdittext.setText("123456");
    reset.getMBinding().passwordEdittext1.setText(" ");
    reset.getMBinding().passwordEdittext2.setText(" ");
    assertTrue(!reset.getMBinding().resetTextview.isEnabled()); // a space alone is stripped: the fields are empty
    reset.getMBinding().passwordEdittext1.setText("new456");
    reset.getMBinding().passwordEdittext2.setText("new456");
    Robo.snap(reset.getWindow().getDecorView(), "password-reset");
    Robo.tap(reset.getMBinding().resetTextview);
    assertEventually(reset::isFinishing);
    ForgotPasswordSuccessActivity done = Robo.opened(ForgotPasswordSuccessActivity.class);
    Robo.snap(done.getWindow().getDecorView(), "password-reset-done");
    Robo.tap(done.getMBinding().loginTextview);
    // Checked with no wait: the login tap finishes this screen at once.
    assertTrue(done.isFinishing());

    PasswordActivity login = password(new Intent(reset, PasswordActivity.class).putExtra("login", true).putExtra("account", email), "new456");
    login.getMBinding().tvContinueLogin.performClick();
    assertEventually(login::isFinishing);
    assertEquals(email, JDLoginUtil.INSTANCE.getPin());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void badInputIsRefusedBeforeAnyCall() throws Exception {
    AccountActivity first = Robolectric.buildActivity(AccountActivity.class).setup().get();
    first.getMBinding().etAccount.inputView().setText("not-an-email");
    first.getMBinding().tvContinue.performClick();
    // Runs any posted work, so a start or toast queued by the click would be visible to the checks
    // below.
    ShadowLooper.idleMainLooper();
    assertNull(shadowOf(first).getNextStartedActivityForResult());
    assertEquals(first.getString(R.string.join_member_email_tip), toastText());
    Robo.snap(first.getWindow().getDecorView(), "account-bad-email");

    Intent intent = new Intent(first, PasswordActivity.class).putExtra("login", false).putExtra("account", "a@example.com");
    // Eight letters and no digit, which the register click refuses with the format tip.
    PasswordActivity pwd = password(intent, "abcdefgh");
    pwd.getMBinding().tvContinueRegister.performClick();
    assertNull(shadowOf(pwd).getNextStartedActivityForResult());
    assertEquals(pwd.getString(R.string.join_member_password_format_tips), toastText());
    // a valid password typed, then cleared: no registration with an empty password
    pwd.getMBinding().etPassword.setText("abc123");
    pwd.getMBinding().etPassword.setText("");
    pwd.getMBinding().tvContinueRegister.performClick();
    // No toast is checked here, only that no verification screen was started.
    assertNull(shadowOf(pwd).getNextStartedActivityForResult());

    // an email may start with 0; only a phone number loses its leading 0
    assertEquals("0lisa@example.com", continueWith("0lisa@example.com").getStringExtra("account"));
  }
}
