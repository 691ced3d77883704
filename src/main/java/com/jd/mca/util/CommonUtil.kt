/*
 * Holds process-wide app state in one singleton: login pin and key, language, region and zip code,
 * location, warehouse, server switches, and several link and tracking values. Most values live in
 * memory in AppPreferences.appViewModel and on disk in AppPreferences.preferences. Getters read
 * memory first, then preferences, then a fixed default, and cache what they find. Several setters
 * compare old and new values before notifying LocationUtil, CartUtil, LoginUtil or this object's
 * PublishSubjects. getCommonSwitch and the location setter start network calls whose results flow
 * back through the two lazy consumers. The remaining helpers rebuild deep links with tracking
 * JSON, turn incoming links into LinkDataEntity, format prices and styled text, and widen touch
 * areas.
 */
package com.jd.mca.util

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.view.TouchDelegate
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jd.baengine.BAEngine
import com.jd.mca.JDApplication
import com.jd.mca.R
import com.jd.mca.activity.ActiveActivity
import com.jd.mca.address.model.CountryEntity
import com.jd.mca.address.model.CountryNameEnum
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.address.model.NationItemEntity
import com.jd.mca.address.widget.AddressCountryEngine
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AboutLink
import com.jd.mca.api.entity.AppAgreement
import com.jd.mca.api.entity.AppInfoEntity
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.LBSZipCodeEntity
import com.jd.mca.api.entity.LbsEntity
import com.jd.mca.api.entity.JoybuyAuthEntity
import com.jd.mca.api.entity.JoybuyAuthTokenEntity
import com.jd.mca.api.entity.LinkDataEntity
import com.jd.mca.api.entity.MigrationSwitchEntity
import com.jd.mca.api.entity.RegistrationStopEntity
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.api.entity.SkuSaleAttr
import com.jd.mca.api.entity.UserInfo
import com.jd.mca.base.AppPreferences
import com.jd.mca.ext.BugReport
import com.jd.mca.main.HomeActivity
import com.jd.mca.newhome.home.HomeNewActivity
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.jd.JDLoginUtil
import com.jd.un.push.fcm.JDPushManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.json.JSONObject

object CommonUtil {

    /**
     * Created lazily, so every zip-code lookup started by the mLocation setter reuses the same
     * consumer instance. A response with no data, or with no zip code, is treated as "".
     */
    private val mLocationConsumer: Consumer<ColorResultEntity<LBSZipCodeEntity>> by lazy {
        Consumer<ColorResultEntity<LBSZipCodeEntity>> {
            // The setter emits the change for a new zip code; an unchanged one, as after a failed
            // lookup, is still emitted here, since the location itself changed.
            val zipCode = it.data?.zipCode ?: ""
            if (zipCode != mLocationZipCode) mLocationZipCode = zipCode else LocationUtil.emitZipCodeChange()
        }
    }

    /**
     * Used only by getCommonSwitch, which passes it the response data when that data is present. A
     * missing flag falls back to false and a missing order switch to "A", so a partial response
     * resets those values instead of keeping older ones.
     */
    private val getCommonSwitchConsumer: Consumer<LbsEntity> by lazy {
        Consumer<LbsEntity> {
            isRemovePriceZeroSwitchOpen = it.product_price_13 ?: false
            isReviewSwitchOpen = it.progress_bar_33 ?: false
            // The register block is changed in place: its arUrl is forced to https and gets a
            // language parameter from makeHttpsUrl. When the block is absent, the field becomes
            // null.
            registrationStopEntity = it.register?.apply {
                this.arUrl = makeHttpsUrl(this.arUrl)
            }
            setOneOrderSwitch(it.order_one_78 ?: "A")
        }
    }

    /**
     * Starts from the remote config value and is overwritten by getCommonSwitchConsumer once the
     * server answers. It is also the default removeZero for every makePrice and makePrices
     * overload, so changing it changes price text across the app.
     */
    var isRemovePriceZeroSwitchOpen: Boolean =
        FirebaseRemoteConfigUtil.getInstance().priceRemoveZeroSwitch()

    /**
     * Follows the same pattern: it holds the remote config value until getCommonSwitchConsumer
     * replaces it with the server's progress_bar_33 flag.
     */
    var isReviewSwitchOpen: Boolean =
        FirebaseRemoteConfigUtil.getInstance().reviewProgressNewSwitch()

    /**
     * JvmName on both accessors avoids a JVM signature clash with getRegistrationStopEntity and
     * setRegistrationStopEntity near the end of the object. getRegistrationStopSwitch reads its
     * status, and null means no stop.
     */
    @get:JvmName("registrationStopEntity")
    @set:JvmName("registrationStopEntity")
    var registrationStopEntity: RegistrationStopEntity? = null

    /**
     * JvmName is needed because the generated getter and setter would have the same JVM names as
     * the getCurrentShowDialog and setCurrentShowDialog functions below.
     */
    @get:JvmName("currentShowDialog")
    @set:JvmName("currentShowDialog")
    var currentShowDialog =
        "none_dialog" //当前正在显示的弹框，默认none_dialog

    /**
     * Only the setter is renamed, because the generated setInterceptJoybuyH5Login would clash with
     * the function of that name. The getter keeps its is-prefixed name.
     */
    @set:JvmName("interceptJoybuyH5Login")
    var isInterceptJoybuyH5Login = true  //是否拦截joybuy中的登录，默认为true（拦截）

    /**
     * Changed only through setISLink; the private setter keeps other code from writing it
     * directly.
     */
    var isLinkEnter = false
        private set


    var isManuallyOpen =
        true

    /**
     * Set from incoming links by addParams and from user choice by setRegionCode. getRegionCode
     * prefers a delivery address's ISO code over it, while getLBSRegion returns it unchanged.
     */
    var mRegionCode: String = ""

    /**
     * Holds "A" until getCommonSwitchConsumer stores order_one_78, and also when that field is
     * missing from the response.
     */
    private var oneOrderSwitch = "A"

    fun setISLink(linkEnter: Boolean) {
        DialogManagerUtil.isLinkEnter = true
        isLinkEnter = linkEnter
    }

    fun getStoreId(context: Context): String {
        return "100036"
    }

    /**
     * Returned by getLBSZpiCode. The value "" means no zip code is known, and that is the
     * condition the mLocation setter checks before requesting one.
     */
    private var mLocationZipCode: String = ""
        set(value) {
            // The comparison is taken before the assignment so that subscribers woken by the emit
            // already read the new value through getLBSZpiCode.
            val isEquals = field == value
            field = value
            if (!isEquals) {
                LocationUtil.emitZipCodeChange()
            }
        }

    /**
     * Assigned only through setLocation. When the new LocationResult equals the old one, nothing
     * beyond the store happens: no request is made and no emit is sent.
     */
    private var mLocation: LocationResult? = null
        set(value) {
            val isEquals = field == value
            field = value
            if (!isEquals) {
                //无邮编且无收货地址时，根据定位请求邮编
                if (mLocationZipCode.isEmpty() && AddressUtil.getCurrentDeliveryAddress(
                        JDApplication.getInstance()
                    ) == null
                ) {
                    // mLocationConsumer stores the response's zip code and emits a zip-code
                    // change. This request is skipped when a zip code or a delivery address
                    // already exists, and then only a location change is emitted.
                    ApiFactory.getInstance()
                        .getLBSZipCode(value?.address?.postalCode, value?.address?.getAddressLine(0))
                        .subscribe(mLocationConsumer);
                } else {
                    LocationUtil.emitLocationChange()
                }
            }
        }
    /**
     * Read by getWarehouseId and the warehouseId property. Only setWarehouseId reports changes to
     * CartUtil.
     */
    private var mWarehouseId: String? = null
    private var mConstructorAB: String? = null
    private var mFromRegisterWithCode: Boolean = false

    /**
     * These two values and the order id are held only in this object's memory, not in preferences,
     * so they start as null each time the object is created.
     */
    private var lastOrderId: Long? = null
    private var appInstanceId: String? = null


    /**
     * Set and read only through setJoybuyCredentials and getJoybuyCredentials, and kept in memory
     * only.
     */
    private var joybuyCredentialEntity: JoybuyAuthEntity? = null

    /**
     * In-memory override for the floating deep link. The value "" means unset, so
     * getJoybuyFloattingDeepLink falls back to migration info and then to the built-in default.
     */
    private var joybuyDeepLink: String = ""

    /**
     * Same rule as the floating deep link, used by getJoybuyFloattingDeferredDeepLink.
     */
    private var joybuyDeferredDeepLink: String = ""

    /**
     * A single Gson instance is shared by every JSON read and write in this object.
     */
    private val jsonr = Gson()

    /**
     * Returns what AppPreferences.put reports. clear resets the value to 1, the same default
     * getSearchSpanCount uses.
     */
    fun setSearchSpanCount(context: Context, value: Int = 1): Boolean {
        return AppPreferences.preferences.put("search_spanCount", value)
    }

    fun getSearchSpanCount(context: Context) =
        AppPreferences.preferences.getInt("search_spanCount", 1)

    /**
     * A null or empty pin logs BAEngine out and clears its user properties. A non-empty pin sets
     * the account property and logs in. The pin is kept on appViewModel, and Firebase receives ""
     * in place of null.
     */
    fun setPin(context: Context, value: String?) {
        AppPreferences.appViewModel.pin = value ?: ""
        if (!value.isNullOrEmpty()) {
            BAEngine.getInstance()
                .setUserProperty(mapOf("account" to value))
            BAEngine.getInstance().login(value)
        } else {
            BAEngine.getInstance().setUserProperty(mapOf())
            BAEngine.getInstance().logout()
        }
        FirebaseAnalyticsUtil.addBasicParams(value ?: "")
    }

    /**
     * When appViewModel holds no pin, asks JDLoginUtil and caches the answer. "" means logged out,
     * which is what isLogin tests.
     */
    fun getPin(context: Context? = null): String {
        val viewModel = AppPreferences.appViewModel
        if (viewModel.pin.isNullOrEmpty()) {
            viewModel.pin = JDLoginUtil.getPin()
        }
        return viewModel.pin ?: ""
    }

    /**
     * Each token becomes one cookie for its own tokenDomain, in the form key=value;
     * domain=tokenDomain. flush then writes the cookie store to persistent storage.
     */
    fun setCookie(authTokenList: List<JoybuyAuthTokenEntity>) {
        val instance = CookieManager.getInstance()
        authTokenList.forEach {
            instance.setCookie(
                it.tokenDomain,
                "${it.tokenKey}=${it.tokenValue}; domain=${it.tokenDomain}"
            )
        }
        instance.flush()
    }

