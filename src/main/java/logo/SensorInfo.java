/*
 * Lists the device's sensors in one pass: each becomes a map of name, type and vendor, and the
 * accelerometer, gyroscope and magnetic field names are picked out on the way. The fields start as
 * "", so a missing sensor gives "" and never null.
 */
package logo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's sensors: the names of the main three, and the full list. With withVendor the
 * main three also name their vendor.
 */
public class SensorInfo {
    private String accelerometer = "";
    private String gyroscope = "";
    private String magnetic = "";
    private final List<Map<String, Object>> sensorList = new ArrayList<>();

    public static SensorInfo getSensors(Context context, boolean withVendor) {
        SensorInfo info = new SensorInfo();
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm == null) {
            // With no sensor service, all three names are "" and the list is empty.
            return info;
        }
        for (Sensor s : sm.getSensorList(Sensor.TYPE_ALL)) {
            Map<String, Object> m = new HashMap<>();
            m.put("name", s.getName());
            m.put("type", s.getType());
            m.put("vendor", s.getVendor());
            info.sensorList.add(m);
            // For example, name "acc" and vendor "v1" become "acc|v1" when withVendor is set.
            String name = withVendor ? s.getName() + "|" + s.getVendor() : s.getName();
            // With several sensors of one type, the last one in the list wins.
            if (s.getType() == Sensor.TYPE_ACCELEROMETER) info.accelerometer = name;
            if (s.getType() == Sensor.TYPE_GYROSCOPE) info.gyroscope = name;
            if (s.getType() == Sensor.TYPE_MAGNETIC_FIELD) info.magnetic = name;
        }
        return info;
    }

    public String getAccelerometer() {
        return accelerometer;
    }

    public String getGyroscope() {
        return gyroscope;
    }

    public String getMagnetic() {
        return magnetic;
    }

    public List<Map<String, Object>> getSensorList() {
        // Returns the live list, so callers' changes show in this object.
        return sensorList;
    }
}
