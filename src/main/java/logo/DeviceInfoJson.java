/*
 * Builds the JSON objects that carry device, network, app and environment readings, with every key
 * looked up by index from LogoTextTable. buildDeviceInfo fills one flat object from BaseInfo,
 * CoreInfo, SysInfo, LoadDoor and other helpers, and buildInfoPayload nests that object under key
 * 54. buildUploadPayload takes an MD5 of the app identity plus the OAID and compares it with a
 * stored checksum. Only when they differ does it fill its object, with the identity and a smaller
 * nested set that includes the result of getCheckSum. Most writes go through putPairs, which drops
 * null values and swallows put failures.
 */
package logo;

import android.content.Context;
import android.text.TextUtils;

import com.jd.android.sdk.coreinfo.CoreInfo;
import com.jd.sec.utils.LoadDoor;
import com.weltetia.sdk.baseinfo.BaseInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device information request json
 */
public class DeviceInfoJson {

    /**
     * Every argument, including the parsed hook object and the feature bit string, is evaluated
     * left to right before putPairs stores anything. An exception thrown by a helper therefore
     * leaves this method instead of being swallowed; only failures inside the put loop are caught.
     * Each call builds a new object.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject jo = new JSONObject();
        // Assigned inside the argument list so key 18 can read the first IPv4 address without a
        // second call; an empty list gives "".
        List<String> netAddressesForIPv4 = null;
        // Same pattern for key 37: the first supported ABI, or "" when the array is empty.
        String[] deviceSuppportedABIs = null;
        // Indices 29, 51, 54 and 60 to 63 are not used in this call. Fixed placeholders such as
        // -1, 0 and "" are non-null and always stored; only helper results that come back null are
        // dropped. Key 10 is 1 only when the network type equals "wifi". Key 30 joins height and
        // width, e.g. 2400 and 1080 give "2400*1080". Key 41 turns ROM bytes into whole MiB, e.g.
        // 68719476736 becomes 65536. Key 48 is available internal space over ROM size to three
        // decimals, e.g. 16 GiB of 64 GiB gives "0.250". The wifi MAC is written under both 20 and
        // 45.
        putPairs(jo,
                LogoTextTable.getLogoString(0), System.currentTimeMillis() / 1000L,
                LogoTextTable.getLogoString(1), DeviceIds.getDeviceId(),
                LogoTextTable.getLogoString(2), "android",
                LogoTextTable.getLogoString(3), BaseInfo.getWifiSSID(context),
                LogoTextTable.getLogoString(4), BaseInfo.getWifiBSSID(context),
                LogoTextTable.getLogoString(5), BaseInfo.getWifiRssi(context),
                LogoTextTable.getLogoString(6), -1,
                LogoTextTable.getLogoString(7), 0,
                LogoTextTable.getLogoString(8), 0,
                LogoTextTable.getLogoString(9), "",
                LogoTextTable.getLogoString(10), "wifi".equals(BaseInfo.getNetworkType()) ? 1 : 0,
                LogoTextTable.getLogoString(11), "",
                LogoTextTable.getLogoString(12), "",
                LogoTextTable.getLogoString(13), BaseInfo.getBluetoothMac(context),
                LogoTextTable.getLogoString(14), BaseInfo.getBluetoothName(context),
                LogoTextTable.getLogoString(15), BaseInfo.getNetworkOperator(context),
                LogoTextTable.getLogoString(16), -1,
                LogoTextTable.getLogoString(17), BaseInfo.getWifiList(context),
                LogoTextTable.getLogoString(18), (netAddressesForIPv4 = BaseInfo.getNetAddressesForIPv4()).isEmpty() ? "" : netAddressesForIPv4.get(0),
                LogoTextTable.getLogoString(19), BaseInfo.getNetworkType(),
                LogoTextTable.getLogoString(20), BaseInfo.getWifiMacAddress(),
                LogoTextTable.getLogoString(21), "",
                LogoTextTable.getLogoString(22), SysInfo.getTimeZoneId(),
                LogoTextTable.getLogoString(23), SysInfo.getLanguage(context),
                LogoTextTable.getLogoString(24), BaseInfo.getAppPackageName(),
                LogoTextTable.getLogoString(25), BaseInfo.getAppName(),
                LogoTextTable.getLogoString(26), BaseInfo.getAppVersionCode(),
                LogoTextTable.getLogoString(27), BaseInfo.getAppVersionName(),
                LogoTextTable.getLogoString(28), BaseInfo.getAppSignatureHash(),
                LogoTextTable.getLogoString(30), BaseInfo.getScreenHeight() + "*" + BaseInfo.getScreenWidth(),
                LogoTextTable.getLogoString(31), Integer.valueOf(BaseInfo.getDensityDpi()),
                LogoTextTable.getLogoString(32), BaseInfo.getDeviceModel(),
                LogoTextTable.getLogoString(33), BaseInfo.getDeviceBrand(),
                LogoTextTable.getLogoString(34), BaseInfo.getDeviceName(),
                LogoTextTable.getLogoString(35), BaseInfo.getDeviceManufacture(),
                LogoTextTable.getLogoString(36), BaseInfo.getDeviceProductName(),
                LogoTextTable.getLogoString(37), (deviceSuppportedABIs = BaseInfo.getDeviceSuppportedABIs()).length == 0 ? "" : deviceSuppportedABIs[0],
                LogoTextTable.getLogoString(38), BaseInfo.getHardwareName(),
                LogoTextTable.getLogoString(39), Integer.valueOf(BaseInfo.getAndroidSDKVersion()),
                LogoTextTable.getLogoString(40), BaseInfo.getAndroidVersion(),
                LogoTextTable.getLogoString(41), Long.valueOf(CoreInfo.Device.getRomSize() / 1024L / 1024L),
                LogoTextTable.getLogoString(42), "",
                LogoTextTable.getLogoString(43), BaseInfo.getHardwareSerialNo(),
                LogoTextTable.getLogoString(44), BaseInfo.getAndroidIdForDeviceFinger(),
                LogoTextTable.getLogoString(45), BaseInfo.getWifiMacAddress(),
                LogoTextTable.getLogoString(46), BaseInfo.getDisplayMetricsWithNavigationBar(context),
                LogoTextTable.getLogoString(47), BaseInfo.getOSFingerprint(),
                LogoTextTable.getLogoString(48), String.format("%.3f", Float.valueOf((float) CoreInfo.Device.getAvailableInternalMemorySize(context) / CoreInfo.Device.getRomSize())),
                LogoTextTable.getLogoString(49), String.valueOf(SysInfo.getDeviceState(context)),
                LogoTextTable.getLogoString(50), UserAgentUtils.getUserAgent(context),
                LogoTextTable.getLogoString(55), SysInfo.getSystemProperty(),
                LogoTextTable.getLogoString(52), SysInfo.getSystemSetting(context),
                LogoTextTable.getLogoString(56), "",
                LogoTextTable.getLogoString(57), "",
                LogoTextTable.getLogoString(58), LoadDoor.a().d(context),
                LogoTextTable.getLogoString(59), LoadDoor.a().e(context),
                LogoTextTable.getLogoString(64), buildFeatureBits(context),
                LogoTextTable.getLogoString(65), LoadDoor.a().b(),
                LogoTextTable.getLogoString(66), Integer.valueOf(SysInfo.getStateCode(context)),
                LogoTextTable.getLogoString(67), Integer.valueOf(SysInfo.getModeCode(context)),
                LogoTextTable.getLogoString(68), BaseInfo.getOAID(),
                LogoTextTable.getLogoString(69), "{\"code\":\"0000000\",\"des\":\"\"}",
                LogoTextTable.getLogoString(70), new JSONObject(HookInfo.getHookJson()),
                LogoTextTable.getLogoString(71), Integer.valueOf(RootChecker.checkRoot()),
                LogoTextTable.getLogoString(72), "",
                LogoTextTable.getLogoString(73), "",
                LogoTextTable.getLogoString(53), "",
                LogoTextTable.getLogoString(74), DisplayInfo.getDisplayState());
        return jo;
    }

    /**
     * Wraps a fresh buildDeviceInfo result under key 54, the same key buildUploadPayload uses for
     * its own nested object.
     */
    public static JSONObject buildInfoPayload(Context context) {
        JSONObject jo = new JSONObject();
        putPairs(jo,
                LogoTextTable.getLogoString(54), buildDeviceInfo(context));
        return jo;
    }