    /**
     * Starts from 0 when nothing is stored, so the first call stores 1.
     */
    fun addReviewCount() {
        val matter = getReviewCount()
        AppPreferences.preferences.put("reviewCount", matter + 1)
    }

    fun getReviewCount(): Int {
        return AppPreferences.preferences.getInt("reviewCount", 0)
    }

    fun isLogin(context: Context? = null): Boolean {
        return !getPin(context).isEmpty()
    }

    fun setWskey(context: Context, value: String?) {
        AppPreferences.appViewModel.wskey = value
    }

    /**
     * Lazily filled from JDLoginUtil in the same way as getPin; "" when neither source has a key.
     */
    fun getWskey(context: Context? = null): String {
        val viewModel = AppPreferences.appViewModel
        if (viewModel.wskey.isNullOrEmpty()) {
            viewModel.wskey = JDLoginUtil.getWskey()
        }
        return viewModel.wskey ?: ""
    }

    /**
     * Stays true until setRequestPush stores false; no method in this object sets it back to true.
     */
    fun isFirstRequestPush(): Boolean {
        return AppPreferences.preferences.getBoolean("request_push", true)
    }

    fun setRequestPush() {
        AppPreferences.preferences.put("request_push", false)
    }

    /**
     * Clears both the in-memory and the stored current address; clear calls it after
     * AddressUtil.clear.
     */
    fun clearCurrentAddress(context: Context) {
        AppPreferences.appViewModel.currentAddress = null
        AppPreferences.preferences.put("app_current_address", null)
    }

    fun setCountryCode(context: Context, value: String?) {
        AppPreferences.appViewModel.countryCode = value
        AppPreferences.preferences.put("app_countryCode", value)
    }

    /**
     * Falls back to the stored value and then to "31", caching the result in appViewModel.
     * getCurrentNationItem matches this code against the cached country list.
     */
    fun getCountryCode(context: Context): String {
        val viewModel = AppPreferences.appViewModel
        if (viewModel.countryCode.isNullOrEmpty()) {
            viewModel.countryCode =
                (AppPreferences.preferences.getString("app_countryCode", null) ?: "31")
        }
        return viewModel.countryCode ?: "31"
    }

    fun setLanguageTag(value: Boolean) {
        AppPreferences.preferences.put("app_language_tag", value)
    }

    fun getLanguageTag(): Boolean {
        return AppPreferences.preferences.getBoolean("app_language_tag", false)
    }

    /**
     * The value is always stored, even when unchanged. ConstructorUtil is told only when the
     * language actually changes. Subscribers of onEmitLanguageChange hear about it only when emit
     * is true, whether or not the language changed, and a null emit counts as false.
     */
    fun setLanguage(context: Context, value: String, emit: Boolean? = false) {
        val isEquals = AppPreferences.appViewModel.language == value
        AppPreferences.appViewModel.language = value
        AppPreferences.preferences.put("app_language", value)
        if (!isEquals) {
            ConstructorUtil.setLanguage()
        }

        if (emit == true) {
            changeLanguagePublishSubject.onNext(Unit)
        }
    }

    /**
     * Resolution order: appViewModel, then the stored app_language, then the system language. The
     * system language is limited to en, de, fr, nl or zh, and anything else maps to en, so a
     * system locale of es yields "en". A language derived from the system is cached in
     * appViewModel but not written to preferences here.
     */
    fun getLanguage(): String {
        val viewModel = AppPreferences.appViewModel
        if (viewModel.language.isNullOrEmpty()) {
            viewModel.language = AppPreferences.preferences.getString("app_language", null)
            if (viewModel.language == null) {
                viewModel.language = when (getSystemLanguage() == "en") {
                    true -> "en"
                    false -> when (getSystemLanguage()) {
                        "de" -> "de"
                        "fr" -> "fr"
                        "nl" -> "nl"
                        "zh" -> "zh"
                        else -> "en"
                    }
                }
            }
        }
        return viewModel.language ?: "en"
    }

    /**
     * On API 24 and above, uses the first entry of the user's locale list; below that, the default
     * Locale. Only the language part is returned, for example "de".
     */
    fun getSystemLanguage(): String {
        var language: String
        if (Build.VERSION.SDK_INT >= 24) {
            language = LocaleList.getDefault()[0].language
        } else {
            language = Locale.getDefault().language
        }
        return language
    }

    fun getLastSystemLanguage() =
        AppPreferences.preferences.getString("last_system_language1", "") ?: ""

    fun setLastSystemLanguage(value: String) {
        AppPreferences.preferences.put("last_system_language1", value)
    }

    /**
     * The trailing & lets further query parameters be appended directly after the language.
     */
    fun getRiskUrl(): String {
        return "https://m.shop.example/apprisk?lang=${getLanguage()}&"
    }

    fun getRiskReturnUrl(): String {
        return "https://m.shop.example/apprisk"
    }

    private fun setAppUuid(context: Context, value: String?) {
        AppPreferences.appViewModel.uuid = value
        AppPreferences.preferences.put("app_new_uuid", value)
    }

    /**
     * Returns the id from memory, else from app_new_uuid, else creates a random UUID and persists
     * it. Every later call, including after a restart, then sees the same value.
     */
    fun getAppUuid(context: Context): String {
        val viewModel = AppPreferences.appViewModel
        if (viewModel.uuid.isNullOrEmpty()) {
            viewModel.uuid = AppPreferences.preferences.getString("app_new_uuid", null)
            if (viewModel.uuid == null) {
                viewModel.uuid = UUID.randomUUID().toString()
                setAppUuid(context, viewModel.uuid)
            }
        }
        return viewModel.uuid ?: ""
    }

    /**
     * Runs only when neither memory nor app_new_uuid holds an id. An id found under the per-app
     * key from AppPreferences.buildKey("uuid", "app", context) is then copied into app_new_uuid.
     * This must run before the first getAppUuid call, which would otherwise create and store a new
     * random id.
     */
    fun setDefaultAppUui(context: Context) {
        if (AppPreferences.appViewModel.uuid.isNullOrEmpty()) {
            val serverUui = AppPreferences.preferences.getString("app_new_uuid", null)
            if (serverUui.isNullOrEmpty()) {
                val localUui = AppPreferences.preferences.getString(
                    AppPreferences.buildKey("uuid", "app", context), null
                )
                if (localUui != null) {
                    setAppUuid(context, localUui)
                }
            }
        }
    }

    fun setUtmParams(value: String) {
        AppPreferences.preferences.put("utm_params", value)
    }

    fun getUtmParams() = AppPreferences.preferences.getString("utm_params", "") ?: ""

    fun setAppInfo(context: Context, appInfo: AppInfoEntity) {
        // Both flags are computed before the setters below overwrite the stored values. Each is
        // true only when the incoming info is non-null and equal to what was stored, so
        // emitMemberInfo fires when user or membership info changed or is missing.
        val isUpdateUser = appInfo.userInfo?.equals(getUserInfo()) ?: false
        val isUpdateMember = appInfo.membershipInfo?.equals(MemberUtil.getMemberInfo(context)) ?: false
        // The writes happen between the flag checks and the emit, so LoginUtil subscribers read
        // the new user and member info.
        setUserInfo(context, appInfo.userInfo)
        MemberUtil.setMemberInfo(context, appInfo.membershipInfo)
        setRegisterAgreement(appInfo.registerAgreement)
        setPrivacyAgreement(appInfo.privacyAgreement)
        setCancelAgreement(appInfo.cancelAgreement)
        setMemberPrivilegeLink(context, appInfo.memberLearnMore)
        setAboutLink(context, appInfo.aboutLinkInfo)
        setPaymentChannelImages(context, appInfo.payChannelImgUrls)
        if (!isUpdateUser || !isUpdateMember) {
            LoginUtil.emitMemberInfo()
        }
    }

    //用户迁移上报
    fun trackUserMigrate(context: Context) {
        // A missing id or pin is replaced with "-100", the same placeholder that
        // addJsonParamsToDeepLinkUrl uses.
        JDAnalytics.trackEvent(
            "index",
            "ochama_user_migrate_trigger",
            mapOf(
                "ochama_source" to "app",
                "fingerprintId" to getAppUuid(context).ifEmpty { "-100" },
                "ochama_userid" to getPin().ifEmpty { "-100" }
            )
        )
    }

    /**
     * None of these PublishSubjects replays anything: a subscriber only sees emissions made after
     * it subscribes, so screens must subscribe before the matching emit call.
     */
    private val migrationSwitchSubject = PublishSubject.create<MigrationSwitchEntity>()

    private val jumpJoybuyLoginSubject = PublishSubject.create<Unit>()

    private val joybuyCredentialsSubject = PublishSubject.create<Unit>()

    private val bottomTabSubject = PublishSubject.create<Boolean>()

    /**
     * JvmName avoids a clash between this property's getter and the getCloseAfterSalePagesSubject
     * function below.
     */
    @get:JvmName("closeAfterSalePagesSubject")
    val closeAfterSalePagesSubject = PublishSubject.create<Unit>()

    private val changeLanguagePublishSubject = PublishSubject.create<Unit>()

    //joybuy迁移相关数据
    fun setMigrationSwitchInfo(switchInfo: MigrationSwitchEntity) {
        // The entity is stored as JSON before it is emitted, so a subscriber that calls
        // getMigrationSwitchInfo inside onNext reads the new value.
        AppPreferences.preferences.put("migration_info", jsonr.toJson(switchInfo))
        migrationSwitchSubject.onNext(switchInfo)
    }

    /**
     * Gson returns null when nothing is stored. Every link and switch getter below treats null as
     * "no server data" and uses its own default.
     */
    fun getMigrationSwitchInfo(): MigrationSwitchEntity? {
        return jsonr.fromJson<MigrationSwitchEntity>(
            AppPreferences.preferences.getString(
                "migration_info",
                null
            ), MigrationSwitchEntity::class.java
        )
    }

    /**
     * false when no migration info has been stored.
     */
    fun jumpToNewHomeSwitch(): Boolean {
        return getMigrationSwitchInfo()?.popupRegion ?: false
    }

    fun jumpToNewHomeStartedSwitch(): Boolean {
        return getMigrationSwitchInfo()?.popupSwitch ?: false
    }

    fun setJoybuyH5HomeLink(link: String) {
        AppPreferences.preferences.put("joybuy_home", link)
    }

