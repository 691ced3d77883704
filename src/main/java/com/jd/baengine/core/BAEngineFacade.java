/*
 * Public entry point of the tracking SDK. The constructor records a visit, creates a
 * LocalRecordStore and initialises AccountManager. initialize validates a BAEngineConfig, copies
 * it into AppConfig statics, registers a ForegroundTracker on the Application and starts the
 * store. Page views and events are built as JSON from VisitTracker values and enriched by
 * enrichAndRecord with time, app version, account and location. queueRecord then hands them to a
 * TaskExecutor thread that adds the network type and calls recordStore.addRecord, and JsBridge
 * lets pages in a bound WebView push records through that same queue.
 */
package com.jd.baengine.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.jd.baengine.BAEngineConfig;
import com.jd.baengine.config.AppConfig;
import com.jd.baengine.config.ExtraParams;
import com.jd.baengine.manager.AccountManager;
import com.jd.baengine.manager.TaskExecutor;
import com.jd.baengine.report.HttpSender;
import com.jd.baengine.session.VisitTracker;
import com.jd.baengine.util.AppInfo;
import com.jd.baengine.util.DeviceUtils;
import com.jd.baengine.util.Logger;
import com.jd.baengine.util.NetworkUtils;
import com.jd.baengine.util.StringUtils;
import com.jd.baengine.util.UrlBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BAEngineFacade {
    private Context context;
    private RecordStore recordStore;
    private String referrerPage;
    private VisitTracker sessionTracker;
    /**
     * Latest coordinates from setLocation; each entry is copied into every native record by
     * enrichAndRecord.
     */
    private ConcurrentHashMap<String, Object> geoParams = new ConcurrentHashMap<String, Object>(3);

    public BAEngineFacade(Context ctx) {
        this.context = ctx;
        sessionTracker = new VisitTracker(context);
        // Counts a visit at construction, so the launch is recorded even before initialize; later
        // visits are started by ForegroundTracker, which shares this tracker.
        sessionTracker.recordVisit();
        recordStore = new LocalRecordStore(this.context);
        AccountManager.getInstance().init(this.context);
    }

    /**
     * Builds "pap/<appKey>|<version>|android <os>;", so appKey k1, version 2.0 and OS 10 give
     * pap/k1|2.0|android 10;. The buffer is filled only after the whole string is built, so an
     * exception yields an empty header.
     */
    public String getPapHeader() {
        StringBuffer buffer = new StringBuffer();
        String pap;
        try {
            String appName = AppConfig.appKey +
                    '|' +
                    StringUtils.nullToEmpty(AppInfo.getVersionName(context)) +
                    '|' +
                    "android " +
                    DeviceUtils.getOsVersion();
            pap = "pap/" + appName;
            buffer.append(pap);
            buffer.append(";");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * appKey is stored before it is checked, so a failed call still leaves it in AppConfig. The
     * context must be an Application because it is cast for lifecycle registration; otherwise a
     * ClassCastException is thrown after AppConfig has already been updated.
     */
    public void initialize(BAEngineConfig config) throws IllegalArgumentException {
        AppConfig.appKey = config.getAppKey();
        if (TextUtils.isEmpty(AppConfig.appKey)) {
            throw new IllegalArgumentException("the appKey parameter must not be null in BAEngineConfig.");
        }
        // An empty serverUrl keeps the default; a non-empty one must be an http or https URL
        // according to URLUtil.isNetworkUrl.
        if (!TextUtils.isEmpty(config.getServerUrl()) && !URLUtil.isNetworkUrl(config.getServerUrl())) {
            throw new IllegalArgumentException("the serverUrl parameter is invalid in BAEngineConfig.");
        }
        if (!TextUtils.isEmpty(config.getServerUrl())) {
            AppConfig.serverUrl = config.getServerUrl();
        }
        AppConfig.channel = config.getChannel();
        AppConfig.reportInterval = config.getFlushInterval();
        AppConfig.sessionTimeout = config.getFlushBulkSize();
        AppConfig.retryCount = config.getNetworkTypePolicy();
        AppConfig.batchSize = config.getSendSize();
        AppConfig.cacheLimit = config.getMaxCacheSize();
        AppConfig.extraTag = config.getDebugUrl();
        Application application = (Application) context;
        // The session timeout goes to ForegroundTracker, which compares it with whole seconds
        // spent paused.
        application.registerActivityLifecycleCallbacks(new ForegroundTracker(sessionTracker, config.getSessionTimeoutDuration()));
        // Reached only if validation passed, so a rejected config never starts the SdkInitializer
        // or scheduler.
        recordStore.start();
    }

    /**
     * Empty page names are ignored. Visit values are read before recordPage advances the page
     * count, and ref is the page from the previous successful call: tracking A and then B gives B
     * a ref of A.
     */
    public void trackPageView(String currentPage, JSONObject jsonObject) {
        if (TextUtils.isEmpty(currentPage)) {
            return;
        }
        try {
            JSONObject record = new JSONObject();
            record.put("type", "pv");
            record.put("ctp", StringUtils.nullToEmpty(currentPage));
            record.put("fst", sessionTracker.getFirstTime());
            record.put("pst", sessionTracker.getPreviousTime());
            record.put("vct", sessionTracker.getCurrentTime());
            record.put("vts", sessionTracker.getVisitCount());
            record.put("seq", sessionTracker.getPageCount());
            record.put("ref", StringUtils.nullToEmpty(referrerPage));
            if (jsonObject != null) {
                // ext carries the caller's JSON as a string, not as a nested object.
                record.put("ext", jsonObject.toString());
            }
            enrichAndRecord(record);
            // Runs only after the record was handed on, so a JSONException above leaves the page
            // counter and the referrer untouched.
            sessionTracker.recordPage();
            referrerPage = currentPage;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Uses the same timing fields as a page view but has no vts, seq or ref, and it neither
     * advances the page count nor changes the referrer.
     */
    public void trackEvent(String clickId, JSONObject jsonObject) {
        if (TextUtils.isEmpty(clickId)) {
            return;
        }
        try {
            JSONObject record = new JSONObject();
            record.put("type", "event");
            record.put("eid", StringUtils.nullToEmpty(clickId));
            record.put("fst", sessionTracker.getFirstTime());
            record.put("pst", sessionTracker.getPreviousTime());
            record.put("vct", sessionTracker.getCurrentTime());
            if (jsonObject != null) {
                record.put("ext", jsonObject.toString());
            }
            enrichAndRecord(record);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Empty ids are ignored rather than clearing the account; clearAccount is the way to remove
     * it.
     */
    public void setAccountId(String accountId) {
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        AccountManager.getInstance().setAccount(accountId);
    }

    public void clearAccount() {
        AccountManager.getInstance().clearAccount();
    }

    /**
     * Values are stored as boxed Doubles, so enrichAndRecord puts them into records as numbers; a
     * later call overwrites both.
     */
    public void setLocation(double lat, double lon) {
        if (geoParams != null) {
            geoParams.put("lat", lat);
            geoParams.put("lon", lon);
        }
    }

    /**
     * Writes into the process-wide ExtraParams map shared by every facade instance; empty keys are
     * ignored.
     */
    public void addExtra(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ExtraParams.extras.put(key, value);
    }

    public void removeExtra(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ExtraParams.extras.remove(key);
    }

    /**
     * Each entry with an empty key or value is skipped on its own and the rest are still stored,
     * so {a:"1", b:""} adds only a.
     */
    public void addExtras(Map<String, String> extraParams) {
        if (extraParams == null || extraParams.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, String>> iter = extraParams.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(val)) {
                continue;
            }
            ExtraParams.extras.put(key, val);
        }
    }

    /**
     * A null or empty array is a no-op, and empty keys inside it are skipped.
     */
    public void removeExtras(String[] extraParams) {
        if (extraParams == null || extraParams.length <= 0) {
            return;
        }

        for (String key : extraParams) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            ExtraParams.extras.remove(key);
        }
    }


    /**
     * When collection is disabled the record is dropped, not deferred. Otherwise it adds ctm, apv
     * and account, then copies each geoParams entry under its own key, skipping empty keys and
     * null values, and finally queues the record.
     */
    private void enrichAndRecord(JSONObject record) {
        if (!AppConfig.collectEnabled) {
            if (Logger.isEnabled()) {
                Logger.logDebug("sdk already stop collect log");
            }
            return;
        }
        try {
            record.put("ctm", System.currentTimeMillis());
            record.put("apv", StringUtils.nullToEmpty(AppInfo.getVersionName(context)));
            record.put("account", StringUtils.nullToEmpty(AccountManager.getInstance().getAccount()));
            if (geoParams != null) {
                Iterator<Map.Entry<String, Object>> iterator = geoParams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    if (TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                        continue;
                    }
                    String name = entry.getKey();
                    if (entry.getValue() instanceof String) {
                        record.put(name, StringUtils.nullToEmpty((String) entry.getValue()));
                    } else {
                        record.put(name, entry.getValue());
                    }
                }
            }
            queueRecord(record);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public void bindWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.addJavascriptInterface(new JsBridge(), "BAEngineJSBridge");
    }

    /**
     * Binds the same bridge for objects not typed as WebView by looking up a public
     * addJavascriptInterface(Object, String); every failure is printed and swallowed, so the
     * caller cannot tell whether binding worked.
     */
    public void bindWebViewByReflection(Object webView) {
        if (webView == null) {
            return;
        }

        Class clazz = webView.getClass();
        try {
            Method method = clazz.getMethod("addJavascriptInterface", Object.class, String.class);
            method.invoke(webView, new JsBridge(), "BAEngineJSBridge");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The record is finished on a TaskExecutor thread: the current network type is cached in
     * AppConfig.deviceId and written as nty, and the record still reaches the store if that put
     * fails. Callers must not touch the record afterwards, because it is changed on another
     * thread.
     */
    private void queueRecord(final JSONObject record) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppConfig.deviceId = NetworkUtils.getNetworkType(BAEngineFacade.this.context);
                    record.put("nty", StringUtils.nullToEmpty(AppConfig.deviceId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recordStore.addRecord(record);
            }
        });
    }

    /**
     * Delegates to the store's shutdown, which stops the uploader, the scheduler, the database and
     * the shared TaskExecutor.
     */
    public void stop() {
        recordStore.shutdown();
    }

    /**
     * Object exposed to page scripts; its methods are called on a WebView background thread, not
     * the main thread.
     */
    class JsBridge {
        @JavascriptInterface
        public String getSDKServerUrl() {
            JSONObject object = new JSONObject();
            try {
                String pap = AppConfig.appKey +
                        '|' +
                        StringUtils.nullToEmpty(AppInfo.getVersionName(context)) +
                        '|' +
                        "android " +
                        DeviceUtils.getOsVersion();
                object.put("url", UrlBuilder.getUrl());
                object.put("pap", pap);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return object.toString();
        }

        @JavascriptInterface
        public void trackDataFromH5(String json) {
            try {
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                JSONObject object = new JSONObject(json);
                if (object.has("data")) {
                    JSONArray jsonArray = object.optJSONArray("data");
                    // One try wraps the whole loop, so a data value that is not an array, or an
                    // element that is not an object, stops the rest of the loop, while elements
                    // already queued are kept.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonArray.getJSONObject(i).put("bn", object.optString("bn"));
                        jsonArray.getJSONObject(i).put("bv", object.optString("bv"));
                        queueRecord(jsonArray.getJSONObject(i));
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Enables debug mode when the scheme url carries a debug id.
     */
    public void handleSchemeUrl(String schemeUrl) {
        // Debug state is reset on every call, so a URL without a debug id turns debug mode off.
        AppConfig.debugMode = false;
        AppConfig.debugId = "";
        if (TextUtils.isEmpty(schemeUrl)) {
            return;
        }
        // Example: for x?debug_id=abc&y=1 the skip leaves abc&y=1 and the split keeps abc; an id
        // at the end of the URL is taken whole.
        if (schemeUrl.contains("debug") && schemeUrl.contains("debug_id")) {
            if (Logger.isEnabled()) {
                Logger.logDebug("handleSchemeUrl url=" + schemeUrl);
            }
            // skips "debug_id" and the following separator
            final String debugId = schemeUrl.substring(schemeUrl.indexOf("debug_id") + 9).split("&")[0];
            // Only a non-empty id turns debug mode on, stores the id and sends a request to
            // UrlBuilder's login URL.
            if (!TextUtils.isEmpty(debugId)) {
                AppConfig.debugMode = true;
                AppConfig.debugId = debugId;
                Logger.logDebug("handleSchemeUrl debugId=" + debugId);
                String url = UrlBuilder.getLoginUrl();
                HttpSender.send(url, 1, null, false, null, null);
                Logger.logDebug("baengine sdk start debug mode");
            }
        }
    }

    /**
     * Static, so it can be called before any facade exists; it only sets AppConfig.verboseLogging.
     */
    public static void setVerboseLogging(boolean isOpen) {
        AppConfig.verboseLogging = isOpen;
    }

}
