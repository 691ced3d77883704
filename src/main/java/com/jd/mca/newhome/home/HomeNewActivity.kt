/*
 * Hosts a web home page and an order list behind a bottom tab bar, plus a floating prompt that
 * sends the user to the Joybuy app, its store page or a deferred deep link. initView wires taps
 * and the CommonUtil event streams, and each subscription is tied to this activity through
 * RxUtil.autoDispose. Every tab change, from the bar or from code, goes through onTabChangedInner,
 * which shows, hides or adds fragments by tag. The fields visitJoybuyExpanded, floatingSwitch and
 * showBottomTabSwitch decide what the floating prompt and bottom bar show, and they apply only
 * while the home tab is current. A migration event with popupRegion false hands the user over to
 * HomeActivity and finishes this screen.
 */
package com.jd.mca.newhome.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.LinkDataEntity
import com.jd.mca.base.AppPreferences
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.ActivityNewHomeBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.newhome.order.OrderListFragment
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.DialogManagerUtil
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.MigrationUtil
import com.jd.mca.util.NotificationsUtils
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_SUCCESS
import com.jd.mca.util.toast
import com.jd.mca.util.analytics.BugReport
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.webview.WebFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class HomeNewActivity : BaseActivity<ActivityNewHomeBinding>(ActivityNewHomeBinding::inflate, BaseActivity.Theme.LIGHT_ONLY) {

    /**
     * Set in initData and read once in onWindowFocusChanged, which always clears it, so each
     * initData allows at most one permission request.
     */
    private var showPermissionDialog = false

    /**
     * These strings are also the fragment manager tags, and their order is the order
     * onTabChangedInner walks them.
     */
    private val tabItemKeys: List<String> by lazy {
        listOf(
            "TAB_TAG_HOME",
            "TAB_TAG_ORDER",
        )
    }

    /**
     * One instance serves the whole activity; initView sets its url argument before
     * resetNavigateTab first adds it.
     */
    private val webFragment: WebFragment by lazy { WebFragment(false) }
    private val orderFragment: OrderListFragment by lazy { OrderListFragment.newInstance() }
    /**
     * Becomes false the first time onTabChangedInner adds a fragment; getAndCheckNavTag uses it to
     * decide whether an empty tag may fall back to home.
     */
    private var isFragmentStackEmpty = true
    /**
     * Records whether the full banner (true) or the collapsed button (false) is shown, so each
     * show or hide restores the same form; only the close tap changes it, to false.
     */
    private var visitJoybuyExpanded = true
    /**
     * Starts from the cached migration info, or false when there is none, and is overwritten only
     * by non-null values from onEmitMigrationSwitch.
     */
    private var floatingSwitch = CommonUtil.getMigrationSwitchInfo()?.floatingSwitch ?: false
    private val accountConflictedWindow: AccountConflictedWindow by lazy { AccountConflictedWindow(this) }
    /**
     * Holds the latest value from onEmitBottomTabSwitch; it is applied only while the home tab is
     * current or on the next switch to it.
     */
    private var showBottomTabSwitch = true

    override fun initView() {
        super.initView()
        AppPreferences.preferences.put("is_new_home", true)
        // 设置状态栏高度
        mBinding.vStatusBar.run {
            layoutParams = layoutParams.apply {
                height = statusBarHeight
            }
        }
        initFloating()
        initTabView()

        // A TAG_URL extra takes priority; without it the default H5 home link is used.
        var h5Url = intent.getStringExtra("TAG_URL")
        if (h5Url == null) {
            h5Url = CommonUtil.getJoybuyH5HomeLink()
        }
        // 默认初始化首页
        webFragment.arguments = Bundle().apply {
            putString("url", h5Url)
        }
        resetNavigateTab("TAB_TAG_HOME")

        // hide visit joybuy
        mBinding.ivClose.clicks().to(RxUtil.autoDispose(this)).subscribe {
            mBinding.llVisitJoybuy.visibility = View.GONE
            mBinding.rlJoybuy.visibility = View.VISIBLE
            visitJoybuyExpanded = false
        }
        // goto joybuy
        val visitJoybuyClicks = mBinding.tvVisitJoybuy.clicks()
        val rlJoybuyClicks = mBinding.rlJoybuy.clicks()
        val getJoybuyPublishSubject = CommonUtil.getJoybuyPublishSubject
        // Either tap, or an emission from the shared CommonUtil subject, runs the same branch.
        Observable.merge(visitJoybuyClicks, rlJoybuyClicks, getJoybuyPublishSubject)
            .to(RxUtil.autoDispose(this)).subscribe {
                val versionCode = CommonUtil.getJoybuyVersionCode(this)
                // The returned version code picks one of three paths: above 51 opens the floating
                // deep link in a new task and tracks migration; any other value except -1 (for
                // example 51) opens the store page; -1 opens the deferred deep link with JSON
                // params added.
                if (versionCode > 51) {
                    val link = Uri.parse(CommonUtil.getJoybuyFloattingDeepLink())
                    val intent = Intent(Intent.ACTION_VIEW, link)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    CommonUtil.trackUserMigrate(this)
                } else if (versionCode != -1) {
                    CommonUtil.openJoybuyGPMarket(this)
                } else {
                    val deferredLink = CommonUtil.addJsonParamsToDeferedDeepLink(CommonUtil.getJoybuyFloattingDeferredDeepLink())
                    startActivity(Intent(Intent.ACTION_VIEW, deferredLink))
                    CommonUtil.trackUserMigrate(this)
                }
            }

        // Recreating the activity rebuilds every view and text after a language change.
        CommonUtil.onEmitLanguageChange()
            .to(RxUtil.autoDispose(this)).subscribe {
                recreate()
            }

        CommonUtil.onEmitMigrationSwitch()
            .to(RxUtil.autoDispose(this)).subscribe {
                /** 是否迁移用户 false 全量（跳转原首页） */
                if (it.popupRegion == false) {
                    CommonUtil.emitCloseAfterSalePages()
                    startActivity(Intent(this@HomeNewActivity, HomeActivity::class.java))
                    AppPreferences.preferences.put("is_new_home", false)
                    finish()
                } else {
                    it.floatingSwitch?.let { floatingSwitch = it }
                    // 浮窗开关
                    if (it.floatingSwitch == true && mBinding.bottomView.getCurrentTag() != "TAB_TAG_ORDER") {
                        mBinding.llVisitJoybuy.isVisible = visitJoybuyExpanded
                        mBinding.rlJoybuy.isVisible = !visitJoybuyExpanded
                        // 浮窗副标题动态配置
                        mBinding.tvVisitJoybuy.text = it.floatingButtonText
                        mBinding.tvContent.text = it.floatingText
                    } else {
                        mBinding.llVisitJoybuy.visibility = View.GONE
                        mBinding.rlJoybuy.visibility = View.GONE
                    }
                }
            }

        CommonUtil.onJumpJoybuyLogin()
            .to(RxUtil.autoDispose(this)).subscribe {
                // Nothing loads when no credentials are stored; an empty joybuyUrl falls back to a
                // fixed login page.
                CommonUtil.getJoybuyCredentials()?.let { credentials ->
                    val url = credentials.joybuyUrl.ifEmpty { "https://m.shop.example/login" }
                    webFragment.loadUrl(url)
                }
            }

        // Passing true makes a successful login reload the H5 home link.
        CommonUtil.getJoybuyCredentialsSubject().to(RxUtil.autoDispose(this)).subscribe {
            handleJoybuyCredentials(true)
        }

        // Handles credentials that were already pending when the activity started, without
        // navigating.
        handleJoybuyCredentials()
    }

    /**
     * Without a conflict, a 1500 ms toast is shown and the credentials are cleared so they are not
     * shown again. With a conflict, the credentials stay stored and the window is shown in a post
     * on the root view.
     */
    private fun handleJoybuyCredentials(jumpToHome: Boolean = false) {
        CommonUtil.getJoybuyCredentials()?.also {
            if (!it.isAccountConflict) {
                toast(it.tipDesc, TOAST_TYPE_SUCCESS, 1500)
                CommonUtil.setJoybuyCredentials(null)
                if (jumpToHome) {
                    // 登录成功时跳转主页
                    webFragment.loadUrl(CommonUtil.getJoybuyH5HomeLink())
                }
            } else {
                mBinding.root.post {
                    setWindowAlpha()
                    accountConflictedWindow.setData(it.tipDesc)
                    accountConflictedWindow.showAtLocation(
                        mBinding.root, Gravity.CENTER, 0, 0
                    )
                    accountConflictedWindow.update()
                }
            }
        }
        CommonUtil.onEmitBottomTabSwitch().to(RxUtil.autoDispose(this)).subscribe {
            showBottomTabSwitch = it
            if (mBinding.bottomView.getCurrentTag() == "TAB_TAG_HOME") {
                mBinding.bottomView.isVisible = showBottomTabSwitch
            }
        }
    }


    override fun initData() {
        super.initData()
        showPermissionDialog = false
        // Runs only when the open count is above 2, (count − 3) is a multiple of pushInterval and
        // notifications are off; with pushInterval 5 that is opens 3, 8, 13 and so on. The dialog
        // is then allowed on the first request, below Android 13, or when a rationale should be
        // shown.
        if (CommonUtil.getOpenNum() > 2 && ((CommonUtil.getOpenNum() - 3) % FirebaseRemoteConfigUtil.getInstance().pushInterval).toInt() == 0 && !NotificationsUtils.isNotificationEnabled(this)) {
            showPermissionDialog =
                CommonUtil.isFirstRequestPush() || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        }
        // Intents posted through the companion's startActivity are started from this activity
        // while it is subscribed; a PublishSubject drops intents sent when nothing is subscribed.
        startActivitySubject.to(RxUtil.autoDispose(this)).subscribe {
            startActivity(it)
        }

        DialogManagerUtil.onUpdateSubject()
            .to(RxUtil.autoDispose(this)).subscribe {
            }

        // Sticky observation also delivers an event posted before this observer was registered; a
        // matching event opens this activity again with the link as TAG_URL.
        LiveEventBus.get("openapp.ochama", LinkDataEntity::class.java).observeSticky(this) {
            if (CommonUtil.jumpToNewHomeSwitch() && it != null && it.des == "joybuyWeb") {
                startActivity(Intent(this, HomeNewActivity::class.java).apply {
                    putExtra("TAG_URL", it.url)
                })
            }
        }
    }

    // 浮窗初始化
    private fun initFloating() {
        // 默认初始化，接口更新后覆盖
        CommonUtil.getMigrationSwitchInfo()?.let {
            if (it.floatingSwitch == true) {
            }
        }

        // 浮窗开关
        mBinding.rlJoybuy.isVisible = !visitJoybuyExpanded
        mBinding.llVisitJoybuy.isVisible = visitJoybuyExpanded

        // 浮窗副标题动态配置
        mBinding.tvVisitJoybuy.text = CommonUtil.getMigrationSwitchInfo()?.floatingButtonText ?: ""
        mBinding.tvContent.text = CommonUtil.getMigrationSwitchInfo()?.floatingText ?: ""
    }

    private fun initTabView() {
        // bottomView tabChanged
        mBinding.bottomView.navigates().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this)).subscribe {
            onTabChangedInner(it)
        }

        // The emitted value is a fragment tag; that fragment's whole child back stack is popped,
        // and the H5 home is reloaded first if home is the current tab.
        mBinding.bottomView.resetChildFragment().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this)).subscribe {
            // Reload the H5 home page when the home tab is reset
            if (mBinding.bottomView.getCurrentTag() == "TAB_TAG_HOME") {
                webFragment.loadUrl(CommonUtil.getJoybuyH5HomeLink())
            }
            supportFragmentManager.findFragmentByTag(it)?.also { fragment ->
                dismissLoading()
                val childFragmentManager = fragment.childFragmentManager
                if (childFragmentManager.backStackEntryCount > 0) {
                    CommonUtil.setFragmentStateSaved(childFragmentManager)
                    try {
                        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    } catch (e: Exception) {
                        JDAnalytics.trackEvent(
                            "HomeNewActivity", "app_error", mapOf(
                                "method" to "doubleClick_popBackStackImmediate", "fragment" to "${fragment.tag}"
                            )
                        )
                    }
                }
            }
        }

        JDAnalytics.trackEvent("OrderCenter_List", "Myorder_Exp")
    }

    /**
     * A null or empty tag turns into home only before any fragment has been added; after that,
     * such a call does nothing.
     */
    private fun resetNavigateTab(navTag: String? = "") {
        val tag = getAndCheckNavTag(navTag)
        if (!tag.isNullOrEmpty()) {
            mBinding.bottomView.navigateTab(tag)
            onTabChangedInner(tag, true)
        }
    }

    /**
     * A non-empty tag is returned unchanged; an empty one becomes home, after a report, only while
     * no fragment has been added yet.
     */
    private fun getAndCheckNavTag(tag: String? = ""): String? {
        var navTag = tag
        return try {
            // 此处利用父fragment列表是否为空判断
            if (navTag.isNullOrEmpty() && isFragmentStackEmpty) {
                BugReport.homeError(navTag, mBinding.bottomView.getCurrentTag())
                navTag = "TAB_TAG_HOME"
            }
            navTag
        } catch (e: Throwable) {
            navTag
        }
    }

    /**
     * Unknown tags fall back to home. Each known tag's fragment is shown if selected and hidden
     * otherwise; a selected fragment that is not yet in the manager is created and added. For
     * example, opening orders for the first time hides home and adds the order list.
     */
    private fun onTabChangedInner(currentTab: String, clearBackStock: Boolean = false) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            val fragmentTag = if (tabItemKeys.contains(currentTab)) currentTab else "TAB_TAG_HOME"

            for (tag in tabItemKeys) {
                var fragment = supportFragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    if (fragmentTag == tag) {
                        transaction.show(fragment)
                    } else {
                        transaction.hide(fragment)
                    }
                } else if (fragmentTag == tag) {
                    fragment = getFragmentByTab(tag)
                    if (fragment != null) {
                        transaction.add(R.id.main_content_view, fragment, tag)
                        isFragmentStackEmpty = false
                    }
                }
            }
            // 浮窗开关
            if (fragmentTag == "TAB_TAG_HOME" && floatingSwitch) {
                mBinding.rlJoybuy.isVisible = !visitJoybuyExpanded
                mBinding.llVisitJoybuy.isVisible = visitJoybuyExpanded
            } else {
                mBinding.rlJoybuy.visibility = View.GONE
                mBinding.llVisitJoybuy.visibility = View.GONE
            }
            // commitAllowingStateLoss lets the switch commit even after state has been saved,
            // accepting that this transaction may not be restored.
            transaction.commitAllowingStateLoss()
            // 切tab，更新tabView
            if (fragmentTag == "TAB_TAG_HOME") {
                mBinding.bottomView.isVisible = showBottomTabSwitch
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            com.jd.mca.ext.BugReport.throwable(e, "HomeNewActivity")
        }
    }

    /**
     * 懒加载，不会到这初始化多余fragment
     */
    private fun getFragmentByTab(tab: String): BasePageFragment<*>? {
        // Each fragment is created only when its tab is first selected, because both properties
        // are lazy.
        return when (tab) {
            "TAB_TAG_HOME" -> webFragment
            "TAB_TAG_ORDER" -> orderFragment
            else -> null
        }
    }


    override fun onResume() {
        super.onResume()
        // The popup switch is requested again on every resume.
        ApiFactory.getInstance().getPopupSwitch()
            .to(RxUtil.autoDispose(this)).subscribe {
            }
        /** 是否从支付结果页返回 */
        if (MigrationUtil.showJoyBuyPayResultPage) {
            webFragment.loadUrl(MigrationUtil.joyBuyPayResultUrl)
            MigrationUtil.showJoyBuyPayResultPage = false
        }
        DialogManagerUtil.requestUpdate()
    }

    override fun onStart() {
        super.onStart()
        LocationUtil.getLocation(this, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A logout returns to the home tab, and a URL also returns to home and loads it, so an
        // intent with both resets the tab twice.
        val h5Url = intent?.getStringExtra("TAG_URL").orEmpty()
        val isLogout = intent?.getBooleanExtra("TAG_IS_LOGOUT", false) ?: false
        if (isLogout) {
            resetNavigateTab("TAB_TAG_HOME")
        }
        if (h5Url.isNotEmpty()) {
            resetNavigateTab("TAB_TAG_HOME")
            webFragment.loadUrl(h5Url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bottom view is cleared after the base class finishes its destroy work.
        mBinding.bottomView.clear()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The request fires only on the first focus change after initData, and only when the
        // remote switch allows it.
        if (showPermissionDialog && CommonUtil.getHomePermissionDialogSwitch()) {
            requestNotificationsPermission()
        }
        showPermissionDialog = false
    }

    override fun onBackPressed() {
        // On the home tab, back is passed to the web page's history instead of leaving the
        // activity.
        if (mBinding.bottomView.getCurrentTag() == "TAB_TAG_HOME") {
            webFragment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        /**
         * It is static, so intents sent from anywhere reach every live instance that subscribed in
         * initData.
         */
        private val startActivitySubject: PublishSubject<Intent> = PublishSubject.create()

        fun startActivity(intent: Intent) {
            startActivitySubject.onNext(intent)
        }
    }
}
