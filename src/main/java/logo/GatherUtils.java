/*
 * Collects device, network, app, hardware and environment values into a map, fetching only the
 * items a caller names, and parses a stored report configuration that groups such item names.
 * gatherInfo accepts each item by its readable name or its g-code, from ssid or g1 up to
 * screenDisplay or g94. It calls the matching helper only when the item is requested and hands
 * every pair to putPairs, which drops nulls, so the map holds just the requested items that
 * produced a value. ReportConfigs is a lazily created singleton whose loadConfig turns the stored
 * JSON into ReportItem entries keyed by task, each grouping item names by a positive weight.
 */
package logo;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.jd.android.sdk.coreinfo.CoreInfo;
import com.jd.sec.utils.LoadDoor;
import com.weltetia.sdk.baseinfo.BaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收集手机信息
 */
public class GatherUtils {

    /**
     * Log tag used when loadConfig fails.
     */
    private static final String            TAG           = "GatherM";

    /**
     * 机型收集模块
     */
    public static Map<String, Object> gatherInfo(Context context, ArrayList<String> requestItems) {
        // Each local below gets the helper's value when its item is requested and null otherwise.
        // putPairs later drops the nulls, so unrequested items are absent from the map rather than
        // present with a null value.
        String ssid;
        String bssid;
        Integer rssi;
        Integer linkSpeed;
        Integer gateway;
        Integer netmask;
        String ipAddress;
        Integer wifiEnable;
        String imei;
        String imsi;
        String bluetoothAddress;
        String dns2;
        String dns1;
        String localIp;
        String mac;
        String networkType;
        String timeZone;
        String language;
        String packageName;
        String appName;
        Integer versionCode;
        Long signature;
        String versionName;
        String appList;
        String userAppCount;
        String systemAppCount;
        Integer resolutionWidth;
        Integer resolutionHeight;
        String dpi;
        String androidId;
        Integer brightness;
        UUID uuid;
        String model;
        String brand;
        String device;
        String manufacturer;
        String product;
        String abi;
        String hardware;
        String serial;
        String bootloader;
        String platform;
        Integer systemVersionCode;
        String systemVersionName;
        String fingerprint;
        String cpuNum;
        String cpuName;
        Integer bluetoothFlag;
        String cpuMaxFreq;
        Long ramSize;
        String kernelVersion;
        Long romSize;
        Object longitude;
        Object latitude;
        String accelerometer;
        String gyroscope;
        String magnetic;
        Integer root;
        JSONObject emulator;
        String modelFromJni;
        String fingerprintFromJni;
        Integer backCamera;
        Integer frontCamera;
        Integer numberOfCameras;
        Integer batteryLevel;
        Integer batteryHealth;
        Integer batteryStatus;
        Integer batteryVoltage;
        Integer headsetOn;
        String installationId;
        Boolean multiTouch;
        Object processes;
        Object processesCount;
        // A plain HashMap, so iterating the result does not follow the insertion order below.
        Map<String, Object> map = new HashMap();
        // Each item has two spellings, its name or its g-code. For example, requestItems ["ssid",
        // "g22"] fetches the SSID and the network type and nothing else. A null requestItems
        // throws NullPointerException here, before any helper runs.
        boolean requested = requestItems.contains("ssid") || requestItems.contains("g1");
        if (requested) {
            ssid = BaseInfo.getWifiSSID(context);
        } else {
            ssid = null;
        }
        requested = requestItems.contains("bssid") || requestItems.contains("g2");
        if (requested) {
            bssid = BaseInfo.getWifiBSSID(context);
        } else {
            bssid = null;
        }
        requested = requestItems.contains("rssi") || requestItems.contains("g3");
        if (requested) {
            rssi = BaseInfo.getWifiRssi(context);
        } else {
            rssi = null;
        }
        // linkSpeed, gateway and netmask are the constant 0 when requested, so they appear in the
        // map as 0 rather than as device readings.
        requested = requestItems.contains("linkSpeed") || requestItems.contains("g4");
        if (requested) {
            linkSpeed = 0;
        } else {
            linkSpeed = null;
        }
        requested = requestItems.contains("gateway") || requestItems.contains("g5");
        if (requested) {
            gateway = 0;
        } else {
            gateway = null;
        }
        requested = requestItems.contains("netmask") || requestItems.contains("g6");
        if (requested) {
            netmask = 0;
        } else {
            netmask = null;
        }
        requested = requestItems.contains("ipAddress") || requestItems.contains("g7");
        if (requested) {
            ipAddress = BaseInfo.getIpAddressFromWifiInfo(context);
        } else {
            ipAddress = null;
        }
        requested = requestItems.contains("wifiEnable") || requestItems.contains("g8");
        if (requested) {
            // 1 only when BaseInfo reports the network type "wifi"; any other type, including
            // null, gives 0.
            wifiEnable = ("wifi".equals(BaseInfo.getNetworkType()) ? 1 : 0);
        } else {
            wifiEnable = null;
        }
        // imei and imsi are null on both branches, so these items never appear in the result even
        // when requested. The same holds for cellId, longitude, latitude, processes and
        // processesCount.
        requested = requestItems.contains("imei") || requestItems.contains("g9");
        if (requested) {
            imei = null;
        } else {
            imei = null;
        }
        requested = requestItems.contains("imsi") || requestItems.contains("g10");
        if (requested) {
            imsi = null;
        } else {
            imsi = null;
        }
        requested = requestItems.contains("bluetoothAddress") || requestItems.contains("g11");
        if (requested) {
            bluetoothAddress = BaseInfo.getBluetoothMac(context);
        } else {
            bluetoothAddress = null;
        }
        requested = requestItems.contains("bluetoothName") || requestItems.contains("g12");
        // From here to cellId each item uses a single conditional expression, with the same
        // null-dropping outcome.
        String bluetoothName = (requested ? BaseInfo.getBluetoothName(context) : null);
        requested = requestItems.contains("netOperator") || requestItems.contains("g13");
        String netOperator = (requested ? BaseInfo.getNetworkOperator(context) : null);
        requested = requestItems.contains("operatorName") || requestItems.contains("g14");
        String operatorName = (requested ? BaseInfo.getNetworkOperatorName(context) : null);
        requested = requestItems.contains("simSerialNumber") || requestItems.contains("g15");
        String simSerialNumber = (requested ? BaseInfo.getSimSerialNo() : null);
        requested = requestItems.contains("cellId") || requestItems.contains("g16");
        String cellId = (requested ? null : null);
        requested = requestItems.contains("dns2") || requestItems.contains("g17");
        // When requested, dns2 and dns1 are the empty string, as are appList and the two app
        // counts further down. An empty string is non-null, so it is stored.
        if (requested) {
            dns2 = "";
        } else {
            dns2 = null;
        }
        requested = requestItems.contains("dns1") || requestItems.contains("g18");
        if (requested) {
            dns1 = "";
        } else {
            dns1 = null;
        }
        requested = requestItems.contains("wifiList") || requestItems.contains("g19");
        // The wifi list is wrapped in a JSONArray here, whereas buildDeviceInfo in DeviceInfoJson
        // stores the list as BaseInfo returns it.
        JSONArray wifiList = (requested ? new JSONArray(BaseInfo.getWifiList(context)) : null);
        requested = requestItems.contains("localIp") || requestItems.contains("g20");
        if (requested) {
            // First IPv4 address, or "" when there is none; the same rule as key 18 in
            // DeviceInfoJson.
            List<String> netAddressesForIPv4 = BaseInfo.getNetAddressesForIPv4();
            localIp = netAddressesForIPv4.isEmpty() ? "" : netAddressesForIPv4.get(0);
        } else {
            localIp = null;
        }
        requested = requestItems.contains("mac") || requestItems.contains("g21");
        if (requested) {
            mac = BaseInfo.getWifiMacAddress();
        } else {
            mac = null;
        }
        requested = requestItems.contains("networkType") || requestItems.contains("g22");
        if (requested) {
            networkType = BaseInfo.getNetworkType();
        } else {
            networkType = null;
        }
        requested = requestItems.contains("timeZone") || requestItems.contains("g23");
        if (requested) {
            timeZone = SysInfo.getTimeZoneId();
        } else {
            timeZone = null;
        }
        requested = requestItems.contains("language") || requestItems.contains("g24");
        if (requested) {
            language = SysInfo.getLanguage(context);
        } else {
            language = null;
        }
        requested = requestItems.contains("packageName") || requestItems.contains("g25");
        if (requested) {
            packageName = BaseInfo.getAppPackageName();
        } else {
            packageName = null;
        }
        requested = requestItems.contains("appName") || requestItems.contains("g26");
        if (requested) {
            appName = BaseInfo.getAppName();
        } else {
            appName = null;
        }
        requested = requestItems.contains("versionCode") || requestItems.contains("g27");
        if (requested) {
            versionCode = BaseInfo.getAppVersionCode();
        } else {
            versionCode = null;
        }
        requested = requestItems.contains("signature") || requestItems.contains("g28");
        if (requested) {
            signature = BaseInfo.getAppSignatureHash();
        } else {
            signature = null;
        }
        requested = requestItems.contains("versionName") || requestItems.contains("g29");
        if (requested) {
            // Read from CoreInfo.App, while DeviceInfoJson takes the version name from BaseInfo.
            versionName = CoreInfo.App.getVersionName(context);
        } else {
            versionName = null;
        }
        requested = requestItems.contains("appList") || requestItems.contains("g30");
        if (requested) {
            appList = "";
        } else {
            appList = null;
        }
        requested = requestItems.contains("userAppCount") || requestItems.contains("g31");
        if (requested) {
            userAppCount = "";
        } else {
            userAppCount = null;
        }
        requested = requestItems.contains("systemAppCount") || requestItems.contains("g32");
        if (requested) {
            systemAppCount = "";
        } else {
            systemAppCount = null;
        }
        requested = requestItems.contains("resolutionWidth") || requestItems.contains("g33");
        if (requested) {
            // Width and height each call getRealScreenSize separately, so requesting both queries
            // the screen twice.
            resolutionWidth = CoreInfo.Device.getRealScreenSize(context).widthPixels;
        } else {
            resolutionWidth = null;
        }
        requested = requestItems.contains("resolutionHeight") || requestItems.contains("g34");
        if (requested) {
            resolutionHeight = CoreInfo.Device.getRealScreenSize(context).heightPixels;
        } else {
            resolutionHeight = null;
        }
        requested = requestItems.contains("dpi") || requestItems.contains("g35");
        if (requested) {
            dpi = CoreInfo.Device.getDensityDpi(context);
        } else {
            dpi = null;
        }
        // The request name and the map key are androidID with a capital D, unlike the local
        // androidId.
        requested = requestItems.contains("androidID") || requestItems.contains("g36");
        if (requested) {
            androidId = CoreInfo.Device.getAndroidId(context);
        } else {
            androidId = null;
        }
        requested = requestItems.contains("brightness") || requestItems.contains("g37");
        if (requested) {
            brightness = DisplayInfo.getBrightness(context);
        } else {
            brightness = null;
        }
        requested = requestItems.contains("uuid") || requestItems.contains("g38");
        if (requested) {
            // A new random UUID on every call, stored as a UUID object rather than a string, so it
            // differs from one call to the next.
            uuid = UUID.randomUUID();
        } else {
            uuid = null;
        }
        requested = requestItems.contains("model") || requestItems.contains("g39");
        if (requested) {
            model = BaseInfo.getDeviceModel();
        } else {
            model = null;
        }
        requested = requestItems.contains("brand") || requestItems.contains("g40");
        if (requested) {
            brand = BaseInfo.getDeviceBrand();
        } else {
            brand = null;
        }
        requested = requestItems.contains("device") || requestItems.contains("g41");
        if (requested) {
            device = BaseInfo.getDeviceName();
        } else {
            device = null;
        }
        requested = requestItems.contains("manufacturer") || requestItems.contains("g42");
        if (requested) {
            manufacturer = BaseInfo.getDeviceManufacture();
        } else {
            manufacturer = null;
        }
        requested = requestItems.contains("product") || requestItems.contains("g43");
        if (requested) {
            product = BaseInfo.getDeviceProductName();
        } else {
            product = null;
        }
        requested = requestItems.contains("abi") || requestItems.contains("g44");
        if (requested) {
            String[] deviceSuppportedABIs = BaseInfo.getDeviceSuppportedABIs();
            // First supported ABI, or "" when the array is empty.
            abi = deviceSuppportedABIs.length == 0 ? "" : deviceSuppportedABIs[0];
        } else {
            abi = null;
        }
        requested = requestItems.contains("hardware") || requestItems.contains("g45");
        if (requested) {
            hardware = BaseInfo.getHardwareName();
        } else {
            hardware = null;
        }
        requested = requestItems.contains("serial") || requestItems.contains("g46");
        if (requested) {
            serial = BaseInfo.getHardwareSerialNo();
        } else {
            serial = null;
        }
        requested = requestItems.contains("bootloader") || requestItems.contains("g47");
        if (requested) {
            bootloader = BaseInfo.getBootloaderVersion();
        } else {
            bootloader = null;
        }
        requested = requestItems.contains("platform") || requestItems.contains("g48");
        if (requested) {
            platform = BaseInfo.getBoardPlatform();
        } else {
            platform = null;
        }
        requested = requestItems.contains("systemVersionCode") || requestItems.contains("g49");
        if (requested) {
            systemVersionCode = BaseInfo.getAndroidSDKVersion();
        } else {
            systemVersionCode = null;
        }
        requested = requestItems.contains("systemVersionName") || requestItems.contains("g50");
        if (requested) {
            systemVersionName = BaseInfo.getAndroidVersion();
        } else {
            systemVersionName = null;
        }
        requested = requestItems.contains("fingerprint") || requestItems.contains("g51");
        if (requested) {
            fingerprint = BaseInfo.getOSFingerprint();
        } else {
            fingerprint = null;
        }
        requested = requestItems.contains("cpuNum") || requestItems.contains("g52");
        if (requested) {
            cpuNum = CoreInfo.Device.getCPUNum();
        } else {
            cpuNum = null;
        }
        requested = requestItems.contains("cpuName") || requestItems.contains("g53");
        if (requested) {
            cpuName = CoreInfo.Device.getCpuName();
        } else {
            cpuName = null;
        }
        requested = requestItems.contains("bluetoothFlag") || requestItems.contains("g54");
        if (requested) {
            // 1 or 0 from the same CoreInfo check that bluetoothEnable (g81) uses below.
            bluetoothFlag = (CoreInfo.Device.isBluetoothAvailabel() ? 1 : 0);
        } else {
            bluetoothFlag = null;
        }
        requested = requestItems.contains("cpuMaxFreq") || requestItems.contains("g55");
        if (requested) {
            cpuMaxFreq = CoreInfo.Device.getCPUMaxFreq();
        } else {
            cpuMaxFreq = null;
        }
        requested = requestItems.contains("ramSize") || requestItems.contains("g56");
        if (requested) {
            // Stored as returned by CoreInfo, without the MiB conversion applied to romSize.
            ramSize = CoreInfo.Device.getMemTotalSize(context);
        } else {
            ramSize = null;
        }
        requested = requestItems.contains("kernelVersion") || requestItems.contains("g57");
        if (requested) {
            kernelVersion = CoreInfo.Device.getLinuxVersion();
        } else {
            kernelVersion = null;
        }
        requested = requestItems.contains("romSize") || requestItems.contains("g58");
        if (requested) {
            // Bytes to MiB by two integer divisions, so any fraction is dropped, e.g. 34359738368
            // becomes 32768.
            romSize = CoreInfo.Device.getRomSize() / 1024L / 1024L;
        } else {
            romSize = null;
        }
        requested = requestItems.contains("longitude") || requestItems.contains("g59");
        if (requested) {
            longitude = null;
        } else {
            longitude = null;
        }
        requested = requestItems.contains("latitude") || requestItems.contains("g60");
        if (requested) {
            latitude = null;
        } else {
            latitude = null;
        }
        requested = requestItems.contains("accelerometer") || requestItems.contains("g61");
        if (requested) {
            // Only accelerometer passes true to getSensors; gyroscope, magnetic and allSensor pass
            // false, and each request makes its own getSensors call.
            accelerometer = SensorInfo.getSensors(context, true).getAccelerometer();
        } else {
            accelerometer = null;
        }
        requested = requestItems.contains("gyroscope") || requestItems.contains("g62");
        if (requested) {
            gyroscope = SensorInfo.getSensors(context, false).getGyroscope();
        } else {
            gyroscope = null;
        }
        requested = requestItems.contains("magnetic") || requestItems.contains("g63");
        if (requested) {
            magnetic = SensorInfo.getSensors(context, false).getMagnetic();
        } else {
            magnetic = null;
        }
        requested = requestItems.contains("root") || requestItems.contains("g64");
        if (requested) {
            // RootChecker's integer result as returned, the same value DeviceInfoJson stores under
            // key 71.
            root = RootChecker.checkRoot();
        } else {
            root = null;
        }
        requested = requestItems.contains("emulator") || requestItems.contains("g65");
        if (requested) {
            // Stores the JSONObject from LoadDoor's b() unchanged; DeviceInfoJson puts the same
            // call under key 65.
            emulator = LoadDoor.a().b();
        } else {
            emulator = null;
        }
        requested = requestItems.contains("modelFromJni") || requestItems.contains("g66");
        if (requested) {
            // The e() and d() results also feed keys 59 and 58 in DeviceInfoJson. Here e() goes
            // under modelFromJni and d() under fingerprintFromJni.
            modelFromJni = LoadDoor.a().e(context);
        } else {
            modelFromJni = null;
        }
        requested = requestItems.contains("fingerprintFromJni") || requestItems.contains("g67");
        if (requested) {
            fingerprintFromJni = LoadDoor.a().d(context);
        } else {
            fingerprintFromJni = null;
        }
        requested = requestItems.contains("backCamera") || requestItems.contains("g68");
        if (requested) {
            backCamera = (HardwareInfo.hasBackCamera() ? 1 : 0);
        } else {
            backCamera = null;
        }
        requested = requestItems.contains("frontCamera") || requestItems.contains("g69");
        if (requested) {
            frontCamera = (HardwareInfo.hasFrontCamera() ? 1 : 0);
        } else {
            frontCamera = null;
        }
        requested = requestItems.contains("numberOfCameras") || requestItems.contains("g70");
        if (requested) {
            numberOfCameras = HardwareInfo.getCameraCount();
        } else {
            numberOfCameras = null;
        }
        requested = requestItems.contains("batteryLevel") || requestItems.contains("g71");
        if (requested) {
            // Each battery field calls getBatteryInfo again, so the four values come from separate
            // reads.
            batteryLevel = HardwareInfo.getBatteryInfo(context).getLevel();
        } else {
            batteryLevel = null;
        }
        requested = requestItems.contains("batteryHealth") || requestItems.contains("g72");
        if (requested) {
            batteryHealth = HardwareInfo.getBatteryInfo(context).getHealth();
        } else {
            batteryHealth = null;
        }
        requested = requestItems.contains("batteryStatus") || requestItems.contains("g73");
        if (requested) {
            batteryStatus = HardwareInfo.getBatteryInfo(context).getStatus();
        } else {
            batteryStatus = null;
        }
        requested = requestItems.contains("batteryVoltage") || requestItems.contains("g74");
        if (requested) {
            batteryVoltage = HardwareInfo.getBatteryInfo(context).getVoltage();
        } else {
            batteryVoltage = null;
        }
        requested = requestItems.contains("headsetOn") || requestItems.contains("g75");
        if (requested) {
            headsetOn = (HardwareInfo.isHeadsetOn(context) ? 1 : 0);
        } else {
            headsetOn = null;
        }
        requested = requestItems.contains("installationId") || requestItems.contains("g76");
        if (requested) {
            installationId = InstallationId.getInstallationId(context);
        } else {
            installationId = null;
        }
        requested = requestItems.contains("multiTouch") || requestItems.contains("g77");
        if (requested) {
            // Stored as a Boolean, unlike the other presence flags here, which are turned into 1
            // or 0.
            multiTouch = HardwareInfo.isMultiTouch(context);
        } else {
            multiTouch = null;
        }
        requested = requestItems.contains("processes") || requestItems.contains("g78");
        if (requested) {
            processes = null;
        } else {
            processes = null;
        }
        requested = requestItems.contains("processesCount") || requestItems.contains("g79");
        if (requested) {
            processesCount = null;
        } else {
            processesCount = null;
        }
        // Pairs follow the order of the checks above, and the last fifteen items (g80 to g94) are
        // decided inline. nfcEnable and bluetoothEnable map availability to 1 or 0. allSensor and
        // storage pass lists of maps through toJsonArray. dk is a fixed JSON text kept as a
        // string, not parsed, while hook is parsed into a JSONObject. partApps is "" when
        // requested. checkSum calls LoadDoor's c() directly, without the refresh check that
        // getCheckSum in DeviceInfoJson applies.
        putPairs(map,
                "ssid", ssid,
                "bssid", bssid,
                "rssi", rssi,
                "linkSpeed", linkSpeed,
                "gateway", gateway,
                "netmask", netmask,
                "ipAddress", ipAddress,
                "wifiEnable", wifiEnable,
                "imei", imei,
                "imsi", imsi,
                "bluetoothAddress", bluetoothAddress,
                "bluetoothName", bluetoothName,
                "netOperator", netOperator,
                "operatorName", operatorName,
                "simSerialNumber", simSerialNumber,
                "cellId", cellId,
                "dns2", dns2,
                "dns1", dns1,
                "wifiList", wifiList,
                "localIp", localIp,
                "mac", mac,
                "networkType", networkType,
                "timeZone", timeZone,
                "language", language,
                "packageName", packageName,
                "appName", appName,
                "versionCode", versionCode,
                "signature", signature,
                "versionName", versionName,
                "appList", appList,
                "userAppCount", userAppCount,
                "systemAppCount", systemAppCount,
                "resolutionWidth", resolutionWidth,
                "resolutionHeight", resolutionHeight,
                "dpi", dpi,
                "androidID", androidId,
                "brightness", brightness,
                "uuid", uuid,
                "model", model,
                "brand", brand,
                "device", device,
                "manufacturer", manufacturer,
                "product", product,
                "abi", abi,
                "hardware", hardware,
                "serial", serial,
                "bootloader", bootloader,
                "platform", platform,
                "systemVersionCode", systemVersionCode,
                "systemVersionName", systemVersionName,
                "fingerprint", fingerprint,
                "cpuNum", cpuNum,
                "cpuName", cpuName,
                "bluetoothFlag", bluetoothFlag,
                "cpuMaxFreq", cpuMaxFreq,
                "ramSize", ramSize,
                "kernelVersion", kernelVersion,
                "romSize", romSize,
                "longitude", longitude,
                "latitude", latitude,
                "accelerometer", accelerometer,
                "gyroscope", gyroscope,
                "magnetic", magnetic,
                "root", root,
                "emulator", emulator,
                "modelFromJni", modelFromJni,
                "fingerprintFromJni", fingerprintFromJni,
                "backCamera", backCamera,
                "frontCamera", frontCamera,
                "numberOfCameras", numberOfCameras,
                "batteryLevel", batteryLevel,
                "batteryHealth", batteryHealth,
                "batteryStatus", batteryStatus,
                "batteryVoltage", batteryVoltage,
                "headsetOn", headsetOn,
                "installationId", installationId,
                "multiTouch", multiTouch,
                "processes", processes,
                "processesCount", processesCount,
                "nfcEnable", requestItems.contains("nfcEnable") || requestItems.contains("g80") ? (CoreInfo.Device.isNFCAvailable(context) ? 1 : 0) : null,
                "bluetoothEnable", requestItems.contains("bluetoothEnable") || requestItems.contains("g81") ? (CoreInfo.Device.isBluetoothAvailabel() ? 1 : 0) : null,
                "adbEnable", requestItems.contains("adbEnable") || requestItems.contains("g82") ? (HardwareInfo.isAdbEnabled(context) ? 1 : 0) : null,
                "allSensor", requestItems.contains("allSensor") || requestItems.contains("g83") ? toJsonArray(SensorInfo.getSensors(context, false).getSensorList()) : null,
                "storage", requestItems.contains("storage") || requestItems.contains("g84") ? toJsonArray(HardwareInfo.getStorage(context)) : null,
                "dk", requestItems.contains("dk") || requestItems.contains("g85") ? "{\"code\":\"0000000\",\"des\":\"\"}" : null,
                "hook", requestItems.contains("hook") || requestItems.contains("g86") ? new JSONObject(HookInfo.getHookJson()) : null,
                "uid", requestItems.contains("uid") || requestItems.contains("g87") ? SysInfo.getUid() : null,
                "partApps", requestItems.contains("partApps") || requestItems.contains("g88") ? "" : null,
                "deviceUUID" , requestItems.contains("deviceUUID") || requestItems.contains("g89") ? DeviceUuid.getUuid() : null,
                "userAgent" , requestItems.contains("userAgent") || requestItems.contains("g90") ? UserAgentUtils.getUserAgent(context) : null,
                "checkSum", requestItems.contains("checkSum") || requestItems.contains("g91") ? LoadDoor.a().c(context) : null,
                "callState", requestItems.contains("callState") || requestItems.contains("g92") ? HardwareInfo.getCallState(context) : null,
                "audioMode", requestItems.contains("audioMode") || requestItems.contains("g93") ? HardwareInfo.getAudioMode(context) : null,
                "screenDisplay", requestItems.contains("screenDisplay") || requestItems.contains("g94") ? HardwareInfo.getScreenDisplay(context) : null);
        // Names in requestItems that match no item are ignored, and duplicates change nothing; an
        // empty list yields an empty map.
        return map;
    }

