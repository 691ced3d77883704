/*
 * Drives the app's launch inside Robolectric. The backend is started once; then either
 * SplashActivity is built, or InterfaceActivity is built with the link system property as its
 * intent data. The main looper is polled until that first activity starts another. The started
 * intent, if any, is built into a second activity and idled again. Its visible texts are then
 * printed and its window snapped. Only the no-link path asserts that HomeActivity comes next.
 */
package com.jd.mca.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.jd.mca.Robo;
import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start as its host runs it (the README's start command): the backend stand-in on a loopback port, the
 * launcher SplashActivity, its timer, then the screen it opens. A link (-Dlink=...) goes to InterfaceActivity as an
 * intent's data instead. Prints the texts the window shows and writes target/shots/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHostTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void splashOpensHome() throws Exception {
    // An empty default selects the splash path; any other value is parsed as a Uri and handed over
    // as the intent's data.
    String link = System.getProperty("link", "");
    Activity first = link.isEmpty()
        ? Robolectric.buildActivity(SplashActivity.class).setup().get()
        : Robolectric.buildActivity(InterfaceActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), InterfaceActivity.class).setData(Uri.parse(link))).setup().get();
    Intent next = null;
    // Polls at most 100 times at 50 ms, about five seconds, so the splash timer and background
    // replies can post to the main looper before it is drained.
    for (int i = 0; i < 100 && next == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      next = shadowOf(first).getNextStartedActivity();
    }
    if (link.isEmpty()) {
      assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
    // With no started intent the first activity is the one shown. The class comes from a name at
    // run time, hence the unchecked cast.
    Activity shown = next == null ? first : Robolectric.buildActivity(
        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    // A fixed 40 rounds of 50 ms, about two seconds, let the shown screen load its content before
    // it is read.
    for (int i = 0; i < 40; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    View root = shown.getWindow().getDecorView();
    System.out.println("Showing " + shown.getClass().getName());
    printTexts(root);
    File png = Robo.snap(root, "app-start");
    System.out.println("Wrote " + png.getAbsolutePath());
  }

  /**
   * Walks the tree depth first. A view that is not visible stops the walk for its whole subtree,
   * and empty texts are not printed.
   */
  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
