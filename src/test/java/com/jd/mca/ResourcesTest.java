package com.jd.mca;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import com.jd.mca.deals.DealsResultActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding class of the app and of lib_webview inflates its layout from the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    // custom views may reach the app's API layer while they inflate
    Robo.startBackend();
  }

  @Test
  public void everyBindingInflates() throws Exception {
    // the app's views expect a BaseActivity host (e.g. the deals title casts its context to it)
    AppCompatActivity activity = Robolectric.buildActivity(DealsResultActivity.class).setup().get();
    LayoutInflater inflater = activity.getLayoutInflater();
    List<String> failed = new ArrayList<>();
    int count = 0;
    for (String pkg : new String[] {"com.jd.mca.databinding", "com.jd.lib_webview.databinding"}) {
      File[] files = new File("src/main/java/" + pkg.replace('.', '/')).listFiles();
      if (files == null) continue;
      for (File f : files) {
        String name = f.getName();
        if (!name.endsWith("Binding.java")) continue;
        Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 5));
        count++;
        try {
          try {
            c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
          } catch (NoSuchMethodException merge) {
            // <merge> layouts inflate only into a parent
            Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            m.invoke(null, inflater, new FrameLayout(activity));
          }
        } catch (InvocationTargetException e) {
          Throwable cause = e;
          while (cause.getCause() != null) cause = cause.getCause();
          failed.add(c.getSimpleName() + ": " + cause);
        }
      }
    }
    assertTrue("no binding classes found", count > 0);
    assertTrue(failed.size() + " of " + count + " bindings fail:\n" + String.join("\n", failed), failed.isEmpty());
  }
}
