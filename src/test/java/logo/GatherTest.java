package logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The fingerprint gatherer collects what the device gives, stores it (encrypted) and reads its record back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatherTest {

    @Test
    public void gathersStoresAndReadsBackItsRecord() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> info = GatherUtils.gatherInfo(app,
                new ArrayList<>(Arrays.asList("timeZone", "g24", "root", "installationId", "multiTouch")));
        assertEquals(java.util.TimeZone.getDefault().getID(), info.get("timeZone"));

        GatherDb db = GatherDb.getInstance(app);
        db.save(info, "login", null);
        GatherModel.GatherRecord record = db.queryRecord("login", null);
        assertEquals(info.get("timeZone"), record.fieldValues.get("timeZone").samples.get(0));
        assertEquals(info.get("installationId"), record.fieldValues.get("installationId").samples.get(0));
        assertTrue(record.fieldValues.containsKey("root"));

        // A row saved with an id under another node is found by that id, and a long value comes back whole.
        db.save(Collections.singletonMap("romSize", 64_000_000_000L), "pay", "9");
        assertEquals(64_000_000_000L, db.queryRecord("pay", "9").fieldValues.get("romSize").samples.get(0));
    }
}