    /**
     * Returns an empty object when the digest matches the stored checksum, so the absence of keys
     * 60 and 54 means nothing has changed. A null stored checksum never equals the digest, so in
     * that case the payload is filled.
     */
    public static JSONObject buildUploadPayload(Context context) throws JSONException {
        JSONObject jo = new JSONObject();
        String uuid = AppIdentity.getInstance(context).getIdentity();
        String oaid = BaseInfo.getOAID();
        // String concatenation turns a null part into the text "null", e.g. identity "abc" with a
        // null OAID hashes "abcnull".
        String mayChangeCheckSum = Md5Utils.md5(uuid + oaid);
        String checkSum = StorageUtils.getStoredChecksum(context);
        if (!mayChangeCheckSum.equals(checkSum)) {
            // A null key from the table makes this put throw JSONException, which the method
            // declares; putPairs would instead store it under "unknown".
            jo.put(LogoTextTable.getLogoString(60), uuid);
            JSONObject dolo = new JSONObject();
            // Keys 58 and 59 repeat the LoadDoor values also sent by buildDeviceInfo. Key 63 is
            // left out whenever getCheckSum returns null.
            putPairs(dolo,
                    LogoTextTable.getLogoString(68), oaid,
                    LogoTextTable.getLogoString(32), BaseInfo.getDeviceModel(),
                    LogoTextTable.getLogoString(24), BaseInfo.getAppPackageName(),
                    LogoTextTable.getLogoString(58), LoadDoor.a().d(context),
                    LogoTextTable.getLogoString(59), LoadDoor.a().e(context),
                    LogoTextTable.getLogoString(63), getCheckSum(context),
                    LogoTextTable.getLogoString(47), BaseInfo.getOSFingerprint());
            jo.put(LogoTextTable.getLogoString(54), dolo);
        }
        return jo;
    }

