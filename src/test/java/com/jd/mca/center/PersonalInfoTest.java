package com.jd.mca.center;

import static com.jd.mca.Robo.assertEventually;
import static com.jd.mca.Robo.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The centre tab's signed-out and signed-in views; a new profile opens and its saved name shows on the Me tab; unread messages per type. */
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
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void newProfileOpensThenSavedNameShowsOnMeTab() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    // a new account has no personal info yet (no birthday): its profile opens with empty names
    PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
    settle(10);
    assertEquals("", page.getMBinding().firstNameEdittext.getEditText().getText().toString());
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

    // the Me tab shows the saved name
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    settle(20);
    ((ViewGroup) home.findViewById(R.id.bottom_view)).findViewWithTag("TAB_TAG_MORE").performClick();
    settle(20);
    CenterFragment centre = (CenterFragment) home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_MORE");
    TextView nick = centre.getMBinding().centerTitleView.findViewById(R.id.nick_textview);
    assertEventually(() -> "Anna".contentEquals(nick.getText()));
    Robo.snap(home.getWindow().getDecorView(), "me-tab-saved-name");
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void messageCentreShowsUnreadPerType() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    MessageCenterActivity page = Robolectric.buildActivity(MessageCenterActivity.class).setup().visible().get();
    RecyclerView rows = page.getMBinding().rvMessageList;
    assertEventually(() -> rows.getAdapter().getItemCount() == 4);
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    // one unread message of rewards (1) and one of orders (2); none of the other types
    TextView rewards = rows.getChildAt(0).findViewById(R.id.tv_item_message_center_count);
    assertEventually(() -> rewards.getVisibility() == View.VISIBLE);
    assertEquals("1", rewards.getText().toString());
    assertEquals("1", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_item_message_center_count)).getText().toString());
    assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.tv_item_message_center_count).getVisibility());
    Robo.snap(page.getWindow().getDecorView(), "message-centre-unread");
  }
}
