package com.jd.mca;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.setting.SettingActivity;
import com.jd.mca.stub.backend.Backend;
import io.reactivex.rxjava3.core.Observable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLooper;

/** Helpers the Robolectric tests share: backend stand-in, main-looper waits, view search. */
public final class Robo {
  private Robo() {}

  /** A condition polled on the test thread; may throw (then it fails the test). */
  public interface Check<E extends Exception> {
    boolean done() throws E;
  }

  /** Starts the backend stand-in and points the app's API layer at it; returns its port. */
  public static int startBackend() throws Exception {
    int port = Backend.start(0);
    System.setProperty("mca.backend", "http://127.0.0.1:" + port);
    return port;
  }

  /** Runs the main looper's due tasks until done (up to 200 rounds of 25 ms); does not assert. */
  public static <E extends Exception> void idleUntil(Check<E> done) throws E, InterruptedException {
    idleUntil(done, 0);
  }

  /** As idleUntil, moving the looper clock on by stepMs each round (0: only the due tasks). */
  public static <E extends Exception> void idleUntil(Check<E> done, long stepMs) throws E, InterruptedException {
    for (int i = 0; i < 200 && !done.done(); i++) {
      Thread.sleep(25);
      if (stepMs > 0) {
        ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS);
      } else {
        ShadowLooper.idleMainLooper();
      }
    }
  }

  /** Idles the looper (clock on by 25 ms a round) until done, then asserts that it is. */
  public static <E extends Exception> void assertEventually(Check<E> done) throws E, InterruptedException {
    idleUntil(done, 25);
    assertTrue(done.done());
  }

  /** The next activity the app starts, idling the looper (clock on by 25 ms a round) until there is one; or null. */
  public static Intent nextStarted(Application app) throws InterruptedException {
    Intent next = null;
    for (int i = 0; i < 200 && next == null; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
      next = Shadows.shadowOf(app).getNextStartedActivity();
    }
    return next;
  }

  /** The next activity of the type that the app starts (others started on the way are passed over), created and shown as Android would; or null. */
  public static <T extends Activity> T opened(Class<T> type) throws InterruptedException {
    ActivityController<T> opened = openedController(type);
    return opened == null ? null : opened.get();
  }

  /** As opened, its controller: a test that goes on destroys the activity once it finishes, as Android would. */
  public static <T extends Activity> ActivityController<T> openedController(Class<T> type) throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    Intent next = nextStarted(app);
    while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()))) next = nextStarted(app);
    return next == null ? null : Robolectric.buildActivity(type, next).setup().visible();
  }

  /** From the app's start, signed in: the home page, a tap on the Me tab (drawn as me-tab), a tap on its settings button; the settings page. */
  public static SettingActivity settingsFromStart() throws Exception {
    View home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get().getWindow().getDecorView();
    settle(20);
    snap(home, "home");
    tap(((ViewGroup) home.findViewById(R.id.bottom_view)).findViewWithTag("TAB_TAG_MORE"));
    settle(20);
    snap(home, "me-tab");
    tap(home.findViewById(R.id.center_title_view).findViewById(R.id.setting_imageview));
    return opened(SettingActivity.class);
  }

  /** From the app's start: the home page, a tap on its search box, the keyword typed and searched; the home page. */
  public static HomeActivity searchFromStart(String keyword) throws Exception {
    HomeActivity start = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    settle(20);
    tap(start.findViewById(R.id.loop_hint_mask));
    settle(10);
    EditText edit = start.findViewById(R.id.search_edittext);
    edit.setText(keyword);
    edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    return start;
  }

  /** Makes the running HomeActivity the base of the app's task, as CommonUtil.isExistActivity looks it up. */
  public static void homeIsTheTaskBase(Context context) {
    ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
    info.baseActivity = new ComponentName(context, HomeActivity.class);
    ActivityManager.AppTask task = ShadowAppTask.newInstance();
    Shadows.shadowOf(task).setTaskInfo(info);
    Shadows.shadowOf(context.getSystemService(ActivityManager.class)).setAppTasks(List.of(task));
  }

  /** Runs the main looper for a fixed number of rounds, moving its clock on by 100 ms each. */
  public static void settle(int rounds) throws InterruptedException {
    for (int i = 0; i < rounds; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
  }

  /** The first item the observable sends (delivered on the main looper). */
  public static <T> T await(Observable<T> observable) throws InterruptedException {
    List<T> results = await(observable, 1);
    return results.get(0);
  }

  /** The items the observable sends until there are count of them or the wait runs out. */
  public static <T> List<T> await(Observable<T> observable, int count) throws InterruptedException {
    List<T> results = new ArrayList<>();
    observable.subscribe(results::add);
    idleUntil(() -> results.size() >= count);
    return results;
  }

  /** Empties the stand-in's cart, so that a test sees only the lines it adds. */
  public static void clearCart() throws InterruptedException {
    List<Long> ids = new ArrayList<>();
    com.jd.mca.api.entity.CartEntity cart = await(com.jd.mca.api.ApiFactory.getInstance().getCartList(List.of(), null)).getFirst().getData();
    if (cart.getSuitPromoInfoList() != null) cart.getSuitPromoInfoList().forEach(suit -> suit.getSinglePromoInfoList().forEach(l -> ids.add(l.getId())));
    if (!ids.isEmpty()) await(com.jd.mca.api.ApiFactory.getInstance().deleteCart(ids, null));
  }

  /** The first view of the type in the tree under view (depth first), or null. */
  public static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Measures and lays the view out at 1080x1920, as the screen the tests draw; returns it. */
  public static View laidOut(View root) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    return root;
  }

  /** Lays the view out at 1080x1920, draws it (under @GraphicsMode(NATIVE)) and writes target/shots/NAME.png. */
  public static File snap(View root, String name) throws IOException {
    laidOut(root);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/shots/" + name + ".png");
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return png;
  }

  /** Taps the view as a person would: a touch down and up sent through its window (laid out at 1080x1920) at the view's place. */
  public static void tap(View view) {
    View root = laidOut(view.getRootView());
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    ShadowLooper.idleMainLooper();
  }

  /** The popup window shown last in the app. */
  public static PopupWindow popup() {
    return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }
}
