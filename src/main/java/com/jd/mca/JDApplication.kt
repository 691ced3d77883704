/*
 * Bootstraps the process at startup: onCreate stores the application singleton, then runs a fixed
 * series of SDK and helper initialisers, several of which open Rx subscriptions that stay alive
 * for the whole process. The address, popup-switch and account-expiry pipelines do no work until
 * events emitted elsewhere in the app reach them. The activity lifecycle callbacks track the
 * foreground activity, forward resume and pause to Adjust, and adjust the Zendesk conversation
 * screen. Push setup is guarded by a flag so it runs at most once per process.
 */
package com.jd.mca

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.android.material.appbar.MaterialToolbar
import com.hjq.toast.ToastUtils
import com.jakewharton.rxbinding4.view.layoutChanges
import com.jd.baengine.BAEngine
import com.jd.baengine.BAEngineConfig
import com.jd.mca.account.AccountActivity
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.AppPreferences
import com.jd.mca.base.AppViewModel
import com.jd.mca.push.JDPushReceiver
import com.jd.mca.share.JdShare
import com.jd.mca.share.SharePlatform
import com.jd.mca.util.ActivityManagerUtil
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.ZendeskUtil
import com.jd.mca.util.analytics.AdjustAnalyticsUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.analytics.FacebookAnalyticsUtil
import com.jd.mca.util.analytics.FirebaseTrace
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.util.hasLogin
import com.jd.mca.util.jd.JDFingerUtil
import com.jd.mca.util.jd.JDLoginUtil
import com.jd.mca.util.logger.initLogger
import com.jd.mca.widget.RefreshHeaderView
import com.jd.mca.widget.textview.TypeFaces
import com.jd.un.push.fcm.JDPushManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlin.properties.Delegates

class JDApplication : Application() {
    /**
     * Created on first access rather than in onCreate, and bound to this application for the life
     * of the process.
     */
    val appViewModel: AppViewModel by lazy {
        AppViewModel(this)
    }

    companion object {
        /**
         * Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException.
         * The private setter means only this class can replace it.
         */
        @get:JvmName("instance")
        var instance: Application by Delegates.notNull()
            private set

        @JvmStatic
        fun getInstance(): Application = instance
    }


    /**
     * initJDPush sets this to false on its first run, so later calls register nothing.
     */
    var needInitPush: Boolean = true
    override fun onCreate() {
        super.onCreate()
        // Assigned before every other step, so helpers called below can reach the application
        // through instance without hitting the notNull failure.
        instance = this
        // Normally started by the SDKs' manifest providers; both calls return at once when they ran.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)

        FirebaseTrace.applicationOnCreate()
        AppPreferences.init(this)
        CommonUtil.addOpenNum()
        initFinger()
        ConstructorUtil.initSDK(this)
        initLogger(this, false)
        ToastUtils.init(this)
        JDLoginUtil.refreshA2()
        initJDAnalytics()
        initAppInfo()
        initMeta()
        initFirebase()
        initEventBus()
        initWebview()
        initLanguage()
        initRxjavaPlugins()
        initFirebaseLog()
        initShare()
        initActivityManager()
        initAccountSignInExpired()
        initZendesk()
        initAddress()
        initMigrationSwitchUpdate()
        AdjustAnalyticsUtil.initSDK(this)
        initJDPush()
        // 添加生命周期监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())

        // From Android P on, processes of one app may not share a WebView data directory. Any
        // process whose name differs from the package name gets its own suffix, and it must be set
        // before WebView is used in that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun initMeta() {
        FacebookAnalyticsUtil.initSDK(this)
    }

    private fun initFirebase() {
        FirebaseAnalyticsUtil.init()
    }