    /**
     * Link priority: first the link saved by setJoybuyH5HomeLink, then the migration info link,
     * then the built-in default. The chosen link is URL-decoded once, so a stored encoded link is
     * accepted. The tracking JSON goes under the ochamaMig parameter instead of params.
     */
    fun getJoybuyH5HomeLink(): String {
        val joybuyHome = AppPreferences.preferences.getString("joybuy_home", "")
        val joybuyH5HomeLink = getMigrationSwitchInfo()?.joybuyH5HomeLink
        val link = when {
            !joybuyHome.isNullOrEmpty() -> joybuyHome
            !joybuyH5HomeLink.isNullOrEmpty() -> joybuyH5HomeLink
            else -> "https://m.market.example"
        }
        val deepLink = URLDecoder.decode(link, "UTF-8")
        val uri = Uri.parse(deepLink)
        return addJsonParamsToDeepLinkUrl(uri, "ochamaMig")
    }

    fun setJoybuyRegisterLink(link: String) {
        AppPreferences.preferences.put("joybuy_register", link)
    }

    /**
     * Uses the same priority, decoding and ochamaMig key as getJoybuyH5HomeLink, applied to the
     * register link values.
     */
    @Throws(UnsupportedEncodingException::class)
    fun getJoybuyRegisterLink(): String {
        val joybuyRegister = AppPreferences.preferences.getString("joybuy_register", "")
        val joybuyH5RegisterLink = getMigrationSwitchInfo()?.joybuyH5RegisterLink
        val link = when {
            !joybuyRegister.isNullOrEmpty() -> joybuyRegister
            !joybuyH5RegisterLink.isNullOrEmpty() -> joybuyH5RegisterLink
            else -> "https://m.market.example/login"
        }
        val deepLink = URLDecoder.decode(link, "UTF-8")
        val uri = Uri.parse(deepLink)
        return addJsonParamsToDeepLinkUrl(uri, "ochamaMig")
    }

    fun setJoybuyFloattingDeepLink(link: String) {
        joybuyDeepLink = link
    }

    /**
     * Unlike the H5 links, the in-memory value from setJoybuyFloattingDeepLink wins over migration
     * info. The fallback is a virtual deep link whose params JSON has category jump and des
     * homepage, and the tracking fields are merged into that params JSON.
     */
    @Throws(UnsupportedEncodingException::class)
    fun getJoybuyFloattingDeepLink(): String {
        val joybuyFloattingDeepLink = getMigrationSwitchInfo()?.floatingDeepLink
        val deepLink = when {
            this.joybuyDeepLink.isEmpty() && !joybuyFloattingDeepLink.isNullOrEmpty() -> joybuyFloattingDeepLink
            this.joybuyDeepLink.isEmpty() -> "openapp.jdi://virtual?params={\"category\":\"jump\",\"des\":\"homepage\"}"
            else -> this.joybuyDeepLink
        }
        val link = URLDecoder.decode(deepLink, "UTF-8")
        val uri = Uri.parse(link)
        return addJsonParamsToDeepLinkUrl(uri)
    }

    /**
     * Reads only the migration info popupDeepLink, with the same default and tracking as the
     * floating link.
     */
    @Throws(UnsupportedEncodingException::class)
    fun getJoybuyPopupDeepLink(): String {
        val joybuyFloattingDeepLink = getMigrationSwitchInfo()?.popupDeepLink
        val deepLink = when {
            joybuyFloattingDeepLink.isNullOrEmpty() -> "openapp.jdi://virtual?params={\"category\":\"jump\",\"des\":\"homepage\"}"
            else -> joybuyFloattingDeepLink
        }
        val link = URLDecoder.decode(deepLink, "UTF-8")
        val uri = Uri.parse(link)
        return addJsonParamsToDeepLinkUrl(uri)
    }

    /**
     * Returned as is, without URL decoding or tracking parameters.
     */
    fun getJoybuyPopupDeferredDeepLink(): String {

        return getMigrationSwitchInfo()?.popupDeferredDeepLink ?: "https://app-link.example/deferred"
    }

    fun setJoybuyFloattingDeferredDeepLink(link: String) {
        joybuyDeferredDeepLink = link
    }

    /**
     * Same order as the floating deep link: the in-memory value, then migration info, then the
     * fixed default. No decoding or tracking is applied.
     */
    fun getJoybuyFloattingDeferredDeepLink(): String {
        val joybuyDeferredDeepLink = getMigrationSwitchInfo()?.floatingDeferredDeepLink
        return when {
            this.joybuyDeferredDeepLink.isEmpty() && !joybuyDeferredDeepLink.isNullOrEmpty() -> joybuyDeferredDeepLink
            this.joybuyDeferredDeepLink.isEmpty() -> "https://app-link.example/deferred"
            else -> this.joybuyDeferredDeepLink
        }
    }

    /**
     * JvmName avoids a clash between the generated getter and the getGetJoybuyPublishSubject
     * function below.
     */
    @get:JvmName("joybuyPublishSubject")
    val getJoybuyPublishSubject = PublishSubject.create<Unit>()

    fun emitGetJoybuy() {
        getJoybuyPublishSubject.onNext(Unit)
    }

    fun emitCloseAfterSalePages() {
        closeAfterSalePagesSubject.onNext(Unit)
    }

    fun emitJumpJoybuyLogin() {
        jumpJoybuyLoginSubject.onNext(Unit)
    }

    fun emitJoybuyCredentials() {
        joybuyCredentialsSubject.onNext(Unit)
    }

    /**
     * This one is exposed only as Observable, so callers cannot emit through it. The getters that
     * follow return the PublishSubject itself.
     */
    fun onJumpJoybuyLogin(): Observable<Unit> = jumpJoybuyLoginSubject

    fun getJoybuyCredentialsSubject() = joybuyCredentialsSubject

    fun getCloseAfterSalePagesSubject() = closeAfterSalePagesSubject

    fun getGetJoybuyPublishSubject() = getJoybuyPublishSubject

    /**
     * Held in memory only; a null credential clears it.
     */
    fun setJoybuyCredentials(credential: JoybuyAuthEntity?) {
        joybuyCredentialEntity = credential
    }

    fun getJoybuyCredentials() = joybuyCredentialEntity

    fun emitBottomTabSwitch(visibility: Boolean) {
        bottomTabSubject.onNext(visibility)
    }

    fun onEmitBottomTabSwitch(): Observable<Boolean> = bottomTabSubject

    fun onEmitLanguageChange(): Observable<Unit> = changeLanguagePublishSubject

