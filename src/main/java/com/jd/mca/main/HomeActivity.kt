/*
 * Acts as the app's main screen: it hosts one top-level fragment per bottom tab, swaps them on tab
 * events, and routes intents, deferred deep links and sticky bus events to those tabs or to
 * InterfaceActivity. Tab fragments are created on first selection and then hidden or shown. Each
 * tab's child back stack holds its pushed pages, which the back handler pops before the
 * double-press exit logic applies. initData chains the home dialogs through DialogManagerUtil,
 * starting from requestUpdate in onResume. The extras TAG_NAV_TAB, TAG_URL and
 * TAG_JUMP_ACTIVITY_PAGE are read in initView, onNewIntent and onResume.
 */
package com.jd.mca.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import com.facebook.applinks.AppLinkData
import com.huawei.hms.ads.installreferrer.api.DeeplinkClient
import com.huawei.hms.ads.installreferrer.api.OnDeeplinkAcquiredListener
import com.jd.mca.R
import com.jd.mca.activity.ActiveFragment
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.LinkDataEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseNavigationFragment
import com.jd.mca.base.BasePageFragment
import com.jd.mca.bestseller.BestSellerCategoryFragment
import com.jd.mca.bestseller.BestSellerDetailFragment
import com.jd.mca.cart.CartFragment
import com.jd.mca.category.CategoryListFragment
import com.jd.mca.category.CategoryResultFragment
import com.jd.mca.center.fragment.CenterFragment
import com.jd.mca.center.fragment.OrderAgainFragment
import com.jd.mca.databinding.ActivityHomeBinding
import com.jd.mca.deals.DealsFragment
import com.jd.mca.flash.FlashListFragment
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.impact.ImpactConversionService
import com.jd.mca.impact.ImpactReqConversion
import com.jd.mca.impact.ImpactReqTrack
import com.jd.mca.impact.ImpactTrackService
import com.jd.mca.landing.LandingPageFragment
import com.jd.mca.landing.SimilarProductFragment
import com.jd.mca.main.widget.BottomTabView
import com.jd.mca.main.widget.UpdateJoybuyWindow
import com.jd.mca.product.ProductDetailFragment
import com.jd.mca.review.ReviewReplyListFragment
import com.jd.mca.search.SearchFragment
import com.jd.mca.search.SearchResultFragment
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.DialogManagerUtil
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.MessageUtil
import com.jd.mca.util.NotificationsUtils
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SearchUtil
import com.jd.mca.util.TimeUtil
import com.jd.mca.util.analytics.BugReport
import com.jd.mca.util.analytics.FirebaseTrace
import com.jd.mca.util.analytics.LogReport
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.hasLogin
import com.jd.mca.util.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.subjects.PublishSubject

