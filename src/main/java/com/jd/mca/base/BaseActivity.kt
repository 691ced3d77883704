/*
 * Base activity that every screen extends: it builds the view binding, forces the app language and
 * a fixed font scale, and manages status-bar styling, edge-to-edge padding and window dimming.
 * Lifecycle callbacks feed RxJava subjects, so callers observe resumes and activity results
 * through resumes() and activityResult() instead of overriding callbacks. The class also runs page
 * analytics, startup tracing, the loading dialog, coupon and prize overlays,
 * notification-permission requests, and hiding the keyboard when a tap lands outside the
 * registered input views. Saved instance state is serialized, gzip-compressed and stored under one
 * key, then expanded again on restore.
 */
package com.jd.mca.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.jd.mca.JDApplication
import com.jd.mca.R
import com.jd.mca.components.coupon.HomeCouponEntity
import com.jd.mca.main.SplashActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.PermissionUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.analytics.LogReport
import com.jd.mca.util.analytics.trace.BasePageStartupTrace
import com.jd.mca.util.analytics.trace.IMcaTrace
import com.jd.mca.util.analytics.trace.IPageStartupTrace
import com.jd.mca.util.analytics.trace.TraceCreate
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.ActivityPrizeLayoutView
import com.jd.mca.widget.HomeCouponView
import com.jd.mca.widget.LoadingDialog
import com.jd.un.push.fcm.JDPushManager
import com.jd.un.push.fcm.util.NotificationUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