    // 账号过期相关，
    private fun initAccountSignInExpired() {
        // Each expired-session message logs the user out and opens the account screen with the
        // message as TAG_DATA. NEW_TASK is required when starting from an application context.
        // CLEAR_TASK drops the back stack, so screens from the expired session cannot be reached
        // with back.
        ApiFactory.instance
            .onAccountSignInExpired()
            .subscribe { msg: String ->
                LoginUtil.logout(this, false)
                val intent = Intent(this, AccountActivity::class.java)
                intent.putExtra("TAG_DATA", msg)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        // 重新登录后才处理下一次登录过期：同时失败的多个请求只打开一次登录页
        LoginUtil.logoutStateChanged().filter { CommonUtil.isLogin() }
            .subscribe { ApiFactory.instance.isHandleSignInProblem = false }
    }

    private fun initLanguage() {
        // Re-applies the stored language on every cold start.
        CommonUtil.setLanguage(this, CommonUtil.getLanguage())
    }

    private fun initFinger() {
        // 初始化风险SDK
        JDFingerUtil.initAsync(this)
    }

    private fun initZendesk() {
        ZendeskUtil.init(this, CommonUtil.getSystemLanguage())
    }

    private fun initAddress() {
        // Each address-update event checks login. When logged in it fetches the list, and
        // switchMap drops a fetch still in flight when a newer update arrives. When logged out it
        // clears the stored list and emits the response itself, and the empty stream leaves the
        // subscriber idle.
        AddressUtil.addressesUpdated().compose(RxUtil.getSchedulerComposer())
            .map {
                this@JDApplication.hasLogin()
            }
            .switchMap { hasAuth ->
                if (hasAuth) {
                    ApiFactory.instance.getDeliveryAddresses()
                } else {
                    AddressUtil.setDeliveryAddresses(this@JDApplication, emptyList())
                    AddressUtil.emitAddressListResponse()
                    Observable.empty()
                }
            }
            .subscribe { result ->
                result.data?.let {
                    // A response with null data keeps the previously stored list, but the
                    // broadcast below still fires.
                    AddressUtil.setDeliveryAddresses(this@JDApplication, it)
                }
                // 更新地址列表之后的广播
                AddressUtil.emitAddressListResponse()
            }
        // Fired once just after subscribing, so the address list is loaded at startup.
        AddressUtil.emitAddressesUpdated()
    }

    private fun initMigrationSwitchUpdate() {
        // A change of either the current address or the zip code re-requests the popup switch.
        // switchMap discards a request still running when another change arrives, and the result
        // is not consumed here.
        Observable.merge(
            AddressUtil.currentAddressChanged(),
            LocationUtil.onZipCodeChange()
        )
            .compose(RxUtil.getSchedulerComposer())
            .switchMap { ApiFactory.instance.getPopupSwitch() }
            .subscribe {
            }
    }

    private fun initRxjavaPlugins() {
        // The global RxJava error handler is installed only when the remote-config flag is on.
        // Otherwise RxJava's default handling of undeliverable errors stays in place.
        if (FirebaseRemoteConfigUtil.instance.crashPluginSwitch()) {
            RxJavaPlugins.setErrorHandler(RxPluginErrorConsumer)
        }
    }

    private fun initJDAnalytics() {
        BAEngine.getInstance().enableLog(false)
        // Trailing slashes are trimmed from the backend setting before the path is appended, so
        // "host/" and "host" both yield "host/log/sdk".
        BAEngine.getInstance().startWithConfig(
            this, BAEngineConfig.BAEngineBuilder()
                .appKey("YOUR_BAENGINE_APP_KEY")
                // the collector: the backend named by the mca.backend setting, else the given address
                .serverUrl(System.getProperty("mca.backend")?.let { "${it.trimEnd('/')}/log/sdk" } ?: "https://analytics.example/log/sdk")
                .debugUrl("http://analytics-debug.example/api/debug")
                .build()
        )
        BAEngine.getInstance().acceptPrivacyProtocol(true)
        // 区分账户
        val pin = CommonUtil.getPin(this)
        // An empty pin means nobody is logged in, so neither the analytics engine nor Firebase
        // receives an account.
        if (pin.isNotEmpty()) {
            val userInfo = mapOf("account" to pin)
            BAEngine.getInstance().setUserProperty(userInfo)
            BAEngine.getInstance().login(pin)
            FirebaseAnalyticsUtil.addBasicParams(pin)
        }
    }

    /**
     * Public, so it can be called again after startup. The flag makes the receiver registration
     * and push-manager init happen only once.
     */
    fun initJDPush() {
        if (needInitPush) {
            needInitPush = false
            registerPushReceiver()
            JDPushManager.init(this)
            CommonUtil.bindPushClientId()
        }
    }

    private fun registerPushReceiver() {
        // 注册广播接收器，接收消息数据
        // 新版api接收广播有所调整，需要主动声明广播注册Flag。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(JDPushReceiver(), IntentFilter().apply {
                addAction("com.jd.mca.msg.receiver.action")
            }, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(JDPushReceiver(), IntentFilter().apply {
                addAction("com.jd.mca.msg.receiver.action")
            })
        }
    }

    private fun initTypeface() {
        try {
            // Replaces the static Typeface.MONOSPACE via reflection, so views asking for monospace
            // get the app's normal typeface. Any failure leaves the system typeface in place.
            val typefaceField = Typeface::class.java.getDeclaredField("MONOSPACE")
            typefaceField.isAccessible = true
            typefaceField.set(null, TypeFaces.normalTypeFace)
        } catch (e: Exception) {
        }
    }

    private fun initEventBus() {
        // lifecycleObserverAlwaysActive lets observers receive events while their owner is in the
        // background. autoClear releases an event channel once it has no observers.
        LiveEventBus.config()
            .autoClear(true)
            .lifecycleObserverAlwaysActive(true)
    }

    private fun initAppInfo() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshHeaderView(context) } // 设置默认的RefreshHeader生成器

        // Called for its side effects; nothing is read back here.
        CommonUtil.getCommonSwitch() // 获取Switch配置
        ApiFactory.instance.getAppInfo()
            .doOnNext {
                it.data?.let { appInfo ->
                    val cookieAgreement = appInfo.cookieAgreement
                    val currentCookieAgreement = CommonUtil.getCookieAgreement()
                    // 如果当前无缓存或者缓存的版本号小于新版本号
                    if (
                        currentCookieAgreement != null
                        && cookieAgreement != null
                        && cookieAgreement.version > currentCookieAgreement.version
                    ) {
                        CommonUtil.setCookieAgreement(cookieAgreement)
                    } else if (currentCookieAgreement == null) {
                        CommonUtil.setCookieAgreement(cookieAgreement)
                    }
                }
            }
            .subscribe {
            }
    }

    private fun initWebview() {
    }

    private fun initFirebaseLog() {
    }

    private fun initShare() {
        // init share
        JdShare.registerPlatforms(this, SharePlatform.WeChat)
    }

    private fun initActivityManager() {
        // Given the application before the callbacks below start reporting the current activity.
        ActivityManagerUtil.setApplication(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                // The resumed activity becomes the current one. Adjust's session tracking relies
                // on these onResume and onPause calls arriving as a pair.
                ActivityManagerUtil.setCurrentActivity(activity)
                Adjust.onResume()
                // 特殊处理 Messages
                try {
                    // Matched by class name string. Dark status-bar icons are set, and on API 35
                    // and later the layout is padded by the status-bar height at the top. The
                    // bottom padding is the largest of the system-bar, cutout and keyboard insets,
                    // and it applies only when the conversation layout is present.
                    if (activity.javaClass.name == "zendesk.messaging.android.internal.conversationscreen.ConversationActivity") {
                        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                            val statusBarHeight = SystemUtil.getStatusBarHeight(applicationContext)
                            val mainLayout =
                                activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                            activity.findViewById<RelativeLayout?>(zendesk.messaging.R.id.zma_conversation_screen_conversation)
                                ?.let {
                                    ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { v, insets ->
                                        val systemBars =
                                            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                                        v.setPadding(0, statusBarHeight, 0, systemBars.bottom)
                                        return@setOnApplyWindowInsetsListener insets
                                    }
                                }
                        }
                    }
                    // back button problem
                    val contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
                    val topView = contentView.children.first() as ViewGroup
                    if (topView.childCount > 0) {
                        // Returns null outside the Zendesk conversation screen, so nothing else is
                        // touched.
                        val toolBar: MaterialToolbar? = activity.findViewById(zendesk.messaging.R.id.zuia_conversation_header_toolbar)
                        toolBar?.let { toolbar ->
                            // 布局变化时，若导航按钮图标与默认返回图标不一致，则替换为默认返回图标
                            val defaultDrawable =
                                toolbar.resources.getDrawable(com.jd.lib_webview.R.drawable.back_android, null)
                            (CommonUtil.getObjParams(
                                "androidx.appcompat.widget.Toolbar", toolbar, "mNavButtonView"
                            ) as? ImageView)?.let {
                                // The private navigation button is read by reflection. When its
                                // icon width differs from the default back icon, e.g. 64 px
                                // against 48 px, the icon is swapped; once the widths match, the
                                // filter passes nothing, so the swap does not repeat. The
                                // subscription is disposed with the activity's lifecycle.
                                it.layoutChanges()
                                    .filter { _ ->
                                        it.isAttachedToWindow && defaultDrawable.intrinsicWidth != it.drawable.intrinsicWidth
                                    }.to(RxUtil.autoDispose(activity as LifecycleOwner))
                                    .subscribe { _ ->
                                        it.setImageDrawable(defaultDrawable)
                                    }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onActivityPaused(activity: Activity) {
                // Paired with Adjust.onResume above.
                Adjust.onPause()
            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // 不能存在对象引用activity，会出现内存泄漏
            }
        })
    }
}
