/*
 * Builds the settings screen: each row's clicks pass through RxUtil.singleClick and, for
 * account-bound rows, through LoginUtil.requestLogin before an analytics event is logged and a
 * screen or web page is opened. Every subscription is bound to the activity's lifecycle with
 * RxUtil.autoDispose, so none outlives the screen. The only shared state is the invoice-address
 * "first visit" flag, kept both as a preference and as the row's view tag, and the logout button's
 * visibility, which is refreshed on every resume. Logout runs as a chain: a confirmation, a
 * loading indicator, the server logout call, and then the local logout.
 */
package com.jd.mca.setting

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.address.AddressListActivity
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.AppPreferences
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.center.InvoiceListActivity
import com.jd.mca.databinding.ActivitySettingBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class SettingActivity :
    BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate, pageId = "setting") {

    companion object {
        private val REQUEST_CODE_CANCEL = 0
    }

    override fun initView() {

        mBinding.titleLayoutBar.initView(getString(R.string.center_settings), "", null)

        //每次恢复页面时根据登录状态刷新退出按钮
        resumes().to(RxUtil.autoDispose(this)).subscribe {
            // This runs on every resume, not only at creation, so returning from a login or logout
            // elsewhere shows or hides the logout button to match.
            update(CommonUtil.isLogin(this))
        }

        //是否第一次进入发票地址页面
        val isFirstOpenInvoiceAddress: Boolean = AppPreferences.preferences.getBoolean("app_first_open_invoice_address", true);
        if (isFirstOpenInvoiceAddress) {
            // The preference defaults to true when the key is absent, so a fresh install tags the
            // row; otherwise the tag is left unset rather than set to false.
            mBinding.invoiceAddressLayout.tag = true;
        }

        //地址设置
        mBinding.addressLayout.clicks()
            .compose(RxUtil.singleClick())
            .switchMap { LoginUtil.requestLogin(this).take(1).filter { it } }
            .to(RxUtil.autoDispose(this)).subscribe {
                // This is reached only when requestLogin's first emission is true; take(1) ends
                // that stream after one answer, and switchMap drops a pending login wait if the
                // row is tapped again.
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_address")
                startActivity(Intent(this, AddressListActivity::class.java))
            }

        //账号信息
        mBinding.sivAccountOverview.clicks()
            .compose(RxUtil.singleClick())
            .switchMap { LoginUtil.requestLogin(this).take(1).filter { it } }
            .to(RxUtil.autoDispose(this)).subscribe{
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_account")
                startActivity(Intent(this, ChangeLoginInformationActivity::class.java))
            }

        //语言设置
        mBinding.languageLayout.setRightText(
            when (CommonUtil.getLanguage()) {
                "en" -> getString(R.string.setting_language_english)
                "zh" -> getString(R.string.setting_language_chinese)
                "fr" -> getString(R.string.setting_language_french)
                "de" -> getString(R.string.setting_language_german)
                "nl" -> getString(R.string.setting_language_dutch)
                else -> getString(R.string.setting_language_english)
            }
        )

        // Language needs no login. The label above falls back to the English string for any code
        // outside en, zh, fr, de and nl.
        mBinding.languageLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_language")
                startActivity(Intent(this, SettingLanguageActivity::class.java))
            }

        //支付设置
        mBinding.paymentLayout.clicks()
            .compose(RxUtil.singleClick())
            .switchMap { LoginUtil.requestLogin(this).take(1).filter { it } }
            .to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_payment_method")
                startActivity(Intent(this, SettingPaymentMethodActivity::class.java))
            }

        //发票地址
         mBinding.invoiceAddressLayout.clicks()
            .compose(RxUtil.singleClick())
            .switchMap { LoginUtil.requestLogin(this).take(1).filter { it } }
            .to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_invoice_address")
                startActivity(Intent(this, InvoiceAddressActivity::class.java))
                // The tag is cleared on every successful tap, so the marker goes away for the rest
                // of this screen's life.
                mBinding.invoiceAddressLayout.tag = false
                //标记已进入过发票地址页面
                if (isFirstOpenInvoiceAddress) {
                    // The flag was read once in initView, so every tap in this screen instance
                    // rewrites false until the activity is recreated.
                    AppPreferences.preferences.put("app_first_open_invoice_address", false);
                }
            }

        //通知
        mBinding.notificationLayout.clicks()
            .compose(RxUtil.singleClick())
            .doOnNext {
                // The event is logged before the login gate, so it is counted even when login is
                // declined, unlike the other login-gated rows.
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_notification")
            }
            .switchMap { LoginUtil.requestLogin(this).take(1).filter { it } }
            .to(RxUtil.autoDispose(this)).subscribe {
                startActivity(Intent(this, SettingNotificationActivity::class.java))
            }

        //清除缓存
        mBinding.cacheLayout.setRightText(SystemUtil.getCacheSize(this@SettingActivity))
        // flatMap keeps every confirmed tap; only emissions equal to true from showModal pass the
        // filter and reach the clearing step.
        mBinding.cacheLayout.clicks()
            .compose(RxUtil.singleClick())
            .flatMap {
                JD.showModal(
                    context = this,
                    title = getString(R.string.clear_cache_dialog_title),
                    confirmText = getString(R.string.setting_clear_cache_delete)
                ).filter { it }
            }
            .to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(pageId, "mca_setting_Clear_cache")
                SystemUtil.clearCache(this@SettingActivity);
                // The size is read again after clearing so the row shows the value left on disk
                // rather than the stale one set at start.
                mBinding.cacheLayout.setRightText(SystemUtil.getCacheSize(this@SettingActivity))
            }

        //隐私
        mBinding.privacyLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_privacy")
                // The URI is built from this app's own package name, so the system opens the
                // details page for this app, where its permissions can be managed.
                this@SettingActivity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", this@SettingActivity.packageName, null)
                    )
                )
            }

        //客服
        mBinding.customerServiceLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_customerservice")
                RouterUtil.goWebview(getString(R.string.customer_faq_url))
            }

        //关于
        mBinding.aboutLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_about_ochama")
                // If getAboutLink returns null, or its aboutMca is null, null is what goWebview
                // receives.
                RouterUtil.goWebview(
                    CommonUtil.getAboutLink(this)?.aboutMca
                )
            }

        //公司详情
        mBinding.impressumLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_impressum")
                RouterUtil.goWebview("https://vendor.example/impressum/")
            }

        //发票
        mBinding.invoiceLayout.clicks()
            .compose(RxUtil.singleClick())
            .switchMap { LoginUtil.requestLogin(this).take(1).filter { it } }
            .to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_invoices")
                startActivity(Intent(this, InvoiceListActivity::class.java))
            }

        //版本号
        mBinding.versionLayout.setRightText("V${SystemUtil.getVersionName(this)}")

        //退出登录
        mBinding.logoutTextview.clicks().flatMap {
            // The order is confirmation, then loading, then logoutApp through switchMap, then
            // dismissLoading on each API emission. singleClick here sits after the API call, so it
            // throttles results rather than raw taps.
            JD.showModal(
                context = this,
                title = getString(R.string.center_logout_tilte),
                confirmText = getString(R.string.common_yes)
            ).filter { it }
        }.doOnNext {
            showLoading()
        }.switchMap {
            ApiFactory.getInstance().logoutApp()
        }.doOnNext {
            dismissLoading()
        }.compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent(pageId, "mca_setting_Click_logout")
                // The local logout happens only after logoutApp has emitted, so the session is
                // cleared on the device only once the server call has answered.
                LoginUtil.logout(this)
            }

        // The subscriber is empty, so only the call's own side effects matter here; nothing on
        // this screen reads the result.
        ApiFactory.getInstance().getAppInfo().to(RxUtil.autoDispose(this)).subscribe {}
    }

    /**
     * GONE, not INVISIBLE, so the button takes no layout space while logged out.
     */
    fun update(loggedIn: Boolean) {
        mBinding.logoutTextview.visibility = if (loggedIn) View.VISIBLE else View.GONE
    }
}
