package com.jd.mca.center;

import static com.jd.mca.Robo.assertEventually;
import static com.jd.mca.Robo.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.PersonalInfoBody;
import com.jd.mca.center.fragment.CenterFragment;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.util.CommonUtil;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The centre tab's signed-out and signed-in views; the profile screen saves an edited name to the account. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void centreTabShowsSignedOutThenSignedIn() throws Exception {
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    HomeActivity home = controller.get();
    settle(20);
    ((ViewGroup) home.findViewById(R.id.bottom_view)).findViewWithTag("TAB_TAG_MORE").performClick();
    settle(20);
    CenterFragment centre = (CenterFragment) home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_MORE");
    assertFalse(CommonUtil.INSTANCE.isLogin(null));
    assertEquals(View.VISIBLE, centre.getMBinding().centerLoginView.getVisibility());
    assertEquals(View.GONE, centre.getMBinding().centerTitleView.getVisibility());
    assertEquals(View.VISIBLE, centre.getMBinding().centerBackgroundLayout.getVisibility());

    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    controller.pause().resume();
    settle(20);
    assertEquals(View.GONE, centre.getMBinding().centerLoginView.getVisibility());
    assertEquals(View.VISIBLE, centre.getMBinding().centerTitleView.getVisibility());
    assertEquals(View.GONE, centre.getMBinding().centerBackgroundLayout.getVisibility());
  }

  @Test
  public void nameIsSaved() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    boolean[] stored = {false};
    ApiFactory.getInstance().updatePersonalInfo(new PersonalInfoBody(null, "Ann", "", "Old", "631152000000", null, null))
        .subscribe(r -> stored[0] = true);
    assertEventually(() -> stored[0]);
    PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
    assertEventually(() -> page.getMBinding().birthdayTextview.length() > 0);
    page.getMBinding().firstNameEdittext.getEditText().setText("Anna");
    page.getMBinding().lastNameEdittext.getEditText().setText("Jansen");
    ShadowLooper.idleMainLooper();
    page.getMBinding().saveTextview.performClick();
    assertEventually(page::isFinishing);

    String[] saved = {null};
    ApiFactory.getInstance().getPersonalInfo().subscribe(r -> saved[0] = r.getData().getFirstName() + " " + r.getData().getLastName());
    assertEventually(() -> saved[0] != null);
    assertEquals("Anna Jansen", saved[0]);
  }
}