    /**
     * 是否需要收集该项
     */
    private static boolean isItemRequested(ArrayList<String> requestItems, String key, String code) {
        // True when either the readable name or its g-code is present, the same test gatherInfo
        // writes out for each item.
        return requestItems.contains(key) || requestItems.contains(code);
    }

    /**
     * Same pairing rule as putPairs in DeviceInfoJson, but it writes into a Map. Values alternate
     * with their keys, nulls are skipped, an empty or odd-length array stores nothing, and a
     * non-String key becomes "unknown". Any exception is swallowed, and the pairs already stored
     * stay. Every key gatherInfo passes is a distinct String literal, so no pair overwrites
     * another.
     */
    private static void putPairs(Map<String, Object> map, Object... values) {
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
                        map.put(realKey, value);
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * A null list gives an empty array; each map becomes one JSONObject in list order.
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
     * 根据配置收集构建上报的内容
     */

    public static class ReportItem {
        /**
         * Read from the task's reportInterval; a task with 0 or less never has its items parsed
         * and so is never kept.
         */
        public int reportInterval; // 上报间隔时间

        /**
         * Read only when reportInterval is positive; otherwise it stays 0.
         */
        public int reportTimes; // 上报次数

        /**
         * Keyed by a positive weight. Each list holds the item names given that weight, in the
         * order the JSON keys were iterated.
         */
        public SparseArray<ArrayList<String>> items; // 上报信息项目

        public ReportItem() {
            // Starts empty so loadConfig can test items.size() to decide whether to keep the task.
            items = new SparseArray<ArrayList<String>>();
        }
    }

    public static class ReportConfigs {

        /**
         * Shared by all loadConfig calls on the singleton: tasks from earlier loads stay, and a
         * later load replaces only tasks with the same key.
         */
        Map<String, ReportItem> configs;

        /**
         * Private, so Holder.INSTANCE is the only instance.
         */
        private ReportConfigs() {
            configs = new HashMap<>();
        }

        /**
         * Returns the single instance held by Holder.
         */
        public static ReportConfigs getInstance() {
            return Holder.INSTANCE;
        }

        /**
         * Returns null when no configuration is stored. Otherwise it returns the shared configs
         * field itself, not a copy, so callers see the results of later loads.
         */
        public Map<String, ReportItem> loadConfig(Context context) {
            try {
                String j = StorageUtils.readConfig(context);
                if (TextUtils.isEmpty(j)) {
                    return null;
                }
                // Each top-level key is a task; optJSONObject returns null for a value that is not
                // a JSON object, and that task is skipped.
                JSONObject jo = new JSONObject(j);
                Iterator<String> ittKeys = jo.keys();
                while (ittKeys.hasNext()) {
                    String taskKey = ittKeys.next();
                    ReportItem item = new ReportItem();
                    JSONObject joTask = jo.optJSONObject(taskKey);
                    if (joTask != null) {
                        // optInt yields 0 when the field is missing or not numeric, which the next
                        // check treats as a task with no items.
                        item.reportInterval = joTask.optInt("reportInterval");
                        if (item.reportInterval > 0) {
                            item.reportTimes = joTask.optInt("reportTimes");
                            JSONObject joiTasks = joTask.optJSONObject("items");
                            if (joiTasks != null) {
                                Iterator<String> eyIt = joiTasks.keys();
                                while (eyIt.hasNext()) {
                                    String key = eyIt.next();
                                    // A missing, zero, negative or non-numeric weight drops the
                                    // item. For example, items {"ssid":1, "g22":1, "model":2} give
                                    // weight 1 the list [ssid, g22] and weight 2 the list [model].
                                    int weight = joiTasks.optInt(key);
                                    if (weight > 0) {
                                        // get with a default returns the existing list for this
                                        // weight or a new empty one. The put is needed to store a
                                        // new list and simply re-stores an existing one.
                                        ArrayList<String> infos = item.items.get(weight, new ArrayList<String>());
                                        infos.add(key);
                                        item.items.put(weight, infos);
                                    }
                                }
                            }
                        }
                        // A task is kept only if at least one item has a positive weight, which
                        // also leaves out every task whose interval was not positive.
                        if (item.items.size() > 0) {
                            configs.put(taskKey, item);
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure is logged and ends the loop, but tasks already stored remain and
                // the map is still returned.
                logo.DbLog.error(TAG, e);
            }
            return configs;
        }

        static class Holder {

            /**
             * Created when Holder is first initialised, which happens on the first getInstance
             * call, so the JVM's class initialisation builds it once and lazily.
             */
            static final ReportConfigs INSTANCE = new ReportConfigs();

            private Holder() {}
        }

    }
}
