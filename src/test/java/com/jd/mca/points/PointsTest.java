/*
 * Robolectric tests that run the points page against the backend started by Robo.startBackend.
 * Each test writes a login pin and member info into app storage before it builds PointsActivity,
 * then polls with idleUntil until the asynchronous load has shown its views. The title bar's right
 * button only records an intent under Robolectric, so each test reads that intent back and builds
 * PointRulesActivity from it by hand to check the rules text.
 */
package com.jd.mca.points;

import static com.jd.mca.Robo.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.jd.mca.Robo;
import com.jd.mca.R;
import com.jd.mca.api.entity.MemberInfoEntity;
import com.jd.mca.api.entity.Membership;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.util.MemberUtil;
import com.jd.mca.widget.JDTitleView;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The points page of a non-member loads the card's point rules and its rules button opens the rules page showing them;
 * a member's points page shows the stand-in's points account and history tabs, and opens the account's point rules.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    // Runs once for the class, so both tests talk to the same backend.
    Robo.startBackend();
  }

  @Test
  public void pointsPageOpensItsRules() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "points-user");
    // Clearing the member info puts the page on its non-member path, where it loads the rules
    // itself.
    MemberUtil.INSTANCE.setMemberInfo(app, null);
    PointsActivity points = Robolectric.buildActivity(PointsActivity.class).setup().get();
    TextView rulesButton = ((JDTitleView) points.findViewById(R.id.titleLayoutBar)).getRightButton();
    // The button turning visible is what this test waits on as the sign that loading ended; the
    // next two asserts confirm the rules are set and the spinner state is off.
    idleUntil(() -> rulesButton.getVisibility() == View.VISIBLE);
    assertFalse(points.getPointRules().isEmpty());
    assertFalse(points.isLoading());

    rulesButton.performClick();
    // Robolectric does not launch the started activity; the recorded intent is taken here and
    // replayed below so its extras reach the rules page.
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(PointRulesActivity.class.getName(), next.getComponent().getClassName());
    PointRulesActivity rules = Robolectric.buildActivity(PointRulesActivity.class, next).setup().get();

    assertFalse(rules.isFinishing());
    // The rules page must show exactly the text the points page loaded, so the two are compared
    // directly.
    assertEquals(points.getPointRules(), ((TextView) rules.findViewById(R.id.rulesContent)).getText().toString());
  }

  @Test
  public void memberPointsPageShowsTheAccountAndOpensTheRules() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "points-user");
    // A membership object marks the user as a member, which switches the page to the account view.
    MemberUtil.INSTANCE.setMemberInfo(app, new MemberInfoEntity(new Membership(7L), null, 1, null));

    PointsActivity activity = Robolectric.buildActivity(PointsActivity.class).setup().get();
    idleUntil(() -> activity.findViewById(R.id.pointBaseInfo).getVisibility() == View.VISIBLE);
    // Read only after the base info is visible, since the coin count is filled by the same load.
    assertEquals("0", ((TextView) activity.findViewById(R.id.pointAvailableCoins)).getText().toString());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.pointTabLayout).getVisibility());

    ((JDTitleView) activity.findViewById(R.id.titleLayoutBar)).getRightButton().performClick();
    Intent rules = shadowOf(app).getNextStartedActivity();
    PointRulesActivity page = Robolectric.buildActivity(PointRulesActivity.class, rules).setup().get();
    assertEquals("Members earn 1 point for every euro paid; 100 points take 1 euro off an order.",
        ((TextView) page.findViewById(R.id.rulesContent)).getText().toString());
  }
}