    //给deeplink添加统计参数 ochama_source、fingerprintId、ochama_userid
    //  fingerprintId、ochama_userid 为空时使用“-100”
    fun addJsonParamsToDeepLinkUrl(uri: Uri, key: String = "params"): String {
        // Rebuilds the URI. The JSON under key, or {} when it is absent, gets the three fields,
        // overwriting any with the same names. Every other query parameter is copied with all its
        // values, key is added last, and the fragment and path are kept. For example, a URI with
        // a=1 and params holding des gets back a=1 plus params holding des, ochama_source,
        // fingerprintId and ochama_userid. A params value that is not valid JSON makes JSONObject
        // throw to the caller.
        val builder = Uri.Builder()
        val jsonObject = JSONObject(uri.getQueryParameter(key) ?: "{}")
        jsonObject.put("ochama_source", "app")
        jsonObject.put(
            "fingerprintId", getAppUuid(JDApplication.getInstance()).ifEmpty { "-100" }
        )
        jsonObject.put("ochama_userid", getPin().ifEmpty { "-100" })
        builder.scheme(uri.scheme)
            .authority(uri.authority)
        // Each name is visited once, and getQueryParameters returns every repeated value, so
        // a=1&a=2 stays as two entries.
        for (name in uri.queryParameterNames) {
            if (name != key) {
                for (value in uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value)
                }
            }
        }
        builder.appendQueryParameter(key, jsonObject.toString())
            .fragment(uri.fragment)
        // Path segments are appended after the query calls; Uri.Builder still places the path
        // before the query when it builds.
        for (path in uri.pathSegments) {
            builder.appendPath(path)
        }
        return builder.build().toString()
    }

    //给deeplink添加统计参数
    //  fingerprintId、ochama_userid 为空时使用“-100”
    fun addJsonParamsToDeferedDeepLink(deferedDeepLink: String): Uri {
        // Unlike addJsonParamsToDeepLinkUrl, the three fields are appended as plain query
        // parameters. Existing ones are not replaced, so a link that already has fingerprintId
        // ends up with it twice.
        val uri =
            Uri.parse(deferedDeepLink).buildUpon().appendQueryParameter("ochama_source", "app")
                .appendQueryParameter(
                    "fingerprintId", getAppUuid(JDApplication.getInstance()).ifEmpty { "-100" }
                ).appendQueryParameter("ochama_userid", getPin().ifEmpty { "-100" }
                ).build()
        return uri
    }

    fun onEmitMigrationSwitch(): Observable<MigrationSwitchEntity> = migrationSwitchSubject


    /**
     * A null agreement is serialized by Gson as the text null, which getAppAgreement parses back
     * to null.
     */
    private fun setAppAgreement(key: String, value: AppAgreement?): Boolean {
        return AppPreferences.preferences.put(key, jsonr.toJson(value))
    }

    private fun getAppAgreement(key: String): AppAgreement? {
        val json = AppPreferences.preferences.getString(key, null)
        return if (!json.isNullOrEmpty()) jsonr.fromJson<AppAgreement>(
            json, AppAgreement::class.java
        ) else null
    }

    /**
     * The language picks the field: nl and zh have their own URLs, and every other language uses
     * the default one. A missing agreement and a missing field both give "".
     */
    private fun getAppAgreementUrl(value: AppAgreement?): String {
        value?.let {
            return when (getLanguage()) {
                "nl" -> it.webViewUrlNl
                "zh" -> it.webViewUrlZh
                else -> it.webViewUrl
            } ?: ""

        } ?: return ""
    }

    private fun getAppAgreementPdfLink(value: AppAgreement?): String {
        value?.let {
            return when (getLanguage()) {
                "nl" -> it.pdfLinkNl
                "zh" -> it.pdfLinkZh
                else -> it.pdfLink
            } ?: ""
        } ?: return ""
    }

    /**
     * The register, privacy and cancel agreements have private setters and are written only by
     * setAppInfo. The cookie agreement is the only one with a public setter.
     */
    fun setCookieAgreement(value: AppAgreement?): Boolean {
        return setAppAgreement("app_cookieAgreement", value)
    }

    fun getCookieAgreement(): AppAgreement? {
        return getAppAgreement("app_cookieAgreement")
    }

    fun getCookieAgreementContent(): String {
        return getAppAgreementUrl(getCookieAgreement())
    }

    private fun setRegisterAgreement(value: AppAgreement?): Boolean {
        return setAppAgreement("app_registerAgreement", value)
    }

    private fun getRegisterAgreement(): AppAgreement? {
        return getAppAgreement("app_registerAgreement")
    }

    fun getRegisterAgreementContent(): String {
        return getAppAgreementUrl(getRegisterAgreement())
    }

    fun getRegisterAgreementPdfLink(): String {
        return getAppAgreementPdfLink(getRegisterAgreement())
    }

    private fun setPrivacyAgreement(value: AppAgreement?): Boolean {
        return setAppAgreement("app_privacyAgreement", value)
    }

    private fun getPrivacyAgreement(): AppAgreement? {
        return getAppAgreement("app_privacyAgreement")
    }

    fun getPrivacyAgreementContent(): String {
        return getAppAgreementUrl(getPrivacyAgreement())
    }

    fun getPrivacyAgreementPdfLink(): String {
        return getAppAgreementPdfLink(getPrivacyAgreement())
    }

    private fun setCancelAgreement(value: AppAgreement?): Boolean {
        return setAppAgreement("app_cancelAgreement", value)
    }

    private fun getCancelAgreement(): AppAgreement? {
        return getAppAgreement("app_cancelAgreement")
    }

    fun getCancelAgreementContent(): String {
        return getAppAgreementUrl(getCancelAgreement())
    }

    /**
     * Stored under a key from AppPreferences.buildKey with the context, while the about link uses
     * a fixed key. Both are written only from setAppInfo.
     */
    private fun setMemberPrivilegeLink(context: Context, value: String?): Boolean {
        return AppPreferences.preferences.put(
            AppPreferences.buildKey("memberPrivilege", "app", context), value
        )
    }

    fun getMemberPrivilegeLink(context: Context): String? {
        return AppPreferences.preferences.getString(
            AppPreferences.buildKey("memberPrivilege", "app", context), null
        )
    }

    private fun setAboutLink(context: Context, value: AboutLink?): Boolean {
        return AppPreferences.preferences.put("app_aboutLink", jsonr.toJson(value))
    }

    fun getAboutLink(context: Context): AboutLink? {
        val json = AppPreferences.preferences.getString("app_aboutLink", null)
        return if (!json.isNullOrEmpty()) jsonr.fromJson<AboutLink>(
            json, AboutLink::class.java
        ) else null
    }

    /**
     * A null list stores null rather than the text "null", so getPaymentChannelImages returns an
     * empty list for it.
     */
    private fun setPaymentChannelImages(context: Context, value: List<String>?): Boolean {
        return AppPreferences.preferences.put(
            AppPreferences.buildKey("payChannelImgUrls", "app", context),
            if (value != null) jsonr.toJson(value) else null
        )
    }

    /**
     * Built once and shared by the payment image and search history readers. Gson needs the
     * TypeToken to keep the String element type when parsing a generic list.
     */
    private val stringListType by lazy {
        object : TypeToken<List<String>>() {}.type
    }

    fun getPaymentChannelImages(context: Context): List<String> {
        val json = AppPreferences.preferences.getString(
            AppPreferences.buildKey("payChannelImgUrls", "app", context), null
        )
        return if (!json.isNullOrEmpty()) jsonr.fromJson(
            json, stringListType
        ) else listOf()
    }

    /**
     * false until skipLogin stores true; clear sets it back to false.
     */
    fun canSkipLogin(context: Context): Boolean {
        return AppPreferences.preferences.getBoolean("app_skipLogin", false)
    }

    fun skipLogin(context: Context, value: Boolean): Boolean {
        return AppPreferences.preferences.put("app_skipLogin", value)
    }

    /**
     * Memory and storage are written together. A null value removes the stored JSON content by
     * storing null.
     */
    fun setUserInfo(context: Context, value: UserInfo?) {
        AppPreferences.appViewModel.userInfo = value
        AppPreferences.preferences.put(
            "account_userInfo",
            if (value != null) jsonr.toJson(value) else null
        )
    }

    /**
     * Parses the stored JSON only when the cache is null. When nothing is stored, the cache stays
     * null, so each call reads preferences again.
     */
    fun getUserInfo(context: Context? = null): UserInfo? {
        var userInfo = AppPreferences.appViewModel.userInfo
        if (userInfo == null) {
            val json = AppPreferences.preferences.getString("account_userInfo", null)
            userInfo =
                if (!json.isNullOrEmpty()) jsonr.fromJson(json, UserInfo::class.java) else null
            AppPreferences.appViewModel.userInfo = userInfo
        }
        return userInfo
    }

    /**
     * Reads and flips the stored flag: the first call ever returns true and stores false, and
     * every later call returns false, even within the same process. Callers that need a stable
     * answer should use isFirstOpen, which goes through the cached delegate below.
     */
    fun getFirstOpen(): Boolean {
        var isFirst = true
        if (AppPreferences.preferences.getBoolean("app_first_open", true)) {
            AppPreferences.preferences.put("app_first_open", false)
        } else {
            isFirst = false
        }
        return isFirst
    }

    /**
     * lazy caches the first answer of getFirstOpen for the lifetime of the object, so isFirstOpen
     * keeps returning it however often it is called.
     */
    private val isFirstOpenAppDelegate = lazy { getFirstOpen() }

    private fun isFirstOpenApp() = isFirstOpenAppDelegate.value

    /**
     * true only when this is the first recorded open and the package has never been updated. A
     * first open after an update therefore counts as not first.
     */
    fun isFirstOpen() = isFirstOpenApp() && checkIsFirstInstall()

    fun getOpenNum() = AppPreferences.preferences.getInt("app_open_num", 0)

    fun addOpenNum() {
        val oldValue = AppPreferences.preferences.getInt("app_open_num", 0)
        AppPreferences.preferences.put("app_open_num", oldValue + 1)
    }

    /**
     * firstInstallTime equals lastUpdateTime until the first update, after which lastUpdateTime is
     * later.
     */
    private fun checkIsFirstInstall(): Boolean {
        val context = JDApplication.getInstance()
        //获取当前版本信息
        val pm = context.packageManager
        val info = pm.getPackageInfo(context.packageName, 0)
        return info.firstInstallTime == info.lastUpdateTime
    }

    //impact
    fun setImpactClickId(value: String?) {
        // Stores the id and, for a non-null id, the current time. A null id leaves the stored time
        // unchanged.
        AppPreferences.appViewModel.impactClickId = value
        AppPreferences.preferences.put("impact_clickId", value)
        if (value != null) {
            setImpactClickIdTime(System.currentTimeMillis())
        }
    }

    private fun setImpactClickIdTime(value: Long) {
        AppPreferences.appViewModel.impactClickTime = value
        AppPreferences.preferences.put("impact_clickId_time", value)
    }

    /**
     * The id is valid for 90 days after setImpactClickId. A time of 0 (never set) or an older time
     * clears the id and returns null. For example, an id set on day 0 is returned on day 89; on
     * day 91 it is cleared and null is returned.
     */
    fun getImpactClickId(): String? {
        var clickId: String? = null
        if (getImpactClickIdTime() > 0 && System.currentTimeMillis() - getImpactClickIdTime() < TimeUnit.DAYS.toMillis(
                90
            )
        ) {
            clickId = AppPreferences.appViewModel.impactClickId
            if (clickId == null) {
                clickId = AppPreferences.preferences.getString("impact_clickId", null)
                AppPreferences.appViewModel.impactClickId = clickId
            }
        } else {
            setImpactClickId(null)
        }
        return clickId
    }

    /**
     * A time of 0 in memory means not loaded, so it is reloaded from impact_clickId_time on each
     * call until a real time exists.
     */
    private fun getImpactClickIdTime(): Long {
        var clickTime = AppPreferences.appViewModel.impactClickTime
        if (clickTime == 0L) {
            clickTime = AppPreferences.preferences.getLong("impact_clickId_time", 0)
            AppPreferences.appViewModel.impactClickTime = clickTime
        }
        return clickTime
    }

    //search history
    fun addSearchHistory(context: Context, keyword: String): List<String> {
        // The keyword is put first, and distinct keeps the first occurrence, so repeating a search
        // moves it to the front instead of adding a copy. The list is capped at 20. For example,
        // [b, a, c] plus a gives [a, b, c]. Matching is exact, so a difference in case or spaces
        // makes a separate entry.
        val list = (listOf(keyword) + getSearchHistory(context)).distinct().take(20)
        AppPreferences.preferences.put("search_history", jsonr.toJson(list))
        return list
    }

    fun getSearchHistory(context: Context): List<String> {
        val json = AppPreferences.preferences.getString("search_history", null)
        return if (!json.isNullOrEmpty()) jsonr.fromJson(
            json, stringListType
        ) else listOf()
    }

    fun clearSearchHistory(context: Context): Boolean {
        return AppPreferences.preferences.remove("search_history")
    }

    /**
     * Same rules as addSearchHistory, with its own key so order searches and product searches
     * never mix.
     */
    fun addOrderSearchHistory(context: Context, keyword: String): List<String> {
        val list = (listOf(keyword) + getOrderSearchHistory(context)).distinct().take(20)
        AppPreferences.preferences.put("search_order_history", jsonr.toJson(list))
        return list
    }

    fun getOrderSearchHistory(context: Context): List<String> {
        val json = AppPreferences.preferences.getString("search_order_history", null)
        return if (!json.isNullOrEmpty()) jsonr.fromJson(
            json, stringListType
        ) else listOf()
    }

    fun clearOrderSearchHistory(context: Context): Boolean {
        return AppPreferences.preferences.remove("search_order_history")
    }

    /**
     * Resets the session on logout. LoginUtil.emitLogStateChanged runs after the pin, key, user,
     * member, address, search history and cart are cleared, so listeners see the logged-out state.
     * The analytics user data is cleared last.
     */
    fun clear(context: Context) {
        setPin(context, null)
        setWskey(context, null)
        skipLogin(context, false)
        setUserInfo(context, null)
        MemberUtil.clear(context)
        AddressUtil.clear(context)
        clearSearchHistory(context)
        clearOrderSearchHistory(context)
        CartUtil.clear()
        LoginUtil.emitLogStateChanged()
        setSearchSpanCount(context, 1)
        clearCurrentAddress(context)
        BAEngine.getInstance().removeUserProperty("account")
        FirebaseAnalyticsUtil.clearBasicParams()
    }

    /**
     * Calls block only when no element of args is null; otherwise returns null without calling it.
     * An empty array counts as all present, and a block that itself returns null also yields null.
     */
    fun <R> notNull(args: Array<out Any?>, block: () -> R): R? =
        if (args.filterNotNull().size == args.size) block() else null

    /**
     * The same all-non-null check, returned as a Boolean.
     */
    fun notNull(vararg args: Any?) = args.filterNotNull().size == args.size

    /**
     * A null price is treated as "0", which prints as 0 with removeZero true and as 0.00 with
     * false. The default argument reads isRemovePriceZeroSwitchOpen at each call.
     */
    fun makePrice(price: String?, removeZero: Boolean? = isRemovePriceZeroSwitchOpen): String {
        val prices = makePrices(price ?: "0", removeZero)
        return prices.joinToString("")
    }

    fun makePrice(price: Float?, removeZero: Boolean? = isRemovePriceZeroSwitchOpen): String {
        val prices = makePrices(price?.toString() ?: "0", removeZero)
        return prices.joinToString("")
    }

    fun makePrice(price: Double?, removeZero: Boolean? = isRemovePriceZeroSwitchOpen): String {
        val prices = makePrices(price?.toString() ?: "0", removeZero)
        return prices.joinToString("")
    }

    /**
     * A string that is not a number is reported to BugReport and formatted as 0. A null string
     * also formats as 0, not as the 9999 default of the Double overload.
     */
    fun makePrices(price: String?, removeZero: Boolean? = isRemovePriceZeroSwitchOpen): List<String> {
        var value = 0.0
        if (price != null) {
            try {
                value = price.toDouble()
            } catch (e: NumberFormatException) {
                BugReport.numberFormatException(e)
            }
        }
        return makePrices(value, removeZero)
    }

    private fun getPricePattern() = pricePatternDelegate.value

    /**
     * The pattern is compiled once, on first use, through the lazy delegate.
     */
    private val pricePatternDelegate = lazy { pricePatternInitializer() }

    private fun pricePatternInitializer(): Pattern {
        // checkPrice requires the whole input to match, so "12.99" passes while "12.99 " with a
        // trailing space does not.
        return Pattern.compile("""\d+,?(.\d{3})*(\.\d{1,2})?""")
    }

    /**
     * Groups an integer with commas: 1234567 becomes 1,234,567 and 999 stays 999.
     */
    fun makePoint(point: Int): String {
        return makeInternalPoints(point).joinToString("")
    }

    fun checkPrice(price: String): Boolean {
        return getPricePattern().matcher(price).matches()
    }

    fun makePrices(price: Float?): List<String> {
        return makePrices(price?.toDouble())
    }

    /**
     * Formats with %.2f in the default locale, then turns a comma decimal mark into a dot, so
     * 1234567.5 becomes "1234567.50" in any locale and splits into ["1234567", "50"]. With
     * removeZero false the result is ["1,234,567.", "50"]. With removeZero true, trailing zeros
     * are trimmed, giving ["1,234,567", ".5"], and 3.0 gives ["3", ""].
     */
    private fun makePrices(price: Double?, removeZero: Boolean? = isRemovePriceZeroSwitchOpen): List<String> {
        //价格为空时默认显示9999.00
        val prices = String.format("%.2f", price ?: 9999.0f).replace(",", ".").split(".")
        //整数部分每三位加千位分隔符
        val builder = StringBuilder(prices[0]).apply {
            // Inserts from the right, so earlier inserts don't shift later positions. For
            // "1234567" (length 7), i runs 4 then 1, giving "1234,567" and then "1,234,567".
            // Strings of length 3 or less skip the loop.
            for (i in (this.length - 3) downTo 1 step 3) {
                this.insert(i, ",")
            }
        }
        if (removeZero == true) {
            val decPrices = if (prices.size > 1) prices[1].trimEnd('0') else ""
            return listOf("$builder", if (decPrices.isNotEmpty()) ".$decPrices" else "")
        } else {
            return listOf("$builder.", if (prices.size > 1) prices[1] else "00")
        }
    }

    /**
     * A null value prints as "0"; the comma loop is the same one used in makePrices.
     */
    private fun makeInternalPoints(points: Int?): List<String> {
        val builder = StringBuilder("${points ?: 0}").apply {
            for (i in (this.length - 3) downTo 1 step 3) {
                this.insert(i, ",")
            }
        }
        return listOf("$builder")
    }

    /**
     * Unlike makePrices, the integer part is grouped by %,d using the default locale's separator,
     * and the decimals are never trimmed. 1234.5f gives ["1,234.", "50"] in a locale that groups
     * with commas, and null gives the 9999.00 parts.
     */
    fun makePrices2(price: Float?): List<String> {
        val prices = String.format("%.2f", price ?: 9999.0f).replace(",", ".").split(".")
        return listOf(
            "${makePriceWithSeparator(prices[0].toInt())}.",
            prices[1]
        )
    }

    /**
     * Rounds to two decimals using the default locale, so the decimal mark may be a comma. 3.14159
     * gives 3.14 and 2.0 gives 2.00.
     */
    fun getNoMoreThanTwoDigits(number: Double): String {
        val formatter = "%.2f" // 格式化字符串，保留两位小数
        return formatter.format(number)
    }

    private fun makePriceWithSeparator(price: Int): String {
        return "%,d".format(price)
    }

    /**
     * Promos come before coupons, and the combined list is cut to maxCount. With 2 promos, 3
     * coupons and the default of 3, the result is both promos and the first coupon.
     */
    fun makePromos(promos: List<SkuPromo>?, coupons: List<SkuPromo>?, maxCount: Int = 3): List<SkuPromo> {
        val skuPromos = promos ?: listOf()
        val couponList = coupons ?: listOf()
        val list = skuPromos + couponList
        return if (list.size > maxCount) list.take(maxCount) else list
    }

    /**
     * Joins each attribute's valName with ", ", so values Red and XL give "Red, XL"; an empty list
     * gives "".
     */
    fun makeSaleAttrDesc(saleAttrs: List<SkuSaleAttr>): String {
        return saleAttrs.joinToString(", ", transform = makeSaleAttrDescFunction)
    }

    private val makeSaleAttrDescFunction = fun(it: SkuSaleAttr): String {
        return it.valName
    }

    fun makeDateFullDesc(context: Context, date: Long): String {
        return makeDateDesc(context, date, TimeUtil.defaultFullTimeFormatter)
    }

    fun makeDateDesc(
        context: Context, date: Long, pattern: String = TimeUtil.defaultDateFormatter
    ): String {
        return TimeUtil.formatDate(pattern, date)
    }

    private fun getLocale(context: Context) = Locale(getLanguage())

    /**
     * Only the length is checked: more than six characters counts as valid, whatever the
     * characters are.
     */
    fun isPhoneValid(phone: String): Boolean {
        return phone.length > 6
    }

    /**
     * autoInit receives a lambda that reads the pin whenever it is invoked, not a pin captured
     * now. Any exception from the setup is reported instead of thrown.
     */
    fun bindPushClientId() {
        try {
            JDPushManager.autoInit {
                getPin(JDApplication.getInstance())
            }
        } catch (e: Exception) {
            BugReport.throwable(e, "bindPUshClientId")
        }
    }

    /**
     * The pin is read at this point, so this must run before clear empties it; called afterwards,
     * it would unbind "". Failures are reported, not thrown.
     */
    fun unBindPushClientId() {
        try {
            JDPushManager.unregisterDeviceToken()
            JDPushManager.unBindClientId(
                getPin(
                    JDApplication.getInstance()
                )
            )
        } catch (e: Exception) {
            BugReport.throwable(e, "unBindPushclientId")
        }
    }

    /**
     * expendSize is in pixels and is applied equally to all four sides.
     */
    fun expendTouchArea(view: View, expendSize: Int) {
        expandActual(view, expendSize, expendSize, expendSize, expendSize)
    }

    /**
     * The work is posted so it runs after layout, when getHitRect holds the view's real bounds in
     * its parent's coordinates. A parent holds a single TouchDelegate, so expanding a second child
     * of the same parent replaces the first delegate. The cast requires the parent to be a View.
     */
    private fun expandActual(
        view: View,
        leftAreaSize: Int,
        rightAreaSize: Int,
        topAreaSize: Int,
        bottomAreaSize: Int
    ) {
        view.post {
            val rect = Rect()
            view.getHitRect(rect)
            rect.left -= leftAreaSize
            rect.top -= topAreaSize
            rect.right += rightAreaSize
            rect.bottom += bottomAreaSize
            (view.parent as View).touchDelegate = TouchDelegate(rect, view)
        }
    }

    /**
     * leftRight and topBottom are in dp; each is converted with SystemUtil.dip2px and used for
     * both sides of its axis.
     */
    fun expandTouchArea(view: View, leftRight: Int, topBottom: Int) {
        val context = JDApplication.getInstance()
        expandActual(
            view,
            SystemUtil.dip2px(context, leftRight.toFloat()),
            SystemUtil.dip2px(context, leftRight.toFloat()),
            SystemUtil.dip2px(context, topBottom.toFloat()),
            SystemUtil.dip2px(context, topBottom.toFloat()),
        )
    }

    /**
     * Each side is given separately in dp, and omitted sides default to 0, which leaves them
     * unchanged.
     */
    fun expandTouchArea(
        view: View,
        left: Int = 0,
        right: Int = 0,
        top: Int = 0,
        bottom: Int = 0
    ) {
        val context = JDApplication.getInstance()
        expandActual(
            view,
            SystemUtil.dip2px(context, left.toFloat()),
            SystemUtil.dip2px(context, right.toFloat()),
            SystemUtil.dip2px(context, top.toFloat()),
            SystemUtil.dip2px(context, bottom.toFloat())
        )
    }

    /**
     * Defaults to 8dp on every side, converted to pixels before calling expendTouchArea.
     */
    fun expandTouchArea(view: View, sizeWithDp: Float = 8f) {
        val context = JDApplication.getInstance()
        expendTouchArea(view, SystemUtil.dip2px(context, sizeWithDp))
    }

    /**
     * Content that already ends with </html> or contains <html is returned unchanged. Any other
     * text is wrapped in a full page with a mobile viewport and styles that scale images to the
     * container width. lan fills the html lang attribute.
     */
    fun addViewport(rawContent: String?, lan: String = "en"): String {
        rawContent?.run {
            if (this.endsWith("</html>") || this.contains("<html")) {
                return rawContent
            }
        }
        val html = """
              <!DOCTYPE html>
                <html lang="$lan">
                  <head>
                    <meta charset="utf-8" />
                    <meta http-equiv="X-UA-Compatible" content="IE=edge,chrome=1" />
                    <meta name="viewport" content="width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0" />
                    <meta name="keywords" content=""/>
                    <meta name="description" content=""/>
                    <meta http-equiv="pragma" content="no-cache" />
                    <title></title>
                  </head>
                  <style>
                    #mca-detail-body-mainBox img {
                        width: 100%;
                        vertical-align: bottom;
                    }
                    #mca-detail-body-mainBox p {
                        margin-block-top: 0;
                        margin-block-bottom: 0;
                        margin-block-start: 0;
                        margin-block-end: 0;
                    }
                  </style>
                  <body style="margin:0; padding:0">
                    <div style="width:100%;" id="mca-detail-body-mainBox">
                    $rawContent
                    </div>
                  </body>
                <html>
            """.trimIndent()//trimIndent()去掉最前面多余空格
        return html
    }

    /**
     * A validityType of 1 means relative validity: relativeDay selects the plural form and is also
     * its format argument. Any other value, including null, shows endTime in TimeUtil's default
     * date format.
     */
    fun getCouponShowTime(
        context: Context, validityType: Int?, relativeDay: Int, endTime: Long
    ): String {
        return if (validityType == 1) {
            context.resources.getQuantityString(
                R.plurals.voucher_time_relative,
                relativeDay,
                relativeDay
            )
        } else {
            context.resources.getString(
                R.string.voucher_time_absolute, TimeUtil.formatDate(
                    TimeUtil.defaultDateFormatter, endTime
                )
            )
        }
    }

    /**
     * Makes the same choice as getCouponShowTime, but the absolute case shows start and end dates.
     * Both dates use the pattern from the voucher_time_absolute_formatter resource, so the date
     * format can differ per language.
     */
    fun getCouponShowTimeNew(
        context: Context,
        validityType: Int?,
        relativeDay: Int,
        startTime: Long,
        endTime: Long
    ): String {
        return if (validityType == 1) {
            context.resources.getQuantityString(
                R.plurals.voucher_time_relative,
                relativeDay,
                relativeDay
            )
        } else {
            context.resources.getString(
                R.string.voucher_time_absolute_start_end,
                TimeUtil.formatDate(
                    context.getString(R.string.voucher_time_absolute_formatter), startTime
                ),
                TimeUtil.formatDate(
                    context.getString(R.string.voucher_time_absolute_formatter), endTime
                )
            )
        }
    }

    /**
     * An http URL is rewritten to https by keeping everything after "http:", and every non-null
     * URL then gets the language parameter. For example, an http URL with a query becomes https
     * with &language=en appended. Null stays null.
     */
    fun makeHttpsUrl(url: String?): String? {
        if (url != null) {
            return if (url.startsWith("http://")) {
                makeParamsUrl("https:${url.substring(5)}")
            } else {
                makeParamsUrl(url)
            }
        }
        return url
    }

    /**
     * Uses & when the URL already contains ?, otherwise ?. An existing language parameter is not
     * replaced, so it can appear twice.
     */
    private fun makeParamsUrl(url: String?): String? {
        return url?.let {
            it + (if (it.contains("?")) "&" else "?") + "language=${getLanguage()}"
        }
    }

    /**
     * The activity must first resolve in this package. Only the base activity of each of this
     * app's tasks is then compared, so an instance higher in a task's back stack is not found.
     */
    fun isExistActivity(context: Context, activity: Class<*>): Boolean {
        val componentName = Intent(context, activity).resolveActivity(context.packageManager)
        return if (componentName != null) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.appTasks.any { it.taskInfo.baseActivity == componentName }
        } else {
            false
        }
    }

    /**
     * 全角转半角的方法
     * @param input 转换前的字符串
     * @return 转换后的字符串
     */
    fun toDBC(input: String): String {
        val c = input.toCharArray()
        // The ideographic space U+3000 maps to an ASCII space. The full-width forms U+FF01 to
        // U+FF5E map to ASCII 33 to 126 by subtracting 65248: full-width A (65313) becomes A (65).
        // All other characters are left as they are.
        for (i in c.indices) {
            if (c[i].code == 12288) { //全角空格
                c[i] = 32.toChar()
                continue
            }
            if (c[i].code in 65281..65374) {
                c[i] = (c[i].code - 65248).toChar()
            }
        }
        return String(c)
    }

    /**
     * 检测是否含有特殊符号或表情
     * @param input 待检测的字符串
     * @return 是否含有
     */
    fun checkSpecialChar(input: String): Boolean {
        if (input.isEmpty()) return false
        // The first alternative matches any supplementary code point, which covers most emoji,
        // because Java regex works on code points. The second alternative matches common ASCII
        // punctuation. The input goes through toDBC first, so full-width punctuation counts too,
        // while letters, digits, spaces and CJK text do not match.
        val regEx =
            "[^\u0000-\uFFFF]" + "|" +
                    "[!\"#\$%&;\\\\\'()*+,./:<=>?@^_`{}|~-]"
        val p = Pattern.compile(regEx)
        val m = p.matcher(toDBC(input))
        return m.find()
    }

    //是不是表情
    fun checkEmoji(input: String): Boolean {
        if (input.isEmpty()) return false
        // Uses only the supplementary code point test from checkSpecialChar, so ASCII punctuation
        // returns false here.
        val p = Pattern.compile("[^\u0000-\uFFFF]")
        val m = p.matcher(toDBC(input))
        return m.find()
    }

    /**
     * 获取url中的参数为json字符串
     */
    fun getJsonParamsFromUrl(uri: Uri, key: String = "params"): String? {
        // getQueryParameter already decodes once. The value is decoded a second time, which also
        // turns + into a space, unless it contains joybuyWechatPay or jumpJoybuy. A
        // brace-delimited result is returned. Otherwise the whole URI is decoded and the text from
        // key={ is cut up to the first }& or to the end. For example, params={"u":"a&b"} is split
        // at & into {"u":"a, which fails the brace test; the fallback finds no }& but the URI ends
        // with }, so {"u":"a&b"} is returned. Any exception gives null.
        try {
            var json = uri.getQueryParameter(key)
            if (json != null) {
                if (!json.contains("joybuyWechatPay") && !json.contains("jumpJoybuy")) {
                    json = URLDecoder.decode(json, "UTF-8")
                }
                if (json.startsWith("{") && json.endsWith("}")) {
                    return json
                } else {
                    val fullString = URLDecoder.decode(uri.toString(), "UTF-8")
                    val startIndex = fullString.indexOf("$key={")
                    if (startIndex > -1) {
                        val endIndex = fullString.indexOf("}&", startIndex)
                        if (endIndex > -1) {
                            return fullString.substring(
                                startIndex + key.length + 1, endIndex + 1
                            )
                        } else if (fullString.endsWith("}")) {
                            return fullString.substring(startIndex + key.length + 1)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Copies the current configuration and replaces only its locale, so one string is read in
     * another language without changing the app's own locale. locale is passed to Locale as a
     * language, for example "nl".
     */
    fun getLocaleStringResource(context: Context, locale: String, id: Int): String {
        val config: Configuration = Configuration(context.getResources().getConfiguration())
        val result: String
        config.setLocale(Locale(locale))
        val localizedContext = context.createConfigurationContext(config)
        result = localizedContext.getText(id).toString()
        return result
    }

    /**
     * An empty name returns false at once. Any package the manager cannot find, including one
     * hidden by package visibility rules, also gives false.
     */
    fun isInstalled(mPackageName: String, mContext: Context): Boolean {
        if (mPackageName.isEmpty()) {
            return false
        }
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = mContext.packageManager.getPackageInfo(mPackageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return packageInfo != null
    }

    fun isNewHome(): Boolean {
        return AppPreferences.preferences.getBoolean("is_new_home", false)
    }

    /**
     * The is_new_home preference picks HomeNewActivity or HomeActivity. With checkExist true,
     * nothing starts when one of this app's tasks already has that activity as its base. With
     * false, a new start is always requested.
     */
    fun jumpToHome(curActivity: Activity, checkExist: Boolean = true) {
        val isNew = isNewHome()
        if (isNew) {
            if (!checkExist || !isExistActivity(curActivity, HomeNewActivity::class.java)) {
                curActivity.startActivity(Intent(curActivity, HomeNewActivity::class.java))
            }
        } else {
            if (!checkExist || !isExistActivity(curActivity, HomeActivity::class.java)) {
                curActivity.startActivity(Intent(curActivity, HomeActivity::class.java))
            }
        }
    }

    /**
     * Returns -1 when the package named in the code is not installed; otherwise returns its
     * versionCode.
     */
    fun getJoybuyVersionCode(context: Context): Int {
        return try {
            context.packageManager.getPackageInfo("com.joybuy.jdi", 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }

    /**
     * First tries the Play Store app through a market URI restricted to the store's package. If no
     * activity handles it, or anything else fails, opens the store web page instead. NEW_TASK lets
     * a non-Activity context start either one.
     */
    fun openJoybuyGPMarket(context: Context) {
        try {
            val uri = Uri.parse("market://details?id=com.joybuy.jdi")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                `package` = "com.android.vending"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.joybuy.jdi")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.joybuy.jdi")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Writes the code to the field, appViewModel and preferences, then tracks a region_change
     * event. The type text is name.lowercase(), for example pick_up for PICK_UP. Unlike addParams,
     * no zip-code change is emitted here.
     */
    fun setRegionCode(value: String, type: RegionChangeType) {
        mRegionCode = value
        AppPreferences.appViewModel.regionCode = value
        AppPreferences.preferences.put("app_region_code", value)
        JDAnalytics.trackEvent(
            "", "region_change", mapOf("type" to type.name.lowercase())
        )
    }

    /**
     * Everything from the first dot to the end is scaled by span: "12.99" with 0.7 shows .99 at
     * 70% size. Text without a dot is left unstyled.
     */
    fun makePriceInfo(value: String, span: Float): SpannableString {
        return SpannableString(value).apply {
            if (value.contains(".")) {
                setSpan(
                    RelativeSizeSpan(span), value.indexOf(".", startIndex = 0),
                    value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    fun getRegionCode(): String {
        // A delivery address with an ISO code wins. Otherwise mRegionCode, taken from links or
        // setRegionCode, is used, and it may be "".
        return AddressUtil.getCurrentDeliveryAddress(JDApplication.getInstance())
            ?.run { this.isoCode ?: mRegionCode } ?: mRegionCode
    }

    fun getCountryName() = CountryNameEnum.getCountryName(getRegionCode())

    /**
     * The flag comes from DefaultNationEntity for the code returned by getRegionCode.
     */
    fun getCountryFlag(): Int {
        AddressCountryEngine.getDefaultCountryList()
        val countryCode = getRegionCode()
        return DefaultNationEntity.getCountryEntity(countryCode).flag
    }

    /**
     * Reads the stored phone country list. When the list is missing, empty, or has no entry for
     * getCountryCode, a built-in entry for code 31 with the Dutch name and Holland icon is
     * returned.
     */
    fun getCurrentNationItem(context: Context): NationItemEntity {
        val json = AppPreferences.preferences.getString(
            AppPreferences.buildKey("number_country_list"), ""
        ) ?: ""
        val countryList =
            if (json.isNotEmpty()) jsonr.fromJson<List<NationItemEntity>>(
                json, object : TypeToken<List<NationItemEntity>>() {}.type
            ) else listOf()
        return countryList.find { it.countryCode == getCountryCode(context) }
            ?: NationItemEntity(
                "31",
                "+31",
                context.getString(R.string.setting_language_dutch),
                null,
                1,
                resId = R.drawable.ic_country_holland
            )
    }

    /**
     * Uses the cached address country list when one is stored. Otherwise it maps
     * AddressCountryEngine's defaults into CountryEntity, turning null codes and names into "".
     */
    fun getCountryList(): List<CountryEntity> {
        val json = AppPreferences.preferences.getString(
            AppPreferences.buildKey("address_country_list"), ""
        ) ?: ""
        val countryList =
            if (json.isNotEmpty()) jsonr.fromJson<List<CountryEntity>>(
                json, AddressCountryEngine.nationListType
            ) else AddressCountryEngine.getDefaultCountryList().map {
                it.let {
                    CountryEntity(
                        it.gisCode ?: "",
                        it.isoCode ?: "",
                        it.countryName ?: "",
                        postCodeLength = it.postCodeLength,
                        postCodeTitle = it.postCodeTitle,
                        postCodeNullTip = it.postCodeNullTip,
                        cityTitle = it.cityTitle,
                        cityHint = it.cityHint,
                        houseNumHint = it.houseNumHint,
                        streetHint = it.streetHint,
                        addressTitle = it.addressTitle,
                        flag = it.flag,
                        countryCode = it.countryCode ?: "",
                    )
                }
            }
        return countryList
    }

    /**
     * Removes every non-digit, so "+31 6-123" becomes "316123".
     */
    fun getNumberString(text: String): String {
        return Pattern.compile("[^0-9]").matcher(text).replaceAll("").trim()
    }

    fun getLinkData(uri: Uri): LinkDataEntity? {
        // Works in two stages. First, a params JSON from the query (see getJsonParamsFromUrl) is
        // decoded once more and parsed by Gson into LinkDataEntity. If that is missing or fails,
        // the last path segment is matched against keywords, and the full path is checked for the
        // best-sellers routes only when no keyword matches. Any other exception gives null.
        try {
            val json = getJsonParamsFromUrl(uri)
            var linkData =
                if (json != null) {
                    try {
                        // A throw here, from decoding or parsing, leaves linkData null, so path
                        // matching still runs.
                        val jsonDecode = URLDecoder.decode(json.trim(), "UTF-8")
                        jsonr.fromJson(jsonDecode, LinkDataEntity::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            if (linkData == null) {
                //按最后一段路径匹配，命中即结束；都不命中时再按完整路径匹配
                linkData = (uri.lastPathSegment?.lowercase() ?: "").run {
                    // Branches test with contains in this order, so the first matching word wins:
                    // "shareactivity" must come before "activity", and "productdetail" and
                    // "similarproduct" before "product". A branch that matches but lacks its id
                    // yields null without trying later branches.
                    if (this.contains("search")) {
                        // The keyword is re-encoded with Uri.encode before it is placed in the
                        // search page URL.
                        val keyword = uri.getQueryParameter("key")
                        if (!keyword.isNullOrEmpty()) {
                            LinkDataEntity(
                                "jump",
                                "web",
                                url = "https://m.shop.example/search?key=${Uri.encode(keyword)}"
                            )
                        } else null
                    } else if (this.contains("skudetail")) {
                        val id = uri.getQueryParameter("id")
                        if (!id.isNullOrEmpty()) LinkDataEntity("jump", "productDetail", skuId = id)
                        else null
                    } else if (this.contains("productdetail")) {
                        val skuId = uri.getQueryParameter("skuId")
                        if (!skuId.isNullOrEmpty()) LinkDataEntity(
                            "jump", "productDetail", skuId = skuId
                        )
                        else null
                    } else if (this.contains("skucommentdetail")) {
                        val skuId = uri.getQueryParameter("skuId")
                        val commentId = uri.getQueryParameter("commentId")
                        // Both ids are required, and blank values count as missing.
                        if (skuId.isNullOrBlank() || commentId.isNullOrBlank()) null
                        else LinkDataEntity(
                            "jump",
                            "skuCommentDetail",
                            skuId = skuId,
                            commentId = commentId
                        )
                    } else if (this.contains("similarproduct")) {
                        // skuId is only checked for presence; the whole incoming URI is opened as
                        // a web page.
                        val skuId = uri.getQueryParameter("skuId")
                        if (!skuId.isNullOrEmpty()) LinkDataEntity(
                            "jump", "web", url = uri.toString()
                        )
                        else null
                    } else if (this.contains("product")) {
                        val id = uri.getQueryParameter("id")
                        if (!id.isNullOrEmpty()) LinkDataEntity("jump", "productDetail", skuId = id)
                        else null
                    } else if (this.contains("promotion")) {
                        LinkDataEntity(
                            "jump", "web", url = uri.toString()
                        )
                    } else if (this.contains("categories")) {
                        //获取类型ID的值
                        val categoryId = uri.getQueryParameter("id")
                        if (!categoryId.isNullOrEmpty()) LinkDataEntity(
                            "jump", "categoryResult", categoryId = categoryId
                        )
                        else null
                    } else if (this.contains("category")) {
                        LinkDataEntity("jump", "categories")
                    } else if (this.contains("cart")) {
                        LinkDataEntity("jump", "cart")
                    } else if (this.contains("deals")) {
                        LinkDataEntity("jump", "deals")
                    } else if (this.contains("shareactivity")) {
                        //获取活动ID的值
                        val activityId =
                            uri.getQueryParameter("id").let {
                                // id wins; activityId is read only when id is null or empty.
                                if (it.isNullOrEmpty()) uri.getQueryParameter("activityId") else it
                            }
                        if (!activityId.isNullOrEmpty()) LinkDataEntity(
                            "jump", "web", url = uri.toString()
                        )
                        else null
                    } else if (this.contains("activity")) {
                        //获取活动ID的值
                        val activityId =
                            uri.getQueryParameter("id").let {
                                if (it.isNullOrEmpty()) uri.getQueryParameter("activityId") else it
                            }
                        if (!activityId.isNullOrEmpty()) LinkDataEntity(
                            "jump", "web", url = uri.toString()
                        )
                        else null
                    } else if (this.contains("flashsale")) {
                        LinkDataEntity(
                            "jump", "web", url = uri.toString()
                        )
                    } else if (this.contains("skulandingpage")) {

                        val skuId = uri.getQueryParameter("skuId")
                        if (!skuId.isNullOrEmpty()) LinkDataEntity(
                            "jump", "web", url = uri.toString()
                        )
                        else null
                    } else if (this.contains("lowest")) {
                        LinkDataEntity("jump", "orderCompensation")
                    } else uri.path?.lowercase()?.run {
                        if (this.contains("/bestsellers/rank")) {
                            LinkDataEntity("jump", "bestSellersRank")
                        } else if (this.contains("/bestsellers/detail")) {
                            // The detail route requires cateId; without it the result is null.
                            uri.getQueryParameter("cateId").run {
                                if (!this.isNullOrEmpty()) LinkDataEntity("jump", "bestSellersDetail", cateId = this) else null
                            }
                        } else null
                    }
                }
            }
            return linkData
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 给指定的string加上标记点
     */
    fun makeTextStyle(text: String?, conditions: List<String>?, bold: Boolean, color: Int): SpannableString {
        // Each condition is located only at its first occurrence. A condition missing from the
        // text has index -1, setSpan throws, and the empty catch skips it. Color is always applied
        // and bold only when requested, over the same range. For example, "Save 5 now" with ["5"]
        // styles index 5 to 6.
        if (text.isNullOrEmpty()) {
            return SpannableString("")
        }
        return SpannableString(text).apply {
            if (!conditions.isNullOrEmpty()) {
                val indexes = conditions.map {
                    val index = text.indexOf(it, startIndex = 0)
                    index to index + it.length
                }
                for (pair in indexes) {
                    try {
                        setSpan(
                            ForegroundColorSpan(color),
                            pair.first,
                            pair.second,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (bold) {
                            setSpan(StyleSpan(Typeface.BOLD), pair.first, pair.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * 获取JD.common统计的Page_ID
     */
    fun getPageId(context: Context): String {
        // Non-Activity contexts give "index". In HomeActivity, a fragment tag starting with
        // specialpage wins over the tab; the deals tab gives "deals" and any other tab gives
        // "index".
        if (context is Activity) {
            return when (context) {
                is HomeActivity -> if (context.getCurrentFragmentTag().startsWith("specialpage")) {
                    "specialpage"
                } else when (context.getCurrTab()) {
                    "TAB_TAG_HOME" -> "index"
                    "TAB_TAG_DEALS" -> "deals"
                    else -> "index"
                }
                is ActiveActivity -> "specialpage"
                else -> "index"
            }
        }
        return "index"
    }

    //把实体类转换成map集合
    fun entityToMap(obj: Any): HashMap<String, String> {
        // Reads the declared fields of the object's own class only, so inherited fields are left
        // out. A null value becomes the text "null", and a field that fails to read is skipped
        // after its stack trace is printed.
        val map = HashMap<String, String>()
        for (f in obj.javaClass.declaredFields) {
            try {
                val isAccessible = f.isAccessible
                f.isAccessible = true
                val fieldValue = f.get(obj)
                map[f.name] = fieldValue.toString()
                f.isAccessible = isAccessible
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return map
    }

    fun addParams(uri: Uri) {
        try {
            // Opaque URIs are skipped. utm values come from the params JSON when it has a
            // non-empty utm_source, otherwise from plain query parameters, never a mix of both.
            // Optional fields are added only when non-empty, and utm_refresh_tm records the time.
            // Results are saved and passed to JDAnalytics only when utm data was found, so a link
            // without utm_source keeps the earlier values. Exceptions are ignored.
            var region = ""
            val jsonObject = JSONObject()
            if (!uri.isOpaque) {
                val params = getJsonParamsFromUrl(uri)
                val json = try {
                    params?.let { JSONObject(it.trim()) }
                } catch (e: Exception) {
                    null
                }
                if (json != null) {
                    // optString gives "" when the JSON has no region field, which lets the query
                    // parameter fill it in below.
                    region = json.optString("region")
                    val utm_source = json.opt("utm_source")
                    if (utm_source != null && utm_source.toString().isNotEmpty()) {
                        jsonObject.put("utm_source", utm_source.toString())
                        jsonObject.put("utm_refresh_tm", System.currentTimeMillis().toString())
                        json.opt("utm_medium")?.let {
                            if (it.toString().isNotEmpty()) jsonObject.put("utm_medium", it.toString())
                        }
                        json.opt("utm_campaign")?.let {
                            if (it.toString().isNotEmpty()) jsonObject.put("utm_campaign", it.toString())
                        }
                        json.opt("utm_content")?.let {
                            if (it.toString().isNotEmpty()) jsonObject.put("utm_content", it.toString())
                        }
                        json.opt("utm_term")?.let {
                            if (it.toString().isNotEmpty()) jsonObject.put("utm_term", it.toString())
                        }
                    }
                }
                // The block runs only when the JSON supplied no region, and then assigns the
                // region from the query parameter.
                region.ifEmpty {
                    region = uri.getQueryParameter("region") ?: ""
                }
                // A region from a link sets mRegionCode directly, without the persistence or
                // tracking of setRegionCode, and emits a zip-code change so listeners re-read the
                // region.
                if (region.isNotEmpty()) {
                    mRegionCode = region
                    LocationUtil.emitZipCodeChange()
                }
                if (jsonObject.length() == 0) {
                    val utm_source = uri.getQueryParameter("utm_source")
                    if (utm_source != null && utm_source.isNotEmpty()) {
                        jsonObject.put("utm_source", utm_source)
                        jsonObject.put("utm_refresh_tm", System.currentTimeMillis().toString())
                        uri.getQueryParameter("utm_medium")?.let {
                            if (it.isNotEmpty()) jsonObject.put("utm_medium", it)
                        }
                        uri.getQueryParameter("utm_campaign")?.let {
                            if (it.isNotEmpty()) jsonObject.put("utm_campaign", it)
                        }
                        uri.getQueryParameter("utm_content")?.let {
                            if (it.isNotEmpty()) jsonObject.put("utm_content", it)
                        }
                        uri.getQueryParameter("utm_term")?.let {
                            if (it.isNotEmpty()) jsonObject.put("utm_term", it)
                        }
                    }
                }
            }
            if (jsonObject.length() > 0) {
                val jsonStr = jsonObject.toString()
                setUtmParams(jsonStr)
                JDAnalytics.setCommonExtraParams(jsonObject)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * The A/B value is tracked before it is stored; getConstructorAB returns null until the first
     * call.
     */
    fun setConstructorAB(origin: String) {
        ConstructorUtil.trackABTest(origin)
        mConstructorAB = origin
    }

    fun getConstructorAB() = mConstructorAB

    fun setLocation(location: LocationResult) {
        mLocation = location
    }

    fun getLocation() = mLocation

    fun setOneOrderSwitch(oneOrderSwitch: String) {
        this.oneOrderSwitch = oneOrderSwitch
    }

    fun getOneOrderSwitch() = oneOrderSwitch

    fun setJumpFromRegisterWithCode(fromRegisterWithCode: Boolean) {
        mFromRegisterWithCode = fromRegisterWithCode
    }

    fun getJumpFromRegisterWithCode() = mFromRegisterWithCode

    /**
     * Looks the field up on the named class only, not its superclasses. Any failure, such as a
     * wrong class name, a missing field, or obj of another class, gives null.
     */
    fun getObjParams(className: String, obj: Any, paramsName: String): Any? {
        try {
            val clazz = Class.forName(className)
            val field = clazz.getDeclaredField(paramsName)
            field.isAccessible = true
            return field.get(obj)
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * Uses the same lookup as getObjParams, and failures are silently ignored. After a successful
     * set, accessibility is set back to false.
     */
    fun changeObjParams(className: String, obj: Any, paramsName: String, newParams: Any) {
        try {
            val clazz = Class.forName(className)
            val field = clazz.getDeclaredField(paramsName)
            field.isAccessible = true
            field.set(obj, newParams)
            field.isAccessible = false
        } catch (ex: Exception) {
        }
    }

    /**
     * Sends the LBS config request. A response without data changes nothing; otherwise
     * getCommonSwitchConsumer updates the switches.
     */
    fun getCommonSwitch() {
        ApiFactory.getInstance().checkLbsConfig().subscribe { it.data?.let(getCommonSwitchConsumer::accept) }
    }

    /**
     * Kept in memory only, so it is true on each start until closeHomePermissionDialog runs.
     */
    private var showHomePermissionDialog = true

    fun getHomePermissionDialogSwitch() = showHomePermissionDialog

    fun closeHomePermissionDialog() {
        showHomePermissionDialog = false
    }

    /**
     * Returns the zip code from the last location lookup, or "". Unlike getRegionCode, it does not
     * consult the delivery address.
     */
    fun getLBSZpiCode(): String {
        return mLocationZipCode
    }

    fun getLBSRegion(): String {
        return mRegionCode
    }

    /**
     * Calls noteStateNotSaved on the FragmentManager through reflection. getMethod finds public
     * methods only, and any failure is just printed.
     */
    fun setFragmentStateSaved(fragmentManager: FragmentManager) {
        try {
            val noteStateNotSavedMethod = fragmentManager.javaClass.getMethod("noteStateNotSaved")
            noteStateNotSavedMethod.isAccessible = true
            noteStateNotSavedMethod.invoke(fragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares before assigning. Only a real change, including a change to or from null, emits
     * CartUtil.emitCartAdded(true).
     */
    fun setWarehouseId(id: String?) {
        val isEquals = mWarehouseId == id
        mWarehouseId = id
        if (!isEquals) {
            CartUtil.emitCartAdded(true)
        }
    }

    fun getWarehouseId() = mWarehouseId

    /** 直接读写当前仓，不触发购物车刷新（见 setWarehouseId） */
    @get:JvmName("warehouseId")
    @set:JvmName("warehouseId")
    var warehouseId: String?
        get() = mWarehouseId
        set(value) {
            mWarehouseId = value
        }

    fun setReportOrderId(id: Long) {
        lastOrderId = id
    }

    fun getReportOrderId(): Long? {
        return lastOrderId
    }

    fun getGoogleAppInstanceId(): String? {
        return appInstanceId
    }

    fun setGoogleAppInstanceId(id: String?) {
        appInstanceId = id
    }

    /**
     * The click id and pixel number are stored in preferences, unlike the order id and app
     * instance id kept in memory above.
     */
    fun setFbClickId(id: String?) {
        AppPreferences.preferences.put("fb_click_id", id)
    }

    fun setFbPixelNo(id: String?) {
        AppPreferences.preferences.put("fb_pixel_no", id)
    }

    fun getFbClickId(): String? {
        return AppPreferences.preferences.getString("fb_click_id", null)
    }

    fun getFbPixelNo(): String? {
        return AppPreferences.preferences.getString("fb_pixel_no", null)
    }

    /**
     * Decodes a fixed Base64 literal and builds a String with the platform default charset; the
     * swak property below returns the same value.
     */
    fun getSwak() = String(Base64.decode("d3hlYTBkNmViNmE4MjUwMjY0", Base64.DEFAULT))

    fun getSwas() = String(Base64.decode("OWJjYTY2NmE1ZThjNzBkMTI4YjNjZTc2NTU1ZDA1ZTg", Base64.DEFAULT))

    // Getter and property forms of the same values, both used by callers.
    fun getCurrentShowDialog() = currentShowDialog
    fun setCurrentShowDialog(value: String) { currentShowDialog = value }
    fun getRegistrationStopEntity() = registrationStopEntity
    fun setRegistrationStopEntity(value: RegistrationStopEntity?) { registrationStopEntity = value }
    fun setInterceptJoybuyH5Login(value: Boolean) { isInterceptJoybuyH5Login = value }
    /**
     * Each property's default JVM getter would have the same name and signature as the function it
     * wraps, for example getLocation, so JvmName gives each one a distinct name.
     */
    @get:JvmName("location") val location get() = getLocation()
    @get:JvmName("openNum") val openNum get() = getOpenNum()
    @get:JvmName("homePermissionDialogSwitch") val homePermissionDialogSwitch get() = getHomePermissionDialogSwitch()
    @get:JvmName("reportOrderId") val reportOrderId get() = getReportOrderId()
    @get:JvmName("language") val language get() = getLanguage()
    @get:JvmName("swak") val swak get() = getSwak()
    @get:JvmName("regionCode") val regionCode get() = getRegionCode()
    @get:JvmName("firstOpen") val isFirstOpen get() = isFirstOpen()
    @get:JvmName("newHome") val isNewHome get() = isNewHome()
    @get:JvmName("firstRequestPush") val isFirstRequestPush get() = isFirstRequestPush()
    @get:JvmName("fbClickId") val fbClickId get() = getFbClickId()
    @get:JvmName("fbPixelNo") val fbPixelNo get() = getFbPixelNo()
    @get:JvmName("registrationStopSwitch") val registrationStopSwitch get() = getRegistrationStopSwitch()
    @get:JvmName("joybuyCredentials") val joybuyCredentials get() = getJoybuyCredentials()
    @get:JvmName("jumpFromRegisterWithCode") val jumpFromRegisterWithCode get() = getJumpFromRegisterWithCode()

    /**
     * Only status 2 counts as stopped. A null entity or status maps to -1 and gives false.
     */
    fun getRegistrationStopSwitch(): Boolean {
        return (registrationStopEntity?.status ?: -1) == 2
    }

    /**
     * The value parameter is not declared as a property, so it cannot be read from a constant.
     * setRegionCode sends name.lowercase() instead, which spells the same text for all five
     * constants.
     */
    enum class RegionChangeType(value: String) {
        MANUAL("manual"),
        PICK_UP("pick_up"),
        DELIVERY("delivery"),
        GUIDE_MANUAL("guide_manual"),
        GUIDE_LOCATION("guide_location");
    }

}