    /**
     * Treats values as alternating key and value, e.g. (k1, v1, k2, null) stores only k1. An empty
     * or odd-length array stores nothing. A key that is not a String becomes "unknown", so several
     * such keys overwrite each other. Any exception ends the loop quietly and keeps the pairs
     * already stored.
     */
    private static void putPairs(JSONObject jo, Object... values) {
        try {
            if (values.length > 0 && values.length % 2 == 0) {
                for (int i = 0; i < values.length; i = i + 2) {
                    Object key = values[i];
                    String realKey = "unknown";
                    if (key instanceof String) {
                        realKey = (String) key;
                    }

                    Object value = values[i + 1];
                    if (value != null) {
                        jo.put(realKey, value);
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Each map becomes one JSONObject in list order; a null list yields an empty array rather than
     * null.
     */
    private static JSONArray toJsonArray(List<? extends Map> list) {
        JSONArray jsonArray = new JSONArray();
        if (list != null) {
            for (Map map : list) {
                JSONObject jsonObject = new JSONObject(map);
                jsonArray.put(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * A null map gives an empty JSONObject, so callers never receive null.
     */
    private static JSONObject toJsonObject(Map map) {
        if (map != null) {
            JSONObject jsonObject = new JSONObject(map);
            return jsonObject;
        }
        return new JSONObject();
    }

    // Eight feature checks concatenated as a string of 0/1 digits
    private static String buildFeatureBits(Context context) {
        // Digit order is fixed: SD card, wifi, Bluetooth, NFC, GPS, telephony, camera, sensors.
        // For example, only NFC missing gives "11101111". The string is stored under key 64 in
        // buildDeviceInfo.
        StringBuilder sb = new StringBuilder();
        sb.append(FeatureChecker.hasSdCard(context) ? 1 : 0);
        sb.append(FeatureChecker.hasWifi(context) ? 1 : 0);
        sb.append(FeatureChecker.hasBluetooth(context) ? 1 : 0);
        sb.append(FeatureChecker.hasNfc(context) ? 1 : 0);
        sb.append(FeatureChecker.hasGps(context) ? 1 : 0);
        sb.append(FeatureChecker.hasTelephony(context) ? 1 : 0);
        sb.append(FeatureChecker.hasCamera(context) ? 1 : 0);
        sb.append(FeatureChecker.hasSensors(context) ? 1 : 0);
        return sb.toString();
    }

    /**
     * Returns the LoadDoor checksum only when StorageUtils reports that a refresh is due and the
     * value is non-empty. Otherwise it returns null, including for an empty string, and putPairs
     * then leaves key 63 out of the upload payload.
     */
    public static String getCheckSum(Context context) {
        String checkSum = null;
        checkSum = !StorageUtils.shouldRefreshChecksum(context) ? null : LoadDoor.a().c(context);
        if (!TextUtils.isEmpty(checkSum)) {
            return checkSum;
        }
        return null;
    }

}