class HomeActivity : BaseActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate, BaseActivity.Theme.DARK_ONLY),
    OnDeeplinkAcquiredListener {

    /**
     * Shared by every instance, so any code can ask the live HomeActivity to start an intent
     * without holding a reference to it.
     */
    companion object {
        /**
         * Longest gap, in milliseconds, between two back presses that still counts as a double
         * press and finishes the activity.
         */
        private const val EXIT_DURATION = 1000
        /**
         * A PublishSubject keeps nothing, so an intent pushed while no HomeActivity is subscribed
         * is dropped rather than queued.
         */
        private val startActivitySubject: PublishSubject<Intent> = PublishSubject.create()

        /**
         * Every HomeActivity subscribed in initData launches the intent with its own
         * startActivity.
         */
        fun startActivity(intent: Intent) {
            startActivitySubject.onNext(intent)
        }
    }

    /**
     * Created only when the Google deferred-link switch is on and no link is stored yet. It is
     * registered in onStart and unregistered in onStop, so it only hears changes while the
     * activity is started.
     */
    private var deepLinkListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    /**
     * Set once in initData and cleared on the first window focus. While true, onResume holds back
     * the update dialog so the notification request can go first.
     */
    private var showPermissionDialog = false
    /**
     * Set from TAG_JUMP_ACTIVITY_PAGE in onNewIntent and consumed in onResume, so the TAG_URL
     * webview opens at most once per new intent.
     */
    private var jumpActivityPage = false
    /**
     * Stays null unless the Google deferred-link switch is on, which makes the onStart and onStop
     * calls no-ops in that case.
     */
    private var preferences: SharedPreferences? = null
    private val mAppInfoSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Receives one event per back press that no tab page consumed. initView turns these events
     * into the toast-or-exit behaviour.
     */
    private val mBackSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Resolved on first access, so it must not be touched before the content view with bottom_view
     * exists.
     */
    private val bottomTabView: BottomTabView by lazy {
        findViewById(R.id.bottom_view)
    }
    /**
     * Built on first use. The dismiss listener restores the window alpha and, when the new-home
     * switch is on and this popup is the dialog on record, clears the record and finishes the
     * activity.
     */
    private val updateJoybuyWindow: UpdateJoybuyWindow by lazy {
        UpdateJoybuyWindow(this).apply {
            setOnDismissListener {
                recoverWindowAlpha()
                if (CommonUtil.jumpToNewHomeSwitch()
                    && CommonUtil.currentShowDialog == "app_upgrade_joybuy"
                ) {
                    CommonUtil.currentShowDialog = "none_dialog"
                    finish()
                }
            }
        }
    }

    override fun initData() {
        // Reports the current notification state as 0 for enabled and 1 for disabled.
        val areNotificationsEnabled = NotificationManagerCompat.from(this@HomeActivity).areNotificationsEnabled()
        val map = mapOf("permissions" to if (areNotificationsEnabled) 0 else 1)
        JDAnalytics.trackEvent("", "mca_push_permissions", map)
        // The prompt is due on the 3rd open and then every pushInterval opens, and only while
        // notifications are off. For example, with pushInterval 5 the qualifying openNum values
        // are 3, 8, 13 and so on. On Android 13 and later, once the first request has been made,
        // it also needs the system to say a rationale should be shown.
        showPermissionDialog = CommonUtil.openNum > 2 &&
                ((CommonUtil.openNum - 3) % FirebaseRemoteConfigUtil.instance.pushInterval).toInt() == 0 &&
                !NotificationsUtils.isNotificationEnabled(this@HomeActivity) &&
                if (CommonUtil.isFirstRequestPush || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    true
                } else {
                    @Suppress("DEPRECATION")
                    shouldShowRequestPermissionRationale(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }

        if (hasLogin()) MessageUtil.requestMessage()

        // The home dialogs form a chain, each subject firing when the previous step finishes.
        // After update, a logged-in user gets order review, then coupon, then the ad dialog. A
        // guest goes straight from update to the ad dialog.
        DialogManagerUtil.onUpdateSubject()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if (CommonUtil.isLogin()) {
                    DialogManagerUtil.requestOrderReview()
                } else {
                    DialogManagerUtil.requestHomeAdDialog()
                }
            }
        DialogManagerUtil.onReviewSubject()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if (CommonUtil.isLogin()) {
                    DialogManagerUtil.requestHomeCoupon()
                } else {
                    DialogManagerUtil.requestHomeAdDialog()
                }
            }
        DialogManagerUtil.onCouponSubject()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                DialogManagerUtil.requestHomeAdDialog()
            }

        // The ad dialog ends the chain, so its completion triggers nothing further.
        DialogManagerUtil.onAdSubject()
            .to(RxUtil.autoDispose(this))
            .subscribe {
            }
        // A sticky observer also receives the last value posted before this subscription. An
        // open-app link that arrived earlier is therefore still handled here.
        LiveEventBus
            .get("openapp.ochama", LinkDataEntity::class.java)
            .observeSticky(this) {
                // Events are ignored when the new-home-started switch is on or the value is null.
                if (!CommonUtil.jumpToNewHomeStartedSwitch() && it != null) {
                    // Four destination names map to tabs and relaunch this activity with
                    // TAG_NAV_TAB set. Any other destination falls through to the generic router
                    // below.
                    when (it.des) {
                        "cart" -> {
                            val intent = Intent(this@HomeActivity, HomeActivity::class.java)
                            intent.putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                            startActivity(intent)
                            return@observeSticky
                        }
                        "home" -> {
                            val intent = Intent(this@HomeActivity, HomeActivity::class.java)
                            intent.putExtra("TAG_NAV_TAB", "TAB_TAG_HOME")
                            startActivity(intent)
                            return@observeSticky
                        }
                        "deals" -> {
                            val intent = Intent(this@HomeActivity, HomeActivity::class.java)
                            intent.putExtra("TAG_NAV_TAB", "TAB_TAG_DEALS")
                            startActivity(intent)
                            return@observeSticky
                        }
                        "categories" -> {
                            val intent = Intent(this@HomeActivity, HomeActivity::class.java)
                            intent.putExtra("TAG_NAV_TAB", "TAB_TAG_CATEGORY")
                            startActivity(intent)
                            return@observeSticky
                        }
                    }
                    RouterUtil.handLink(this, it)
                }
            }

        LiveEventBus
            .get("impact_link", String::class.java)
            .observeSticky(this) {
                // Sticky as well, so an impact link posted before the activity existed is still
                // reported as an app open.
                if (FirebaseRemoteConfigUtil.instance.impactSwitch() && !CommonUtil.jumpToNewHomeStartedSwitch()) {
                    impactAppOpen(it)
                }
            }

        // Facebook Deferred Deeplink
        if (FirebaseRemoteConfigUtil.instance.fbDeferredAppLinkSwitch()
            && !CommonUtil.jumpToNewHomeStartedSwitch()
        ) {
            // The SDK calls back with null when there is no deferred link. Only a link with a
            // target URI opens InterfaceActivity and logs the Facebook source.
            AppLinkData.fetchDeferredAppLinkData(this) {
                it?.targetUri?.let { uri ->
                    val intent = Intent(this, InterfaceActivity::class.java)
                    intent.data = uri
                    startActivity(intent)

                    JDAnalytics.trackEvent(
                        "index",
                        "deferred_app_link",
                        mapOf("deeplink" to uri.toString(), "source" to "facebook")
                    )
                }
            }
        }

        // Google Deferred Deeplink
        if (FirebaseRemoteConfigUtil.instance.gaDeferredAppLinkSwitch()
            && !CommonUtil.jumpToNewHomeStartedSwitch()
        ) {
            // The preference file and the "deeplink" key are shared with jumpDeeplink, which
            // writes an empty value back once a link is consumed.
            preferences =
                getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
            // A link that is already stored is used at once. Otherwise a change listener waits for
            // one to be written while the activity is started.
            val deeplink = preferences?.getString("deeplink", "") ?: ""
            if (deeplink.isEmpty()) {
                // Clearing the value in jumpDeeplink also fires this listener, but with an empty
                // string, which jumpDeeplink ignores.
                deepLinkListener = SharedPreferences.OnSharedPreferenceChangeListener { shared, key ->
                    if ("deeplink" == key) {
                        val str = shared.getString(key, "")
                        jumpDeeplink(str ?: "")
                    }
                }
            } else {
                jumpDeeplink(deeplink)
            }
        }

        // Huawei Deeplink
        if (FirebaseRemoteConfigUtil.instance.hwDeferredAppLinkSwitch()
            && !CommonUtil.jumpToNewHomeStartedSwitch()
        ) {
            // This activity is the acquired-link listener, so launchDeeplink is called with the
            // result. Any failure from request() is swallowed, which leaves the home screen
            // unaffected.
            val client = DeeplinkClient(this, this)
            try {
                client.request()
            } catch (ignore: Throwable) {
            }
        }

        // Install attribution is reported only on the app's first open, and only when the impact
        // switch is on.
        if (CommonUtil.isFirstOpen() && FirebaseRemoteConfigUtil.instance.impactSwitch()) {
            impactAppInstall()
        }

        // This is the receiving end of the companion's startActivity. It is disposed with the
        // activity, so intents stop being handled once it is gone.
        startActivitySubject
            .to(RxUtil.autoDispose(this))
            .subscribe {
                startActivity(it)
            }

        // When popupRegion is true, the upgrade popup is shown once, if the dialog arbiter allows
        // it, and after-sale pages are told to close. Any other value, including null, dismisses a
        // showing popup and clears the dialog record if it still names this popup.
        CommonUtil.onEmitMigrationSwitch()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if (it.popupRegion == true) {
                    if (!updateJoybuyWindow.isShowing && AppDialogUtil.canShowDialog("app_upgrade_joybuy")) {
                        updateJoybuyWindow.show(it.popupImage, mBinding.root)
                    }
                    CommonUtil.emitCloseAfterSalePages()
                } else if (updateJoybuyWindow.isShowing) {
                    updateJoybuyWindow.dismiss()
                    if(CommonUtil.currentShowDialog == "app_upgrade_joybuy") {
                        CommonUtil.currentShowDialog = "none_dialog"
                    }
                }
            }
    }

    /**
     * Pairs with the registration in onStart, so preference changes are not handled while the
     * activity is stopped.
     */
    override fun onStop() {
        super.onStop()
        preferences?.unregisterOnSharedPreferenceChangeListener(deepLinkListener)
    }

    /**
     * Empty strings are ignored. This covers both "no link" and the listener echo caused by the
     * reset below.
     */
    private fun jumpDeeplink(str: String) {
        if (str.isNotEmpty()) {
            val preferences =
                getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
            // The stored link is cleared before navigating, so a later start or listener call does
            // not replay the same link.
            preferences?.edit()?.putString("deeplink", "")?.apply()

            val uri = Uri.parse(str)
            uri?.let {
                val intent = Intent(this, InterfaceActivity::class.java)
                intent.data = it
                startActivity(intent)
            }

            JDAnalytics.trackEvent("index", "deferred_app_link", mapOf("source" to "google", "deeplink" to str))
        }
    }

    /**
     * Focus loss is ignored. The first gain of focus decides the permission request and clears the
     * flag, so the request is tried at most once per initData.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) return
        if (showPermissionDialog && CommonUtil.homePermissionDialogSwitch) {
            requestNotificationsPermission()
        }
        showPermissionDialog = false
    }

    /**
     * The popup-switch request is fired on each resume, and its result is not used here.
     */
    override fun onResume() {
        super.onResume()
        ApiFactory.instance.getPopupSwitch()
            .to(RxUtil.autoDispose(this))
            .subscribe {
            }

        // The dialog chain starts from requestUpdate unless the activity was relaunched for a
        // language change, the user arrived from registration with a code, or a notification
        // prompt is pending with the home permission switch on.
        if (!intent.getBooleanExtra("TAG_CHANGE_LANGUAGE", false)
            && !CommonUtil.jumpFromRegisterWithCode
            && (!showPermissionDialog || !CommonUtil.homePermissionDialogSwitch)
        ) {
            DialogManagerUtil.requestUpdate()
        }
        // TAG_URL opens a webview only when onNewIntent also set jumpActivityPage. The flag is
        // then cleared so a later resume does not reopen it.
        val url: String = intent?.getStringExtra("TAG_URL") ?: ""
        if (url.isNotEmpty() && jumpActivityPage) {
            RouterUtil.goWebview(url)
            jumpActivityPage = false
        }
    }

    /**
     * Opens the URL directly and clears the pending flag, so onResume will not open a TAG_URL
     * webview afterwards.
     */
    fun searchJumpPage(url: String) {
        RouterUtil.goWebview(url)
        jumpActivityPage = false
    }

    /**
     * Registering a null listener is skipped because preferences is null whenever no listener was
     * created.
     */
    override fun onStart() {
        super.onStart()
        preferences?.registerOnSharedPreferenceChangeListener(deepLinkListener)
        LocationUtil.getLocation(this, false)
    }

    /**
     * Returns the name of the top entry in the current tab's child back stack. The result is ""
     * when the tab has no fragment or no pushed pages.
     */
    fun getCurrentFragmentTag(): String {
        supportFragmentManager.findFragmentByTag(getCurrTab())?.let f@{ fragment ->
            val fgrManager = fragment.childFragmentManager
            if (fgrManager.backStackEntryCount > 0) {
                return fgrManager.getBackStackEntryAt(fgrManager.backStackEntryCount - 1)
                    .name ?: ""
            }
            return@f
        }
        return ""
    }

    override fun initView() {
        // Back first pops a page from the current tab's child stack. Only when the tab has no
        // pushed pages, or no tab fragment exists, is the press sent to mBackSubject for the exit
        // logic.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                supportFragmentManager.findFragmentByTag(getCurrTab())?.let f@{ fragment ->
                    val fgrManager = fragment.childFragmentManager
                    if (fgrManager.backStackEntryCount > 0) {
                        // With two or more pages, the one just below the top becomes visible after
                        // the pop, so it is told to resume before the pop runs.
                        if (fgrManager.backStackEntryCount > 1) {
                            val tag = fgrManager.getBackStackEntryAt(fgrManager.backStackEntryCount - 2).name
                            fgrManager.findFragmentByTag(tag)?.let {
                                if (it is BasePageFragment<*>) {
                                    it.backStackResume()
                                }
                            }
                        }
                        // popBackStack is asynchronous. A failure is only logged, and loading is
                        // dismissed either way.
                        CommonUtil.setFragmentStateSaved(fgrManager)
                        try {
                            fgrManager.popBackStack()
                        } catch (e: Exception) {
                            JDAnalytics.trackEvent(
                                "homeActivity", "app_error", mapOf(
                                    "method" to "click_popBackStack",
                                    "fragment" to fragment.tag.toString()
                                )
                            )
                        }
                        dismissLoading()
                        return@f
                    }
                    mBackSubject.onNext(Unit)
                } ?: run {
                    mBackSubject.onNext(Unit)
                }
            }
        })

        // timeInterval gives each press the time in milliseconds since the previous one. skip(1)
        // drops the first value, which measures from subscription rather than from a press.
        mBackSubject.timeInterval()
            .map {
                return@map it.time()
            }
            .let {
                // Any press that comes less than EXIT_DURATION after the one before finishes the
                // activity. For example, presses at 0 ms and 600 ms exit, while presses at 0 ms
                // and 1500 ms do not.
                it.skip(1)
                    .filter { e ->
                        return@filter e < EXIT_DURATION
                    }
                    .to(RxUtil.autoDispose(this))
                    .subscribe {
                        finish()
                    }
                // Every press shows the exit hint until the first quick second press. That press
                // ends this stream, so the exit press itself shows no toast.
                it.takeUntil(
                    it.skip(1)
                        .filter { e ->
                            return@filter e < EXIT_DURATION
                        }
                )
                    .to(RxUtil.autoDispose(this))
                    .subscribe {
                        toast(getString(R.string.home_exit_toast))
                    }
            }

        initTabView()

        // A first launch without a tab extra opens Home. Passing force is accepted but the tab is
        // reset regardless.
        val tab: String = intent?.getStringExtra("TAG_NAV_TAB") ?: "TAB_TAG_HOME"
        resetNavigateTab(tab, true)

        // A true event reloads the full cart list. The count sums purchaseQuantities over status-1
        // SKUs in every promo group, and all SKUs are emitted. For example, groups holding [qty 2
        // status 1, qty 1 status 0] and [qty 3 status 1] give a count of 5 and 3 SKUs.
        CartUtil.cartAdded()
            .filter {
                return@filter it
            }
            .switchMap {
                return@switchMap ApiFactory.instance
                    .getCartList(emptyList())
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                it.first.data?.suitPromoInfoList?.let { res ->
                    val datas: ArrayList<CartSku> = ArrayList()
                    res.forEach {
                        datas.addAll(it.singlePromoInfoList)
                    }
                    var count = 0
                    // Only status-1 SKUs count toward the badge, while the SKU list emitted below
                    // includes every status.
                    datas.filter { s -> s.status == 1 }
                        .forEach { cart ->
                            count += cart.purchaseQuantities
                        }
                    CartUtil.emitCartCount(count)
                    it.first.data?.discountTotalPrice?.let { price ->
                        CartUtil.emitCartPrice(price.toFloat())
                    }
                    val pros: ArrayList<CartSku> = ArrayList()
                    res.forEach {
                        pros.addAll(it.singlePromoInfoList)
                    }
                    CartUtil.emitCartSkus(pros)
                }
            }

        // A false event only needs the badge, so the lighter cart-data call supplies totalNum.
        CartUtil.cartAdded()
            .filter {
                return@filter !it
            }
            .switchMap {
                return@switchMap ApiFactory.instance
                    .getCartData(emptyList())
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                it.data?.let { res ->
                    CartUtil.emitCartCount(res.totalNum)
                }
            }

        // The message-language request runs only for a logged-in user, and its result is not used
        // here.
        if (CommonUtil.isLogin()) {
            ApiFactory.instance
                .setMessageLanguage()
                .to(RxUtil.autoDispose(this))
                .subscribe {
                }
        }
        LogReport.reportKeyValue()
    }

    /**
     * setIntent makes onResume read the new TAG_URL. An intent without a tab extra leaves the
     * current tab alone once any tab fragment exists.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val tab: String = intent.getStringExtra("TAG_NAV_TAB") ?: ""
        resetNavigateTab(tab, false)
        jumpActivityPage = intent.getBooleanExtra("TAG_JUMP_ACTIVITY_PAGE", false)
    }

    /**
     * Moves the bottom bar and then switches fragments with clearBackStock true, so the target tab
     * opens at its root page.
     */
    private fun resetNavigateTab(navTag: String = "", force: Boolean = false) {
        val tab: String = getAndCheckNavTag(navTag)
        if (tab.isNotEmpty()) {
            bottomTabView.navigateTab(tab)
            onTabChangedInner(tab, true)
        }
    }

    /**
     * Stays true until onTabChangedInner adds the first tab fragment. While true, an empty tag is
     * replaced by Home and reported.
     */
    private var isFragmentStackEmpty = true

    /**
     * Returns the given tag unchanged, except that an empty tag becomes Home before any tab
     * fragment exists. After that an empty tag stays empty, so callers skip navigation.
     */
    @Suppress("SameParameterValue")
    private fun getAndCheckNavTag(tag: String = ""): String {
        var navTag = tag
        try {
            if (navTag.isEmpty() && isFragmentStackEmpty) {
                BugReport.homeError(navTag, bottomTabView.currentTag)
                navTag = "TAB_TAG_HOME"
            }
        } catch (throwable: Throwable) {
        }
        return navTag
    }

    /**
     * Builds a fresh fragment for one of the five tab keys and returns null for anything else, so
     * nothing is added for an unknown key.
     */
    private fun getFragmentByTab(tab: String): BaseNavigationFragment<*>? {
        return when (tab) {
            "TAB_TAG_HOME" -> {
                HomeFragment.newInstance()
            }
            "TAB_TAG_DEALS" -> {
                DealsFragment.newInstance()
            }
            "TAB_TAG_CATEGORY" -> {
                CategoryListFragment.newInstance()
            }
            "TAB_TAG_CART" -> {
                CartFragment.newInstance()
            }
            "TAB_TAG_MORE" -> {
                CenterFragment.newInstance()
            }
            else -> {
                null
            }
        }
    }

    /**
     * Fixes the set and order of tab keys. These keys are also the fragment tags and the saved
     * back-stack names.
     */
    private val tabItemKeys: List<String> by lazy {
        return@lazy mutableListOf<String>().apply {
            add("TAB_TAG_HOME")
            add("TAB_TAG_DEALS")
            add("TAB_TAG_CATEGORY")
            add("TAB_TAG_CART")
            add("TAB_TAG_MORE")
        }
    }

    /**
     * An unknown tab falls back to Home. Each existing tab fragment is shown or hidden, and the
     * selected one is created and added only if missing. The work is one transaction committed
     * allowing state loss, so it can run after state is saved. Any throwable is printed and
     * reported.
     */
    private fun onTabChangedInner(currentTab: String, clearBackStock: Boolean = false) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            val tab = if (tabItemKeys.contains(currentTab)) currentTab else "TAB_TAG_HOME"
            tabItemKeys.forEach forE@{ key ->
                supportFragmentManager.findFragmentByTag(key)?.let {
                    if (tab == key) {
                        // With clearBackStock, every pushed page of the selected tab is popped
                        // synchronously, including the bottom entry, so the tab shows its root
                        // page.
                        if (clearBackStock && it.childFragmentManager.backStackEntryCount > 0) {
                            CommonUtil.setFragmentStateSaved(it.childFragmentManager)
                            try {
                                it.childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            } catch (e: Exception) {
                                JDAnalytics.trackEvent("HomeActivity",
                                    "app_error",
                                    mapOf("method" to "popBackStackImmediate", "fragment" to it.tag.toString()))
                            }
                        }
                        transaction.show(it)
                        // Restores the activity-level back stack saved under this tab's key, and
                        // the else branch saves the stacks of the other tabs. Each tab therefore
                        // keeps its own history across switches.
                        supportFragmentManager.restoreBackStack(key)
                    } else {
                        transaction.hide(it)
                        supportFragmentManager.saveBackStack(key)
                    }
                } ?: let e@{
                    // Only the selected key creates a fragment. The fragment is tagged with its
                    // key so later findFragmentByTag calls locate it.
                    if (tab == key) {
                        getFragmentByTab(key)?.let {
                            transaction.add(R.id.main_content_view, it, key)
                            isFragmentStackEmpty = false
                        }
                    }
                }
            }
            transaction.commitAllowingStateLoss()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            com.jd.mca.ext.BugReport.throwable(throwable, "HomeActivity")
        }
    }

    /**
     * Wires the bottom bar's streams onto the scheduler composer. A plain tab tap switches
     * fragments without clearing that tab's stack.
     */
    private fun initTabView() {
        bottomTabView
            .navigates()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                onTabChangedInner(it)
            }
        // The reset stream names a tab whose child pages are popped inclusively, returning it to
        // its root page. The error event labels this the double-click case.
        bottomTabView.resetChildFragment()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                supportFragmentManager.findFragmentByTag(it)?.let f@{ fragment ->
                    dismissLoading()
                    val fgrManager = fragment.childFragmentManager
                    if (fgrManager.backStackEntryCount > 0) {
                        CommonUtil.setFragmentStateSaved(fgrManager)
                        try {
                            fgrManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        } catch (e: Exception) {
                            JDAnalytics.trackEvent(
                                "HomeActivity", "app_error", mapOf(
                                    "method" to "doubleClick_popBackStackImmediate",
                                    "fragment" to fragment.tag.toString()
                                )
                            )
                        }
                    }
                    return@f
                }
            }

        // Every value pushed to mAppInfoSubject refetches app info. switchMap keeps only the
        // latest request.
        mAppInfoSubject
            .compose(RxUtil.getSchedulerComposer())
            .switchMap {
                return@switchMap ApiFactory.instance
                    .getAppInfo()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
            }
    }

    /**
     * The tab view is cleared and the popup dismissed before super.onDestroy, while the window and
     * views still exist.
     */
    override fun onDestroy() {
        bottomTabView.clear()
        updateJoybuyWindow.dismiss()
        super.onDestroy()
    }

    /**
     * super.onCreate and the launch analytics share one try block, so an exception from any of
     * them is caught and dropped without further action.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // The open event is logged only when the app was opened manually, with is_first "1" on
            // the first open.
            if (CommonUtil.isManuallyOpen) {
                JDAnalytics.trackEvent("", "mca_open_app_or_pc", mapOf("source" to "0",
                    "is_first" to if (CommonUtil.isFirstOpen()) "1" else "0"))
            }

            FirebaseTrace.homeActivityOnCreate(intent)
            //add page load event
            JDAnalytics.trackEvent(pageId, "test_home_load")
            FirebaseAnalyticsUtil.trackEvent("test_home_load")
        } catch (e: Exception) {

        }
    }

    /**
     * The install track is posted with an ISO timestamp and a numeric string derived from it. Its
     * reply feeds the install event, a follow-up conversion and an optional landing-page jump. The
     * source is "impact" only when a non-empty clickId came back.
     */
    private fun impactAppInstall() {
        val eventDate = TimeUtil.getISOTime()
        ApiFactory.instance.getService(ImpactTrackService::class.java)
            .postAppInstall(
                ImpactReqTrack(
                    0,
                    0,
                    0,
                    eventDate,
                    CommonUtil.getNumberString(eventDate),
                    null
                )
            )
            .compose(RxUtil.getSchedulerComposer())
            .compose(ApiFactory.instance.getImpactResultComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent(
                    pageId,
                    "impact_install",
                    mapOf(
                        "clickId" to it.data?.clickId,
                        "source" to if (it.data?.clickId?.isNotEmpty() == true) "impact" else "other"
                    )
                )

                //Install Event
                it.data?.clickId?.let { clickId ->
                    CommonUtil.setImpactClickId(clickId)
                    // A returned clickId is stored, then a conversion is posted with the same
                    // timestamp and clickId. It is logged only when the reply carries no error.
                    ApiFactory.instance.getService(ImpactConversionService::class.java)
                        .postConversion(
                            ImpactReqConversion(
                                0,
                                34807,
                                0,
                                eventDate,
                                CommonUtil.getNumberString(eventDate),
                                clickId,
                                null,
                                null,
                                null
                            )
                        )
                        .compose(RxUtil.getSchedulerComposer())
                        .compose(ApiFactory.instance.getImpactResultComposer())
                        .to(RxUtil.autoDispose(this))
                        .subscribe {
                            if (it.error == null) {
                                JDAnalytics.trackEvent(
                                    pageId,
                                    "impact_conversion_install",
                                    mapOf("clickId" to clickId)
                                )
                            }

                        }
                }

                // A landing page in the reply has its parameters recorded and, when it parses into
                // link data, is routed like any other in-app link.
                it.data?.landingPage?.let { url ->
                    CommonUtil.addParams(Uri.parse(url))
                    Uri.parse(url)?.let { uri ->
                        CommonUtil.getLinkData(uri)?.let { data ->
                            RouterUtil.handLink(this, data)
                        }
                    }
                }
            }
    }

    /**
     * Reports an app open for the impact link, with the same timestamp pair as the install track.
     * The open event is logged only on an error-free reply. The clickId is stored and the landing
     * page routed regardless of the error.
     */
    private fun impactAppOpen(url: String) {
        val eventDate = TimeUtil.getISOTime()
        ApiFactory.instance.getService(ImpactTrackService::class.java)
            .postAppOpen(
                ImpactReqTrack(
                    0,
                    0,
                    0,
                    eventDate,
                    CommonUtil.getNumberString(eventDate),
                    url
                )
            )
            .compose(RxUtil.getSchedulerComposer())
            .compose(ApiFactory.instance.getImpactResultComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if (it.error == null) {
                    JDAnalytics.trackEvent(
                        pageId,
                        "impact_open",
                        mapOf("url" to url, "clickId" to (it.data?.clickId ?: ""))
                    )
                }

                it.data?.clickId?.let { clickId ->
                    CommonUtil.setImpactClickId(clickId)
                }

                it.data?.landingPage?.let { url ->
                    CommonUtil.addParams(Uri.parse(url))
                    Uri.parse(url)?.let { uri ->
                        CommonUtil.getLinkData(uri)?.let { data ->
                            RouterUtil.handLink(this, data)
                        }
                    }
                }
            }
    }

    /**
     * The tag of the tab the bottom bar currently shows. The jump methods use it to find the
     * fragment that receives new pages.
     */
    fun getCurrTab(): String {
        return bottomTabView.currentTag
    }

    /**
     * Like every jump method below, it pushes a page onto the current tab's navigation fragment
     * under a fixed page name. It does nothing when the current tag is empty or not a tab key, or
     * when no navigation fragment with that tag exists.
     */
    fun jumpCategoryPage(id: Long) {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        CategoryResultFragment.newInstance(id), "goodslist"
                    )
                }
            }
        }
    }

    /**
     * The five arguments are passed unchanged to the new ActiveFragment page.
     */
    fun jumpActivityPage(
        id: String,
        title: String,
        isShare: Boolean,
        skuId: Long,
        searchCode: String
    ) {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        ActiveFragment.newInstance(
                            id,
                            title,
                            isShare,
                            skuId,
                            searchCode
                        ), "specialpage"
                    )
                }
            }
        }
    }

    fun jumpOrderAgainPage() {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        OrderAgainFragment.newInstance(), "orderagain"
                    )
                }
            }
        }
    }

    fun jumpProductDetail(skuId: Long, skuName: String, imgUrl: String, keyWord: String) {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        ProductDetailFragment.newInstance(skuId, skuName, imgUrl, keyWord),
                        "goodsdetail"
                    )
                }
            }
        }
    }

    /**
     * Opens the search page inside the current tab under the page name "goodsdetail".
     */
    fun jumpSearch(keyword: String, source: String, pageId: String, batchId: Long, promotionId: Long, catId: Long, dealsId: Long, originKey: String, defaultWord: String) {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        SearchFragment.newInstance(keyword, source, pageId, batchId, promotionId, catId, dealsId, originKey, defaultWord),
                        "goodsdetail"
                    )
                }
            }
        }
    }

    /**
     * The optional keyword callback is passed on to the result page, and null is allowed.
     */
    fun jumpSearchResult(keyword: String, source: String, pageId: String, batchId: Long, promotionId: Long, catId: Long, dealsId: Long, originKey: String, callback: SearchUtil.KeyWordCallback? = null) {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        SearchResultFragment.newInstance(keyword, source, pageId, batchId, promotionId, catId, dealsId, originKey, callback),
                        "goodsdetail"
                    )
                }
            }
        }
    }

    fun jumpFlashList(skuId: Long, sunnyCategoryId: Long) {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        FlashListFragment.newInstance(skuId, sunnyCategoryId), "flash"
                    )
                }
            }
        }
    }

    fun jumpBestSellerCategoryPage() {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        BestSellerCategoryFragment.newInstance(), "Bestsellers_Main"
                    )
                }
            }
        }
    }

    fun jumpBestSellerSkuPage(cateId: String, title: String) {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        BestSellerDetailFragment.newInstance(cateId, title), "Bestsellers_Sub"
                    )
                }
            }
        }
    }

    fun jumpLandingPage(skuId: Long) {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        LandingPageFragment.newInstance(skuId), "skulandingpage"
                    )
                }
            }
        }
    }

    /**
     * Only skuId is required. The remaining values default to null and are passed on unchanged.
     */
    fun jumpSimilarProductPage(
        skuId: Long,
        sku: AggregateSku? = null,
        keyword: String? = null,
        phraseKeyword: String? = null,
        batchId: String? = null,
        promoId: String? = null
    ) {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        SimilarProductFragment.newInstance(skuId, sku, keyword, phraseKeyword, batchId, promoId),
                        "similarproduct"
                    )
                }
            }
        }
    }

    fun jumpReviewReplyListPage(skuId: Long, commentId: Long) {
        val tag = getCurrTab()
        if (tag.isNotEmpty() && tabItemKeys.contains(tag)) {
            supportFragmentManager.findFragmentByTag(tag)?.let f@{ fragment ->
                if (fragment is BaseNavigationFragment<*>) {
                    fragment.addPageFragment(
                        ReviewReplyListFragment.newInstance(skuId, commentId),
                        "goodsReviewReplyList"
                    )
                }
            }
        }
    }

    /**
     * Huawei's deep-link callback opens InterfaceActivity and logs the Huawei source. It does this
     * only for a non-null link while the new-home-started switch is off.
     */
    override fun launchDeeplink(link: Uri?): Boolean {
        if (!CommonUtil.jumpToNewHomeStartedSwitch() && link != null) {
            val intent = Intent(this, InterfaceActivity::class.java)
            intent.data = link
            startActivity(intent)

            JDAnalytics.trackEvent(
                "index",
                "deferred_app_link",
                mapOf("source" to "huawei", "deeplink" to link.toString())
            )
        }
        // False is returned whether or not a link was opened.
        return false
    }
}
