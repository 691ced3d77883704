/*
 * Reads feature switches and tuning values from Firebase Remote Config through one lazily built
 * shared instance. Building the instance sets a one-hour minimum fetch interval, loads bundled
 * defaults from an XML resource and starts a fetch-and-activate whose result arrives later. Almost
 * every accessor reads its key live from the config on each call, so callers see fetched values
 * once activation has finished. The home exposure flag is the exception: it is parsed from a JSON
 * string into a cached field at construction, parsed again when the fetch completes, and
 * exposureHome returns that cached field.
 */
package com.jd.mca.util.firebase

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.jd.mca.R
import org.json.JSONObject
import timber.log.Timber

/**
 * Wraps access to Firebase Remote Config switches.
 */
class FirebaseRemoteConfigUtil private constructor() {

    /**
     * One config object serves every accessor; it is taken from the Firebase Remote Config
     * extension when the instance is constructed.
     */
    private val mRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    // is exposure on home enabled
    private var homeExposureEnabled = false

    /**
     * Key names must match the parameter names in the console and in the defaults XML; a key with
     * no value reads as false, zero or an empty string.
     */
    companion object {
        // is bugly logReport function enabled
        const val BUGLY_ERROR_REPORT = "BUGLY_ERROR_REPORT"
        // is log record to bugly
        const val LOG_RECORD_TO_BUGLY = "LOG_RECORD_TO_BUGLY"
        // is log record to firebase
        const val LOG_RECORD_TO_FIREBASE = "LOG_RECORD_TO_FIREBASE"
        // is performance monitor enabled
        const val PERFORMANCE_MONITOR_SWITCH = "PERFORMANCE_MONITOR_SWITCH"
        // is page exposure enabled
        const val PAGE_EXPOSURE_SWITCH = "PAGE_EXPOSURE_SWITCH"
        // is weixin share on
        const val SHARE_TO_WECHAT_SWITCH = "SHARE_TO_WECHAT_SWITCH"
        // is net api record on
        const val NET_API_RECORD_SWITCH = "NET_API_RECORD_SWITCH"
        // is FB deferred app link on
        const val FB_DEFERRED_APP_LINK_SWITCH = "FB_DEFERRED_APP_LINK_SWITCH"
        // is GA deferred app link on
        const val GA_DEFERRED_APP_LINK_SWITCH = "GA_DEFERRED_APP_LINK_SWITCH"
        // is HW deferred app link on
        const val HW_DEFERRED_APP_LINK_SWITCH = "HW_DEFERRED_APP_LINK_SWITCH"
        // home page pickup points num
        const val HOME_PICKUPPOINT_NUMBER = "HOME_PICKUPPOINT_NUMBER"
        // network API request interval for PUSH
        const val PUSH_REQUEST_INTERVAL = "PUSH_REQUEST_INTERVAL"
        // Bugly 切换开关
        const val BUGLY_ENABLED = "BUGLY_ENABLED"
        // 崩溃插件开关
        const val CRASH_PLUGIN_SWITCH = "CRASH_PLUGIN_SWITCH"
        // 引导拉新开关
        const val LOCATION_GUIDE_SWITCH = "LOCATION_GUIDE_SWITCH"
        // 注册验证开关
        const val REGIST_VERIFY_WAY_DEFAULT = "REGIST_VERIFY_WAY_DEFAULT"
        // Impact开关
        const val IMPACT_SWITCH = "IMPACT_SWITCH"
        // 商品详情价格去除00
        const val PRICE_NUMBER_REMOVE_ZERO_SWITCH = "PRICE_NUMBER_REMOVE_ZERO_SWITCH"
        // 提货点详情按钮切换
        const val POINT_IS_FLUTTER = "POINT_IS_FLUTTER"
        // 帮助文导航页开关
        const val ZENDESK_FAQ_SWITCH = "ZENDESK_FAQ_SWITCH"
        // 购物车推荐换一换按钮开关
        const val CART_RECOMMEND_TITLE_SWITCH = "CART_RECOMMEND_TITLE_SWITCH"
        // 评论新UI开关
        const val REVIEW_PROGRESS_NEW_SWITCH = "REVIEW_PROGRESS_NEW_SWITCH"
        // 性能监控之页面启动按照onCreate,onResume,onScroll区分开关
        const val PERFORMANCE_PAGE_STARTUP_SWITCH = "PERFORMANCE_PAGE_STARTUP_SWITCH"
        // APP_HOME_FLASHSALES_ABCONFIG
        const val APP_HOME_FLASHSALES_ABCONFIG = "APP_HOME_FLASHSALES_ABCONFIG"
        // CORE_API_SWITCH
        const val CORE_API_SWITCH = "CORE_API_SWITCH"


        /**
         * Kotlin's lazy is synchronized by default, so the constructor and its fetch run once per
         * process; the JvmName makes Java see this getter as instance().
         */
        @get:JvmName("instance")
        val instance: FirebaseRemoteConfigUtil by lazy { FirebaseRemoteConfigUtil() }

        /**
         * Java-facing accessor that returns the same lazy instance.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfigUtil = instance
    }

    init {
        // Settings are applied before the fetch so that the one-hour interval governs it.
        mRemoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // Within 3600 seconds of the last successful fetch, further fetches are served
                // from the cache instead of the network.
                minimumFetchIntervalInSeconds = 3600
            }
        )
        // Defaults give getBoolean, getLong and getString a value before any fetch succeeds, and
        // again whenever a fetch fails.
        mRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The listener runs after the constructor returns, so until then accessors can return
        // default or earlier activated values.
        mRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // task.result is true when new values were activated, false when the activated
                    // set was already current.
                    val updated = task.result
                    Timber.d("Config params updated: $updated")
                    Timber.d("Fetch and activate succeeded")
                } else {
                    Timber.d("Fetch failed")
                }
                // Reparsed in both branches so the cached flag follows whatever is active now,
                // whether or not the fetch worked.
                homeExposureEnabled = parseExposureHome()
            }

        // Gives the cached flag a value at once; the defaults are set asynchronously, so this may
        // reflect what was active before they were applied, and the listener parses again later.
        homeExposureEnabled = parseExposureHome()
    }

    // 提货点详情按钮开关
    fun isPointFlutter(): Boolean {
        val result = mRemoteConfig.getBoolean(POINT_IS_FLUTTER)
        return result
    }

    // network API request interval for PUSH
    fun getPushInterval(): Long {
        // Read as a Long; Remote Config returns 0 when the key has no value.
        val result = mRemoteConfig.getLong(PUSH_REQUEST_INTERVAL)
        return result
    }

    /**
     * Java sees this property as pushInterval() instead of getPushInterval(); each read calls the
     * method again.
     */
    @get:JvmName("pushInterval")
    val pushInterval get() = getPushInterval()

    // 购物车推荐换一换按钮开关
    fun getCartRecommendTitleSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(CART_RECOMMEND_TITLE_SWITCH)
        return result
    }

