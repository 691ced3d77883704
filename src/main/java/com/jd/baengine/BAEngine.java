/*
 * Provides one process-wide analytics entry point that forwards page views, events, account
 * changes, location, user properties, WebView binding and session queries to a single
 * BAEngineFacade. startWithConfig must succeed before most calls do anything. Each of those calls
 * checks the volatile isStartWithConfig flag, and when it is false it logs a warning and returns.
 * setAnalyticsCollectionEnabled and enableLog skip this check because they only go through static
 * members of AppConfig and Logger.
 */
package com.jd.baengine;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import com.jd.baengine.config.AppConfig;
import com.jd.baengine.core.BAEngineFacade;
import com.jd.baengine.util.Logger;

import java.util.Map;

import org.json.JSONObject;

public class BAEngine {

    /**
     * Created lazily by getInstance with a double-checked lock on the class.
     */
    private static BAEngine mInstance;
    /**
     * Assigned inside startWithConfig; the guarded methods use it only after isStartWithConfig has
     * become true.
     */
    private BAEngineFacade mBAEngineFacade;
    /**
     * volatile so that the unlocked checks in the guarded methods see the value written under the
     * lock in startWithConfig.
     */
    private volatile boolean isStartWithConfig;

    private BAEngine() {
    }

    public static BAEngine getInstance() {
        if (mInstance == null) {
            synchronized (BAEngine.class) {
                if (mInstance == null) {
                    mInstance = new BAEngine();
                }
            }
        }
        return mInstance;
    }

    /**
     * 使用配置初始化SDK
     */
    public void startWithConfig(Context context, BAEngineConfig config) {
        // 防止重复初始化
        if (isStartWithConfig) {
            return;
        }
        // The flag is read again under the lock so that two threads passing the first check at the
        // same time do not both build a facade.
        synchronized (this) {
            if (isStartWithConfig) {
                return;
            }
            // The facade always gets the application context rather than whichever Context was
            // passed in; a null context throws NullPointerException here.
            Context ctx = context instanceof Application ? context : context.getApplicationContext();
            mBAEngineFacade = new BAEngineFacade(ctx);
            try {
                mBAEngineFacade.initialize(config);
                // Set last, so the other methods only see true once mBAEngineFacade has finished
                // initializing.
                isStartWithConfig = true;
            } catch (IllegalArgumentException e) {
                // After an IllegalArgumentException the flag stays false, so tracking calls keep
                // being refused and a later startWithConfig builds a new facade and retries. Other
                // exception types propagate to the caller.
                e.printStackTrace();
            }
        }
    }

    public void trackPage(String pageId) {
        trackPage(pageId, null);
    }

    public void trackPage(String pageId, JSONObject extrasData) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        mBAEngineFacade.trackPageView(pageId, extrasData);
    }

    public void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public void trackEvent(String eventId, JSONObject extrasData) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        mBAEngineFacade.trackEvent(eventId, extrasData);
    }

    public void login(String userId) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        mBAEngineFacade.setAccountId(userId);
    }

    public void logout() {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        mBAEngineFacade.clearAccount();
    }

    public void setGPSLocation(double latitude, double longitude) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        mBAEngineFacade.setLocation(latitude, longitude);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // Takes effect even before startWithConfig, since it only writes the static
        // AppConfig.collectEnabled field.
        AppConfig.collectEnabled = enabled;
    }

    public void enableLog(boolean enabled) {
        Logger.setEnabled(enabled);
    }


    public void setUserProperty(String key, String value) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        mBAEngineFacade.addExtra(key, value);
    }

    public void removeUserProperty(String key) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        mBAEngineFacade.removeExtra(key);
    }

    public void setUserProperty(Map<String, String> extras) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        // The whole map is handed to the facade in one call, rather than being split into addExtra
        // calls for each key.
        mBAEngineFacade.addExtras(extras);
    }

    public void removeUserProperty(String[] keys) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        mBAEngineFacade.removeExtras(keys);
    }

    public void trackWebView(WebView webView) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        mBAEngineFacade.bindWebView(webView);
    }

    public void trackX5WebView(Object webView) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        // Takes a plain Object so that a WebView type not on the compile classpath can be passed;
        // the facade binds it through reflection.
        mBAEngineFacade.bindWebViewByReflection(webView);
    }

    /**
     * SDK使用完成后，需要调用该方法关闭SDK
     */
    public void destroy() {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        // destroy does not clear isStartWithConfig or mBAEngineFacade. Afterwards the guarded
        // methods still reach the stopped facade, and startWithConfig returns early without
        // building a new one.
        mBAEngineFacade.stop();
    }

    public void handleSchemeUrl(String data) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        mBAEngineFacade.handleSchemeUrl(data);
    }

    public void acceptPrivacyProtocol(boolean accept) {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            return;
        }
        // Calls a static method of BAEngineFacade, not the mBAEngineFacade instance, and passes
        // the accept flag as its argument.
        BAEngineFacade.setVerboseLogging(accept);
    }

    /**
     * 获取包含会话信息数据的字符串
     */
    public String getSessionInfo() {
        if (!isStartWithConfig) {
            Logger.logWarn("please call the 'startWithConfig' method first");
            // Returns the warning text itself rather than null or "", so a caller cannot tell it
            // apart from a real header with a null or empty check.
            return "please call the 'startWithConfig' method first";
        }
        return mBAEngineFacade.getPapHeader();
    }

}