@SuppressLint("Registered")
@Suppress("MemberVisibilityCanBePrivate")
open class BaseActivity<T : ViewBinding>(
    private val vb: (LayoutInflater) -> T,
    private var statusBarThemeForDayMode: Theme = Theme.LIGHT_ONLY,
    val pageId: String? = null,
    val pageParams: MutableMap<String, String> = mutableMapOf(),
    var trackPage: Boolean = true,
    private val fullScreen: Boolean = true,
    override val traceEnabled: Boolean = false,
    private val hintKeyBoardDelayTime: Long = 0L
) : AppCompatActivity(), IPageStartupTrace {

    /**
     * Value pushed to activityResult() subscribers; data is never null because onActivityResult
     * substitutes an empty Intent.
     */
    data class ActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent
    )

    /**
     * isLight is the status-bar style used in day mode; isAuto means updateStatusBarTheme(true)
     * flips it for night mode, e.g. LIGHT_AUTO gives a dark status bar at night, while LIGHT_ONLY
     * stays light.
     */
    enum class Theme(val isLight: Boolean, val isAuto: Boolean) {
        LIGHT_AUTO(true, true),
        DARK_AUTO(false, true),
        LIGHT_ONLY(true, false),
        DARK_ONLY(false, false),
    }

    /**
     * Created in onCreate from the vb factory; reading it earlier throws, because it is lateinit.
     */
    lateinit var mBinding: T
        protected set
    /**
     * PublishSubject does not replay, so a subscriber only sees resumes that happen after it
     * subscribes.
     */
    private val mResumeSubject: PublishSubject<Unit> = PublishSubject.create()
    private val mActivityResultSubject: PublishSubject<ActivityResult> = PublishSubject.create()

    protected var trace: IMcaTrace? = null

    /**
     * Night-mode state last seen, compared in onConfigurationChanged so that onUIModeChanged runs
     * only when the mode actually flips.
     */
    private var mIsLocalNightMode: Boolean = false
    private var lightStatusBarTheme: Boolean = true
    /**
     * Computed on first access and cached for the life of the activity.
     */
    val statusBarHeight by lazy { SystemUtil.getStatusBarHeight(this) }
    protected var activityPrizeView: ActivityPrizeLayoutView? = null
    private var homeCouponView: HomeCouponView? = null
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Starts as the constructor pageId; onResume sends it to analytics when non-null.
     */
    protected var mPageId: String? = pageId

    val keyboardShow = PublishSubject.create<Unit>()
    val keyboardHide = PublishSubject.create<Unit>()

    /**
     * Every context for this activity gets fontScale 1.0 and the locale from
     * CommonUtil.getLanguage(), so system font-size settings do not scale the layouts. On API 24+
     * the process-wide default LocaleList is also replaced.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = CommonUtil.getLanguage()
        // This is the Configuration object held by newBase's resources, edited in place before
        // createConfigurationContext copies it.
        val config: Configuration = newBase.resources.configuration
        config.fontScale = 1.0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(Locale(language))
            val localeList = LocaleList(Locale(language))
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
        } else {
            config.setLocale(Locale(language))
        }
        val context: Context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    /**
     * Order matters: the binding must exist before setContentView, and initData runs before
     * initView so views can use the loaded data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = vb(layoutInflater)
        setContentView(mBinding.root)
        if (traceEnabled && BasePageStartupTrace.traceEnabled) {
            trace = traceStart(this)
        }
        // Lets content draw under the status bar; the API 35+ branch in onStart adds the matching
        // padding.
        if (fullScreen) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        mIsLocalNightMode = isSystemNightMode()
        setLightStatusBarTheme(statusBarThemeForDayMode.isLight)
        initData()
        initView()
    }

    open fun initData() {}

    open fun initView() {}

    /**
     * Sets or clears only the light-status-bar bit and keeps the other systemUiVisibility flags,
     * such as the fullscreen flags from onCreate.
     */
    private fun setLightStatusBarTheme(isLight: Boolean) {
        lightStatusBarTheme = isLight
        val decorView = window.decorView
        if (lightStatusBarTheme) {
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility =
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    private fun isSystemNightMode(): Boolean {
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Only one coupon overlay exists at a time: the old one is hidden first, and the field is
     * cleared when the new view reports its layout cancelled.
     */
    fun showCouponAnimation(info: HomeCouponEntity) {
        val rootView = window.decorView as ViewGroup
        homeCouponView?.hideCouponAnimation()
        val couponView = HomeCouponView(this)
        couponView.onCancelLayout().to(RxUtil.autoDispose(this)).subscribe {
            homeCouponView = null
        }
        homeCouponView = couponView
        rootView.addView(couponView)
        homeCouponView?.showCouponAnimation(info)
    }

    fun showActivityPrizeAnimation(
        info: HomeCouponEntity,
        type: Int,
        externalOrderId: Long,
        payChannel: Int? = null
    ) {
        // A prize overlay replaces both the coupon overlay and any earlier prize overlay before a
        // new one is added to the decor view.
        homeCouponView?.hideCouponAnimation()
        activityPrizeView?.cancelLayout(0)
        val rootView = window.decorView as ViewGroup
        val prizeView = ActivityPrizeLayoutView(this)
        prizeView.onCancelLayout().to(RxUtil.autoDispose(this)).subscribe {
            activityPrizeView = null
        }
        activityPrizeView = prizeView
        rootView.addView(prizeView)
        activityPrizeView?.showPrizeAnimation(
            info,
            type,
            externalOrderId,
            payChannel
        )
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= 35) {
            // Edge-to-edge: pad the content for the status bar (unless the layout has its own) and the bottom system bar
            val view = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            val statusBarView = mBinding.root.findViewById<View?>(R.id.v_status_bar)
            // If the layout contains its own v_status_bar view, it already takes up the status-bar
            // space, so the top padding is 0.
            val statusHeight = if (statusBarView == null) statusBarHeight else 0
            // The listener returns the insets unchanged, so child views still receive them. The
            // bottom padding follows the system bars each time insets are dispatched.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val navBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                mBinding.root.setPadding(0, statusHeight, 0, navBars.bottom)
                insets
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mResumeSubject.onNext(Unit)
        // trackPage is cleared after the first report, so the page is tracked once per instance
        // unless a caller sets trackPage back to true.
        mPageId?.let {
            if (trackPage) {
                JDAnalytics.trackPage(it, pageParams)
                trackPage = false
            }
        }
        // The push SDK is told about the resume only once the application no longer needs push
        // initialisation.
        if (!(JDApplication.instance as JDApplication).needInitPush) {
            JDPushManager.onResume()
        }
        LogReport.logi {
            """
                ${this::class.simpleName} onResume
            """.trimIndent()
        }
    }

    override fun onPause() {
        super.onPause()
        homeCouponView?.hideCouponAnimation()
        LogReport.logi {
            """
                ${this::class.simpleName} onPause
            """.trimIndent()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty permissions or results array, as when the request was interrupted, returns
        // early without calling super or PermissionUtil.
        if (permissions.isEmpty() || grantResults.isEmpty()) return
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single denied permission makes the whole requestCode count as denied.
        if (grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            PermissionUtil.deny(requestCode)
        } else {
            PermissionUtil.grant(requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mActivityResultSubject.onNext(ActivityResult(requestCode, resultCode, data ?: Intent()))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isSystemNightMode = isSystemNightMode()
        // The stored mode is updated whatever the result, so repeated configuration changes in the
        // same mode do not trigger onUIModeChanged again.
        if (mIsLocalNightMode != isSystemNightMode) {
            onUIModeChanged(isSystemNightMode)
        }
        mIsLocalNightMode = isSystemNightMode
    }

    fun resumes(): Observable<Unit> = mResumeSubject

    fun activityResult(): Observable<ActivityResult> = mActivityResultSubject

    /**
     * Example: with DARK_AUTO and isNightMode true, the result is !false, a light status bar; with
     * DARK_ONLY it stays dark.
     */
    fun updateStatusBarTheme(isNightMode: Boolean) {
        setLightStatusBarTheme(
            if (statusBarThemeForDayMode.isAuto && isNightMode) {
                !statusBarThemeForDayMode.isLight
            } else {
                statusBarThemeForDayMode.isLight
            }
        )
    }

    /**
     * Replaces the day theme used by later night-mode updates, and applies it at once as if in day
     * mode.
     */
    fun updateStatusBarTheme(dayTheme: Theme) {
        statusBarThemeForDayMode = dayTheme
        setLightStatusBarTheme(dayTheme.isLight)
    }

    /**
     * The default handling restarts the app from SplashActivity in a cleared task, so every screen
     * is recreated with the new mode.
     */
    open fun onUIModeChanged(isNightMode: Boolean) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    fun recoverWindowAlpha() = setWindowAlpha(1f)

    /**
     * The change is applied after a 100 ms timer on the scheduler from RxUtil. Alpha 1 removes
     * FLAG_DIM_BEHIND and any other value adds it; the default 0.4 dims the window.
     */
    fun setWindowAlpha(alpha: Float = 0.4f) {
        Observable.timer(100, TimeUnit.MILLISECONDS)
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val lp = window.attributes
                lp.alpha = alpha
                if (alpha == 1f) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                window.attributes = lp
            }
    }

    /**
     * Does nothing once the activity is finishing or destroyed, and swallows any exception from
     * creating or showing the dialog.
     */
    fun showLoading(touchable: Boolean = true, autoDismissDelayMills: Long = 30 * 1000L) {
        try {
            if (isFinishing || isDestroyed) {
                return
            }
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
            mLoadingDialog = LoadingDialog(this).apply {
                setTouchable(touchable)
            }
            mLoadingDialog?.show()
            // The timer captures this particular dialog, so a timer left over from an earlier call
            // only dismisses its own, already replaced, dialog and not the current one. The
            // default is 30 000 ms.
            val dialog = mLoadingDialog
            Observable.timer(autoDismissDelayMills, TimeUnit.MILLISECONDS)
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    dialog?.dismiss()
                }
        } catch (ignore: Exception){

        }

    }

    /**
     * Only dismisses; the field keeps the dialog, so isLoading() then reports its isShowing state,
     * which is false.
     */
    fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    fun isLoading() = mLoadingDialog?.isShowing ?: false

    override fun onDestroy() {
        activityPrizeView?.cancelLayout(5)
        dismissLoading()
        super.onDestroy()
    }

    private val inputFocusViews = arrayListOf<View>()

    /**
     * An exception from normal dispatch is swallowed and reported as not handled (false). After
     * dispatch, on ACTION_UP, a focused EditText is registered once, and SystemUtil.hintKeyBoard
     * runs only when the touch falls outside every registered view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val result = try {
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
        if (ev?.action == MotionEvent.ACTION_UP) {
            val view = currentFocus
            if (view != null) {
                if (view is EditText) {
                    if (inputFocusViews.indexOf(view) == -1) {
                        inputFocusViews.add(view)
                    }
                }
                // Example: with two registered fields and the tap inside the second, the fold
                // yields false, so hintKeyBoard is not called.
                if (inputFocusViews.isNotEmpty() &&
                    inputFocusViews.fold(true) { init, current ->
                        init && canHideKeyboard(current, ev)
                    }
                ) {
                    SystemUtil.hintKeyBoard(view)
                }
            }
        }
        return result
    }

    /**
     * Lets subclasses add extra views, such as buttons next to a field, whose taps must not
     * trigger hintKeyBoard; exceptions thrown by the block are only printed.
     */
    fun addInputFocusViews(addView: MutableList<View>.() -> Unit) {
        try {
            addView(inputFocusViews)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receiver helper for addInputFocusViews blocks; a null view is skipped.
     */
    fun MutableList<View>.putView(v: View?) {
        v?.let {
            add(it)
        }
    }

    private fun canHideKeyboard(view: View, ev: MotionEvent): Boolean {
        return !SystemUtil.isTouchInView(view, ev)
    }

    /**
     * Creates and starts a trace only when this page and BasePageStartupTrace both enable tracing;
     * otherwise it returns whatever trace is already held, null on a fresh page.
     */
    override fun traceStart(context: Any?): IMcaTrace? {
        if (traceEnabled && BasePageStartupTrace.traceEnabled) {
            trace = TraceCreate.create(context)
            trace?.start()
        }
        return trace
    }

    /**
     * The network and stop calls are gated by the same two flags and do nothing when no trace was
     * created.
     */
    override fun traceNetworkStart() {
        if (traceEnabled && BasePageStartupTrace.traceEnabled) {
            trace?.traceNetworkStart()
        }
    }

    override fun traceNetworkStop() {
        if (traceEnabled && BasePageStartupTrace.traceEnabled) {
            trace?.traceNetworkStop()
        }
    }

    override fun traceStop() {
        if (traceEnabled && BasePageStartupTrace.traceEnabled) {
            trace?.stop()
        }
    }

    /**
     * The framework's bundle is serialized with ObjectOutputStream, gzip-compressed and stored
     * under COMPRESSED_STATE in a new Bundle passed to super. If serialization throws, whatever
     * bytes were written are still compressed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val compressedState: ByteArray?
        val bos = ByteArrayOutputStream()
        try {
            ObjectOutputStream(bos).use { out ->
                out.writeObject(outState)
                out.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val state = bos.toByteArray()
        compressedState = compress(state)
        val stateAsBundle = Bundle()
        stateAsBundle.putByteArray("COMPRESSED_STATE", compressedState)
        super.onSaveInstanceState(stateAsBundle)
    }

    /**
     * Returns null on an IOException, so a null array may be stored under the key; the stream is
     * closed in finally either way.
     */
    private fun compress(data: ByteArray): ByteArray? {
        val bos = ByteArrayOutputStream()
        return try {
            GZIPOutputStream(bos).use { gzipOutputStream ->
                gzipOutputStream.write(data)
                gzipOutputStream.finish()
            }
            bos.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            try {
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reverses onSaveInstanceState. If the key is missing or decompression fails, it returns
     * without calling super, so no state is restored.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val restoredCompressedState: Bundle? = savedInstanceState
        val compressedBundle = restoredCompressedState!!.getByteArray("COMPRESSED_STATE")
        var decompressedState: ByteArray? = null
        try {
            decompressedState = decompress(compressedBundle)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (decompressedState == null) {
            return
        }
        val bis = ByteArrayInputStream(decompressedState)
        try {
            // Any listed exception while reading or casting the object is printed and skips
            // super.onRestoreInstanceState.
            ObjectInputStream(bis).use { ois ->
                val bundle = ois.readObject() as Bundle
                super.onRestoreInstanceState(bundle)
            }
            bis.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun decompress(compressedData: ByteArray?): ByteArray? {
        return compressedData?.let {
            ByteArrayInputStream(it).use { bais ->
                ByteArrayOutputStream().use { baos ->
                    GZIPInputStream(bais).use { gzipInputStream ->
                        val buffer = ByteArray(1024)
                        var len: Int
                        // Reads 1024-byte chunks until read returns -1; e.g. 2500 decompressed
                        // bytes arrive as 1024, 1024 and 452.
                        while (gzipInputStream.read(buffer).also { len = it } != -1) {
                            baos.write(buffer, 0, len)
                        }
                        baos.toByteArray()
                    }
                }
            }
        }
    }

    /**
     * Registered in a field initializer, during construction and before the activity starts, which
     * AndroidX requires of registerForActivityResult. Every answer records the request through
     * CommonUtil.setRequestPush, and only a grant initialises push.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            CommonUtil.setRequestPush()
            if (isGranted) {
                (JDApplication.instance as? JDApplication)?.initJDPush()
            }
        }

    /**
     * 申请通知权限
     */
    fun requestNotificationsPermission() {
        // On API 33+ the runtime POST_NOTIFICATIONS permission applies: nothing happens when it is
        // granted, the system dialog is shown on the first request or when a rationale is due, and
        // otherwise the user is sent to the notification settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
            } else if (CommonUtil.isFirstRequestPush() || shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // 申请通知权限
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                //前往开启
                NotificationUtil.toOpenNotification(this)
            }
        }else {
            //前往开启
            if(!NotificationUtil.isNotificationOpen(this))
            // Below API 33 there is no runtime permission, so the settings screen is opened only
            // when notifications are turned off.
            NotificationUtil.toOpenNotification(this)
        }
    }
}