    // APP_HOME_FLASHSALES_ABCONFIG
    fun getAppHomeFlashsalesAbConfig(): String {
        // Returned raw for callers to parse; it is empty when the key has no value.
        val result = mRemoteConfig.getString(APP_HOME_FLASHSALES_ABCONFIG)
        return result
    }

    // is bugly logReport function enabled
    fun isBuglyErrorReportEnabled(): Boolean {
        val result = mRemoteConfig.getBoolean(BUGLY_ERROR_REPORT)
        return result
    }

    // is log record to bugly
    fun isLogRecordToBuglyEnabled(): Boolean {
        val result = mRemoteConfig.getBoolean(LOG_RECORD_TO_BUGLY)
        return result
    }

    // is log record to firebase
    fun isLogRecordToFirebaseEnabled(): Boolean {
        val result = mRemoteConfig.getBoolean(LOG_RECORD_TO_FIREBASE)
        return result
    }

    // is performance monitor enabled
    fun performanceMonitorSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(PERFORMANCE_MONITOR_SWITCH)
        return result
    }

    // is weixin share on
    fun weiXinShareSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(SHARE_TO_WECHAT_SWITCH)
        return result
    }

    // is net api record on
    fun netRecordSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(NET_API_RECORD_SWITCH)
        return result
    }

    // is FB deferred app link on
    fun fbDeferredAppLinkSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(FB_DEFERRED_APP_LINK_SWITCH)
        return result
    }

    // is GA deferred app link on
    fun gaDeferredAppLinkSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(GA_DEFERRED_APP_LINK_SWITCH)
        return result
    }

    // is HW deferred app link on
    fun hwDeferredAppLinkSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(HW_DEFERRED_APP_LINK_SWITCH)
        return result
    }

    // 引导拉新开关
    fun pickupStationGuideSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(LOCATION_GUIDE_SWITCH)
        return result
    }

    // Impact开关
    fun impactSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(IMPACT_SWITCH)
        return result
    }

    // 商品详情价格去除00
    fun priceRemoveZeroSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(PRICE_NUMBER_REMOVE_ZERO_SWITCH)
        return result
    }

    // 评论新UI
    fun reviewProgressNewSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(REVIEW_PROGRESS_NEW_SWITCH)
        return result
    }

    // 性能监控之页面启动区分开关
    fun performancePageStartupSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(PERFORMANCE_PAGE_STARTUP_SWITCH)
        return result
    }

    // core api switch
    fun coreApiSwitch(): String {
        // Returned as a raw string, not turned into a Boolean.
        val result = mRemoteConfig.getString(CORE_API_SWITCH)
        return result
    }

    /**
     * Reads the HOME flag from the JSON object stored under PAGE_EXPOSURE_SWITCH, treating any
     * problem as enabled.
     */
    private fun parseExposureHome(): Boolean {
        val json = mRemoteConfig.getString(PAGE_EXPOSURE_SWITCH)
        // The default true covers an empty string, malformed JSON and a missing HOME key.
        var homeSwitch = true

        try {
            json.takeIf { it.isNotEmpty() }?.let {
                // For {"HOME":false} this sets false; for {"LIST":false} getBoolean throws, the
                // catch swallows it, and true is returned.
                homeSwitch = JSONObject(it).getBoolean("HOME")
            }
        } catch (_: Exception) {}

        return homeSwitch
    }

    /**
     * Returns the cached value rather than a live read, so it changes only when the constructor or
     * the fetch listener parses again.
     */
    fun exposureHome(): Boolean {
        return homeExposureEnabled
    }

    fun getPickupPointsNum(): String {
        // Returned as a string, so callers convert it to a number; it is empty when unset.
        val result = mRemoteConfig.getString(HOME_PICKUPPOINT_NUMBER)
        return result
    }

    fun buglyEnabled(): Boolean {
        val result = mRemoteConfig.getBoolean(BUGLY_ENABLED)
        return result
    }

    fun crashPluginSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(CRASH_PLUGIN_SWITCH)
        return result
    }

    fun faqSwitch(): Boolean {
        val result = mRemoteConfig.getBoolean(ZENDESK_FAQ_SWITCH)
        return result
    }
}
